/*
 * Holds references to ten views of the fragment_scan_pair layout: three cards, three text fields
 * for barcode, amount on palette and rfid, plus a scroll view, a grid and success and fail
 * animations. The static factories inflate that layout or bind an existing view. Each either
 * supplies DataBindingUtil.getDefaultComponent() to a sibling overload or gives the layout id to
 * ViewDataBinding. ViewDataBinding creates the concrete binding, whose constructor passes the
 * located views here. All view fields are final and are set once in the protected constructor.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import si.garleno.trackis.R;

/**
 * Abstract, so instances come only from a subclass that finds the views and drives rebinding.
 */
public abstract class FragmentScanPairBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewAmountOnPalette;

  @NonNull
  public final CardView cardViewBarcode;

  @NonNull
  public final CardView cardViewRfid;

  @NonNull
  public final LottieAnimationView fragmentScanPairFailAnimation;

  @NonNull
  public final GridLayout fragmentScanPairGridLayout;

  @NonNull
  public final ScrollView fragmentScanPairLayoutScroll;

  @NonNull
  public final LottieAnimationView fragmentScanPairSuccessAnimation;

  @NonNull
  public final EditText rfid;

  @NonNull
  public final EditText workPlaceAmountOnPalette;

  @NonNull
  public final EditText workPlaceBarcode;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks;
   * FragmentScanPairBindingImpl supplies 0.
   */
  protected FragmentScanPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewAmountOnPalette, CardView cardViewBarcode, CardView cardViewRfid,
      LottieAnimationView fragmentScanPairFailAnimation, GridLayout fragmentScanPairGridLayout,
      ScrollView fragmentScanPairLayoutScroll,
      LottieAnimationView fragmentScanPairSuccessAnimation, EditText rfid,
      EditText workPlaceAmountOnPalette, EditText workPlaceBarcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewAmountOnPalette = cardViewAmountOnPalette;
    this.cardViewBarcode = cardViewBarcode;
    this.cardViewRfid = cardViewRfid;
    this.fragmentScanPairFailAnimation = fragmentScanPairFailAnimation;
    this.fragmentScanPairGridLayout = fragmentScanPairGridLayout;
    this.fragmentScanPairLayoutScroll = fragmentScanPairLayoutScroll;
    this.fragmentScanPairSuccessAnimation = fragmentScanPairSuccessAnimation;
    this.rfid = rfid;
    this.workPlaceAmountOnPalette = workPlaceAmountOnPalette;
    this.workPlaceBarcode = workPlaceBarcode;
  }

  @NonNull
  public static FragmentScanPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true, root receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed R.layout.fragment_scan_pair id makes this factory produce a binding for that
    // layout only.
    return ViewDataBinding.<FragmentScanPairBinding>inflateInternal(inflater, R.layout.fragment_scan_pair, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the root is returned free for the
    // caller to place.
    return ViewDataBinding.<FragmentScanPairBinding>inflateInternal(inflater, R.layout.fragment_scan_pair, null, false, component);
  }

  public static FragmentScanPairBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanPairBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_scan_pair, because the lookup uses
    // that layout id.
    return (FragmentScanPairBinding)bind(component, view, R.layout.fragment_scan_pair);
  }
}
