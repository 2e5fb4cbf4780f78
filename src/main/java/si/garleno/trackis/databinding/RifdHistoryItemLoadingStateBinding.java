/*
 * Binds the rifd_history_item_loading_state layout to three public views: a retry text view, a
 * progress bar and an error text view. Inflate overloads build a new view tree and bind overloads
 * attach to an existing one. The overloads without a component argument pass the library's default
 * component on to the deprecated overloads.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public abstract class RifdHistoryItemLoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonRetry;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textViewError;

  /**
   * The base class receives the component, root and local field count before the three views are
   * stored in final fields.
   */
  protected RifdHistoryItemLoadingStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buttonRetry, ProgressBar progressbar, TextView textViewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRetry = buttonRetry;
    this.progressbar = progressbar;
    this.textViewError = textViewError;
  }

  @NonNull
  public static RifdHistoryItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; with attachToRoot false the root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RifdHistoryItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RifdHistoryItemLoadingStateBinding>inflateInternal(inflater, R.layout.rifd_history_item_loading_state, root, attachToRoot, component);
  }

  @NonNull
  public static RifdHistoryItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RifdHistoryItemLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached and without parent layout parameters.
    return ViewDataBinding.<RifdHistoryItemLoadingStateBinding>inflateInternal(inflater, R.layout.rifd_history_item_loading_state, null, false, component);
  }

  public static RifdHistoryItemLoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RifdHistoryItemLoadingStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base type that ViewDataBinding.bind returns; the layout id selects which binding
    // the library builds.
    return (RifdHistoryItemLoadingStateBinding)bind(component, view, R.layout.rifd_history_item_loading_state);
  }
}
