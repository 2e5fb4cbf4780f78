/*
 * Binds the fragment_odelo_gate_monitor layout, keeping its ConstraintLayout root and one
 * ComposeView. The inflate paths inflate without attaching, optionally add the root to a parent,
 * and end in bind, which looks the ComposeView up by id and throws NullPointerException naming the
 * id when it is missing.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.garleno.trackis.R;

public final class FragmentOdeloGateMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * The constructor is private, so a binding exists only after bind has found the ComposeView.
   */
  private FragmentOdeloGateMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOdeloGateMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOdeloGateMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is done separately below so the
    // inflated root itself is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_odelo_gate_monitor, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOdeloGateMonitorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error code, with id still
    // holding the id that was searched for.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is some other view type.
      return new FragmentOdeloGateMonitorBinding((ConstraintLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into package:type/entry text for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
