/*
 * Wraps the fragment_remote_engine_diagnostics layout, whose root is a FrameLayout and which
 * exposes no child views, using view binding rather than data binding. inflate always inflates the
 * layout detached and adds the root to parent itself when asked. Both paths end in bind, which
 * checks for null and casts the root.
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

public final class FragmentRemoteEngineDiagnosticsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRemoteEngineDiagnosticsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemoteEngineDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemoteEngineDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches the view; attaching is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_remote_engine_diagnostics, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemoteEngineDiagnosticsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new FragmentRemoteEngineDiagnosticsBinding((FrameLayout) rootView);
  }
}
