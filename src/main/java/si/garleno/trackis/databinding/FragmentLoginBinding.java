/*
 * Declares the fragment_login binding: four views from that layout become final fields. Every
 * static inflate and bind overload passes R.layout.fragment_login to ViewDataBinding's helpers,
 * which create the concrete binding through the data binding mapper. Overloads without a component
 * fill in DataBindingUtil's default component and delegate to the deprecated ones that take it.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button contentLoginBtnConfirm;

  @NonNull
  public final EditText contentLoginEtPin;

  @NonNull
  public final TextView contentLoginTvAppVersion;

  @NonNull
  public final TextView contentLoginTvConnection;

  /**
   * Called only by the generated subclass; parameters come in field order, which differs from that
   * subclass's slot order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button contentLoginBtnConfirm, EditText contentLoginEtPin, TextView contentLoginTvAppVersion, TextView contentLoginTvConnection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLoginBtnConfirm = contentLoginBtnConfirm;
    this.contentLoginEtPin = contentLoginEtPin;
    this.contentLoginTvAppVersion = contentLoginTvAppVersion;
    this.contentLoginTvConnection = contentLoginTvConnection;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree; the cast holds because the layout id selects this
    // binding's subclass.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
