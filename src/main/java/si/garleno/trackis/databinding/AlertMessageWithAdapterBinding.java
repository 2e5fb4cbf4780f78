/*
 * Abstract binding for the alert_message_with_adapter layout. It holds the same kinds of views as
 * the message-only alert: texts, an image button, dividers, a button row and four buttons. It adds
 * a RecyclerView for additional rows. Callers reach each view through these final fields and set
 * any content themselves, since no bindable variable is declared. The static factories inflate the
 * layout or wrap an existing view through the data-binding runtime, and the runtime returns the
 * subclass that fills the fields.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import si.garleno.trackis.R;

public abstract class AlertMessageWithAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alertBoxMessageOnlyButtons;

  @NonNull
  public final View alertBoxNumericKeyboardHdDivider1;

  @NonNull
  public final View alertBoxNumericKeyboardHdDivider2;

  @NonNull
  public final Button alertMessageBtnNegative;

  @NonNull
  public final Button alertMessageBtnNeutral;

  @NonNull
  public final Button alertMessageBtnPositive;

  @NonNull
  public final Button alertMessageOnlyBtnDownload;

  @NonNull
  public final ImageButton alertMessageOnlyIbMessage;

  @NonNull
  public final RelativeLayout alertMessageOnlyRoot;

  /**
   * The list that shows additional data. Callers must give it a layout manager and an adapter,
   * because this binding sets neither.
   */
  @NonNull
  public final RecyclerView alertMessageOnlyRvAdditionalData;

  @NonNull
  public final AppCompatTextView alertMessageOnlyTvDetail;

  @NonNull
  public final TextView alertMessageOnlyTvMessage;

  protected AlertMessageWithAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout alertBoxMessageOnlyButtons,
      View alertBoxNumericKeyboardHdDivider1, View alertBoxNumericKeyboardHdDivider2,
      Button alertMessageBtnNegative, Button alertMessageBtnNeutral, Button alertMessageBtnPositive,
      Button alertMessageOnlyBtnDownload, ImageButton alertMessageOnlyIbMessage,
      RelativeLayout alertMessageOnlyRoot, RecyclerView alertMessageOnlyRvAdditionalData,
      AppCompatTextView alertMessageOnlyTvDetail, TextView alertMessageOnlyTvMessage) {
    // Stores each view as given. The subclass casts them from its binding slots, so the parameter
    // order must match the order of its call.
    super(_bindingComponent, _root, _localFieldCount);
    this.alertBoxMessageOnlyButtons = alertBoxMessageOnlyButtons;
    this.alertBoxNumericKeyboardHdDivider1 = alertBoxNumericKeyboardHdDivider1;
    this.alertBoxNumericKeyboardHdDivider2 = alertBoxNumericKeyboardHdDivider2;
    this.alertMessageBtnNegative = alertMessageBtnNegative;
    this.alertMessageBtnNeutral = alertMessageBtnNeutral;
    this.alertMessageBtnPositive = alertMessageBtnPositive;
    this.alertMessageOnlyBtnDownload = alertMessageOnlyBtnDownload;
    this.alertMessageOnlyIbMessage = alertMessageOnlyIbMessage;
    this.alertMessageOnlyRoot = alertMessageOnlyRoot;
    this.alertMessageOnlyRvAdditionalData = alertMessageOnlyRvAdditionalData;
    this.alertMessageOnlyTvDetail = alertMessageOnlyTvDetail;
    this.alertMessageOnlyTvMessage = alertMessageOnlyTvMessage;
  }

  @NonNull
  public static AlertMessageWithAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertMessageWithAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root is the parent that receives the inflated view; when false,
    // root only supplies layout parameters.
    return ViewDataBinding.<AlertMessageWithAdapterBinding>inflateInternal(inflater, R.layout.alert_message_with_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static AlertMessageWithAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertMessageWithAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes take effect only once the caller adds
    // the view to a container.
    return ViewDataBinding.<AlertMessageWithAdapterBinding>inflateInternal(inflater, R.layout.alert_message_with_adapter, null, false, component);
  }

  public static AlertMessageWithAdapterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from alert_message_with_adapter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertMessageWithAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for views from this layout.
    return (AlertMessageWithAdapterBinding)bind(component, view, R.layout.alert_message_with_adapter);
  }
}
