/*
 * Holds references to ten views of the fragment_press_output layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory either
 * forwards to an overload with DataBindingUtil.getDefaultComponent() or hands the layout id to
 * ViewDataBinding. ViewDataBinding builds the concrete binding, which passes the located views up
 * through the protected constructor. The view fields are final and set once there, so callers can
 * read them as soon as inflate or bind returns.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import si.garleno.trackis.R;

/**
 * Abstract, so an instance only comes from a subclass that finds the views and runs the rebind
 * cycle; callers use this type.
 */
public abstract class FragmentPressOutputBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationFail;

  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final CardView cardPressOutputRoof;

  @NonNull
  public final CardView cardPressOutputWorkplace;

  @NonNull
  public final EditText editPressOutputRoof;

  @NonNull
  public final EditText editPressOutputWorkplace;

  @NonNull
  public final GridLayout gridPressOutput;

  @NonNull
  public final ScrollView scrollPressOutput;

  @NonNull
  public final TextView textPressOutputWorkplaceName;

  @NonNull
  public final ProgressBar timeoutProgressBar;

  /**
   * Receives views that a subclass has already found. _localFieldCount tells ViewDataBinding how
   * many observable fields to watch, and FragmentPressOutputBindingImpl passes 0.
   */
  protected FragmentPressOutputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationFail, LottieAnimationView animationSuccess,
      CardView cardPressOutputRoof, CardView cardPressOutputWorkplace,
      EditText editPressOutputRoof, EditText editPressOutputWorkplace,
      GridLayout gridPressOutput, ScrollView scrollPressOutput,
      TextView textPressOutputWorkplaceName, ProgressBar timeoutProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationFail = animationFail;
    this.animationSuccess = animationSuccess;
    this.cardPressOutputRoof = cardPressOutputRoof;
    this.cardPressOutputWorkplace = cardPressOutputWorkplace;
    this.editPressOutputRoof = editPressOutputRoof;
    this.editPressOutputWorkplace = editPressOutputWorkplace;
    this.gridPressOutput = gridPressOutput;
    this.scrollPressOutput = scrollPressOutput;
    this.textPressOutputWorkplaceName = textPressOutputWorkplaceName;
    this.timeoutProgressBar = timeoutProgressBar;
  }

  @NonNull
  public static FragmentPressOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still supplies layout parameters to the inflated
    // view, but the view is left without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPressOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to fragment_press_output, so the object returned is a
    // binding for that layout only.
    return ViewDataBinding.<FragmentPressOutputBinding>inflateInternal(inflater, R.layout.fragment_press_output, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPressOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPressOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the returned root has no parent and the caller has to
    // place it in a hierarchy.
    return ViewDataBinding.<FragmentPressOutputBinding>inflateInternal(inflater, R.layout.fragment_press_output, null, false, component);
  }

  public static FragmentPressOutputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPressOutputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_press_output, because the lookup goes
    // by the layout id given here.
    return (FragmentPressOutputBinding)bind(component, view, R.layout.fragment_press_output);
  }
}
