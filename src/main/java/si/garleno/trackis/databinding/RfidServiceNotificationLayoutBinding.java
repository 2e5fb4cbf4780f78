/*
 * Wraps the rfid_service_notification_layout, whose LinearLayout root is the only view this
 * binding keeps and returns from getRoot.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.garleno.trackis.R;

public final class RfidServiceNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RfidServiceNotificationLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfidServiceNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfidServiceNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new view rather than the parent;
    // attachToParent true then adds it by hand and needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rfid_service_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfidServiceNotificationLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected here; a view that is not a
    // LinearLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RfidServiceNotificationLayoutBinding((LinearLayout) rootView);
  }
}
