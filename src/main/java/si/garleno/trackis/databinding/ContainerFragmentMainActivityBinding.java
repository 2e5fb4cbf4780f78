/*
 * View binding for the container_fragment_main_activity layout. It only wraps the layout's
 * ConstraintLayout root and has no child fields. The inflate overloads inflate the layout and then
 * call bind, which casts the view and keeps it for getRoot.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import si.garleno.trackis.R;

public final class ContainerFragmentMainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContainerFragmentMainActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerFragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerFragmentMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand. If attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.container_fragment_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerFragmentMainActivityBinding bind(@NonNull View rootView) {
    // Fails early with a named exception instead of failing later on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a ConstraintLayout.
    return new ContainerFragmentMainActivityBinding((ConstraintLayout) rootView);
  }
}
