/*
 * Holds references to eight views of the fragment_rfid_pairing layout: two cards, two text fields,
 * a scroll view, a grid and success and fail animations. The static factories inflate the layout
 * or wrap an existing view. Each one either adds DataBindingUtil.getDefaultComponent() and
 * forwards to a sibling overload, or passes the layout id to ViewDataBinding, which creates the
 * concrete binding. The view fields are final and filled once by the protected constructor from
 * views a subclass has located.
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
 * Abstract so that only a subclass able to locate the views and run rebinds can be created.
 */
public abstract class FragmentRfidPairingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewRfid;

  @NonNull
  public final CardView cardViewRfidLabel;

  @NonNull
  public final LottieAnimationView fragmentRfidPairingFailAnimation;

  @NonNull
  public final GridLayout fragmentRfidPairingGridLayout;

  @NonNull
  public final ScrollView fragmentRfidPairingLayoutScroll;

  @NonNull
  public final LottieAnimationView fragmentRfidPairingSuccessAnimation;

  @NonNull
  public final EditText rfid;

  @NonNull
  public final EditText rfidTagLabel;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding should watch;
   * FragmentRfidPairingBindingImpl passes 0.
   */
  protected FragmentRfidPairingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewRfid, CardView cardViewRfidLabel,
      LottieAnimationView fragmentRfidPairingFailAnimation, GridLayout fragmentRfidPairingGridLayout,
      ScrollView fragmentRfidPairingLayoutScroll,
      LottieAnimationView fragmentRfidPairingSuccessAnimation, EditText rfid,
      EditText rfidTagLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRfid = cardViewRfid;
    this.cardViewRfidLabel = cardViewRfidLabel;
    this.fragmentRfidPairingFailAnimation = fragmentRfidPairingFailAnimation;
    this.fragmentRfidPairingGridLayout = fragmentRfidPairingGridLayout;
    this.fragmentRfidPairingLayoutScroll = fragmentRfidPairingLayoutScroll;
    this.fragmentRfidPairingSuccessAnimation = fragmentRfidPairingSuccessAnimation;
    this.rfid = rfid;
    this.rfidTagLabel = rfidTagLabel;
  }

  @NonNull
  public static FragmentRfidPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRfidPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixing R.layout.fragment_rfid_pairing here means the binding always matches that layout,
    // whatever inflater is supplied.
    return ViewDataBinding.<FragmentRfidPairingBinding>inflateInternal(inflater, R.layout.fragment_rfid_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRfidPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRfidPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must place the returned root itself.
    return ViewDataBinding.<FragmentRfidPairingBinding>inflateInternal(inflater, R.layout.fragment_rfid_pairing, null, false, component);
  }

  public static FragmentRfidPairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRfidPairingBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_rfid_pairing, since the layout id drives the
    // lookup before the cast.
    return (FragmentRfidPairingBinding)bind(component, view, R.layout.fragment_rfid_pairing);
  }
}
