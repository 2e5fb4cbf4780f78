/*
 * Gives typed access to the three identified views of fragment_enterprise_browser: a progress bar,
 * a ConstraintLayout container and a WebView. Instances of this abstract class come from its
 * static inflate and bind methods, which pass the layout id and a binding component to the
 * ViewDataBinding base and cast the result back to this type. The fields are set once in the
 * constructor and only read afterwards.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public abstract class FragmentEnterpriseBrowserBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar browserProgressbar;

  @NonNull
  public final ConstraintLayout enterpriseBrowserParentContainer;

  @NonNull
  public final WebView webview;

  /**
   * A subclass must pass the three views in this order, and each lands in the field of the same
   * name.
   */
  protected FragmentEnterpriseBrowserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar browserProgressbar,
      ConstraintLayout enterpriseBrowserParentContainer, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browserProgressbar = browserProgressbar;
    this.enterpriseBrowserParentContainer = enterpriseBrowserParentContainer;
    this.webview = webview;
  }

  @NonNull
  public static FragmentEnterpriseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The inflated view is added to root only when root is
    // non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterpriseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the two-argument form, always with the same layout
    // id.
    return ViewDataBinding.<FragmentEnterpriseBrowserBinding>inflateInternal(inflater, R.layout.fragment_enterprise_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnterpriseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterpriseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterpriseBrowserBinding>inflateInternal(inflater, R.layout.fragment_enterprise_browser, null, false, component);
  }

  public static FragmentEnterpriseBrowserBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterpriseBrowserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the base resolves this layout id to a subtype of this class.
    return (FragmentEnterpriseBrowserBinding)bind(component, view, R.layout.fragment_enterprise_browser);
  }
}
