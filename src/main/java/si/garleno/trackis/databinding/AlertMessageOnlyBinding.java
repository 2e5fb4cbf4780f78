/*
 * Abstract binding for the alert_message_only layout. It only keeps direct references to its
 * views: the message and detail texts, a message image button, two dividers, a button row and four
 * buttons. Callers fill them without findViewById. No variables are declared, so all content is
 * set through these fields. The static factories inflate the layout or wrap an already inflated
 * view, and the runtime supplies the subclass that passes these views to the constructor.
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

import si.garleno.trackis.R;

public abstract class AlertMessageOnlyBinding extends ViewDataBinding {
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

  @NonNull
  public final AppCompatTextView alertMessageOnlyTvDetail;

  @NonNull
  public final TextView alertMessageOnlyTvMessage;

  protected AlertMessageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alertBoxMessageOnlyButtons, View alertBoxNumericKeyboardHdDivider1,
      View alertBoxNumericKeyboardHdDivider2, Button alertMessageBtnNegative,
      Button alertMessageBtnNeutral, Button alertMessageBtnPositive,
      Button alertMessageOnlyBtnDownload, ImageButton alertMessageOnlyIbMessage,
      RelativeLayout alertMessageOnlyRoot, AppCompatTextView alertMessageOnlyTvDetail,
      TextView alertMessageOnlyTvMessage) {
    // Each view is stored as given. The subclass passes them cast from its binding slots, so the
    // parameter order here must match the order of its call.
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
    this.alertMessageOnlyTvDetail = alertMessageOnlyTvDetail;
    this.alertMessageOnlyTvMessage = alertMessageOnlyTvMessage;
  }

  @NonNull
  public static AlertMessageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertMessageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root is the parent that receives the inflated view; when false,
    // root only supplies layout parameters.
    return ViewDataBinding.<AlertMessageOnlyBinding>inflateInternal(inflater, R.layout.alert_message_only, root, attachToRoot, component);
  }

  @NonNull
  public static AlertMessageOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertMessageOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are ignored until the view is added to
    // a container.
    return ViewDataBinding.<AlertMessageOnlyBinding>inflateInternal(inflater, R.layout.alert_message_only, null, false, component);
  }

  public static AlertMessageOnlyBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from alert_message_only.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertMessageOnlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for views from this layout.
    return (AlertMessageOnlyBinding)bind(component, view, R.layout.alert_message_only);
  }
}
