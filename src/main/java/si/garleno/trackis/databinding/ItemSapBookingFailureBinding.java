/*
 * Binds the item_sap_booking_failure layout to ten public TextView fields through the
 * ViewDataBinding base class. The inflate overloads build a new view tree from that layout, and
 * the bind overloads attach to a view that already exists. The overloads without a component
 * argument pass the library's default component to the deprecated overloads that take one
 * explicitly.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public abstract class ItemSapBookingFailureBinding extends ViewDataBinding {
  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textIdent;

  @NonNull
  public final TextView textInserted;

  @NonNull
  public final TextView textLastRetry;

  @NonNull
  public final TextView textProcess;

  @NonNull
  public final TextView textRetryCount;

  @NonNull
  public final TextView textRoof;

  @NonNull
  public final TextView textWorkcenter;

  /**
   * Hands the component, root and local field count to ViewDataBinding first, then keeps each of
   * the ten views in a final field so callers reach them without findViewById lookups.
   */
  protected ItemSapBookingFailureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textAmount, TextView textError, TextView textId, TextView textIdent,
      TextView textInserted, TextView textLastRetry, TextView textProcess, TextView textRetryCount,
      TextView textRoof, TextView textWorkcenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textAmount = textAmount;
    this.textError = textError;
    this.textId = textId;
    this.textIdent = textIdent;
    this.textInserted = textInserted;
    this.textLastRetry = textLastRetry;
    this.textProcess = textProcess;
    this.textRetryCount = textRetryCount;
    this.textRoof = textRoof;
    this.textWorkcenter = textWorkcenter;
  }

  @NonNull
  public static ItemSapBookingFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSapBookingFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSapBookingFailureBinding>inflateInternal(inflater, R.layout.item_sap_booking_failure, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSapBookingFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSapBookingFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view detached and without layout parameters from any
    // parent.
    return ViewDataBinding.<ItemSapBookingFailureBinding>inflateInternal(inflater, R.layout.item_sap_booking_failure, null, false, component);
  }

  public static ItemSapBookingFailureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSapBookingFailureBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast; the layout id tells the
    // library which binding to build for the view.
    return (ItemSapBookingFailureBinding)bind(component, view, R.layout.item_sap_booking_failure);
  }
}
