/*
 * Binds the rv_rfid_history_item layout, a LinearLayout root holding five text views for id,
 * product code, status, tag id and work order. Inflate creates the view tree and delegates to
 * bind, which looks up each required child in a fixed order and throws with the resource name of
 * the first one it cannot find. The root is kept twice, privately for getRoot and as the public
 * container field.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.garleno.trackis.R;

public final class RvRfidHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentPickingPositionDetailsRvPositionLotsLlContainer;

  @NonNull
  public final TextView rvRfidHistoryItemId;

  @NonNull
  public final TextView rvRfidHistoryItemProductCode;

  @NonNull
  public final TextView rvRfidHistoryItemStatus;

  @NonNull
  public final TextView rvRfidHistoryItemTagId;

  @NonNull
  public final TextView rvRfidHistoryItemWorkOrder;

  private RvRfidHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView rvRfidHistoryItemId, @NonNull TextView rvRfidHistoryItemProductCode,
      @NonNull TextView rvRfidHistoryItemStatus, @NonNull TextView rvRfidHistoryItemTagId,
      @NonNull TextView rvRfidHistoryItemWorkOrder) {
    this.rootView = rootView;
    // The container field holds the same LinearLayout object as rootView, because bind passes the
    // root for both arguments.
    this.contentPickingPositionDetailsRvPositionLotsLlContainer = container;
    this.rvRfidHistoryItemId = rvRfidHistoryItemId;
    this.rvRfidHistoryItemProductCode = rvRfidHistoryItemProductCode;
    this.rvRfidHistoryItemStatus = rvRfidHistoryItemStatus;
    this.rvRfidHistoryItemTagId = rvRfidHistoryItemTagId;
    this.rvRfidHistoryItemWorkOrder = rvRfidHistoryItemWorkOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRfidHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRfidHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the item view itself; attachToParent true
    // then adds it manually and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.rv_rfid_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRfidHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource id.
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found;
    // for example, if id and product code are found but status is null, the message carries the
    // rv_rfid_history_item_status resource name and the last two lookups are skipped.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any lookup
      // runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_rfid_history_item_id;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      TextView rvRfidHistoryItemId = ViewBindings.findChildViewById(rootView, id);
      if (rvRfidHistoryItemId == null) {
        break missingId;
      }

      id = R.id.rv_rfid_history_item_product_code;
      TextView rvRfidHistoryItemProductCode = ViewBindings.findChildViewById(rootView, id);
      if (rvRfidHistoryItemProductCode == null) {
        break missingId;
      }

      id = R.id.rv_rfid_history_item_status;
      TextView rvRfidHistoryItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvRfidHistoryItemStatus == null) {
        break missingId;
      }

      id = R.id.rv_rfid_history_item_tag_id;
      TextView rvRfidHistoryItemTagId = ViewBindings.findChildViewById(rootView, id);
      if (rvRfidHistoryItemTagId == null) {
        break missingId;
      }

      id = R.id.rv_rfid_history_item_work_order;
      TextView rvRfidHistoryItemWorkOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvRfidHistoryItemWorkOrder == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new RvRfidHistoryItemBinding((LinearLayout) rootView, container, rvRfidHistoryItemId,
          rvRfidHistoryItemProductCode, rvRfidHistoryItemStatus, rvRfidHistoryItemTagId,
          rvRfidHistoryItemWorkOrder);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
