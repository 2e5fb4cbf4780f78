/*
 * Wraps the sample_element_odelo_h_u layout, whose FrameLayout root is the only view this binding
 * keeps and returns from getRoot.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.garleno.trackis.R;

public final class SampleElementOdeloHUBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SampleElementOdeloHUBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleElementOdeloHUBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleElementOdeloHUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new view rather than the parent; attachToParent true
    // then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.sample_element_odelo_h_u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleElementOdeloHUBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, hence the explicit null test; a root that is not a
    // FrameLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SampleElementOdeloHUBinding((FrameLayout) rootView);
  }
}
