/*
 * Holds references to four views of the fragment_tpv_press_sap_booking_failures layout: a progress
 * bar, a recycler list, a swipe-to-refresh container and an empty-state text. The static factories
 * inflate that layout or bind an existing view. Each either forwards with
 * DataBindingUtil.getDefaultComponent() or gives the layout id to ViewDataBinding, which creates
 * the concrete binding and fills the final fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import si.garleno.trackis.R;

/**
 * Abstract; a subclass provides the located views and the rebind logic.
 */
public abstract class FragmentTpvPressSapBookingFailuresBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerFailures;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView textEmpty;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected FragmentTpvPressSapBookingFailuresBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, RecyclerView recyclerFailures,
      SwipeRefreshLayout swipeRefresh, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recyclerFailures = recyclerFailures;
    this.swipeRefresh = swipeRefresh;
    this.textEmpty = textEmpty;
  }

  @NonNull
  public static FragmentTpvPressSapBookingFailuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; a non-null root with attachToRoot true receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTpvPressSapBookingFailuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes this factory to fragment_tpv_press_sap_booking_failures.
    return ViewDataBinding.<FragmentTpvPressSapBookingFailuresBinding>inflateInternal(inflater, R.layout.fragment_tpv_press_sap_booking_failures, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTpvPressSapBookingFailuresBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTpvPressSapBookingFailuresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root is unattached.
    return ViewDataBinding.<FragmentTpvPressSapBookingFailuresBinding>inflateInternal(inflater, R.layout.fragment_tpv_press_sap_booking_failures, null, false, component);
  }

  public static FragmentTpvPressSapBookingFailuresBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTpvPressSapBookingFailuresBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_tpv_press_sap_booking_failures, since
    // the layout id drives the lookup.
    return (FragmentTpvPressSapBookingFailuresBinding)bind(component, view, R.layout.fragment_tpv_press_sap_booking_failures);
  }
}
