/*
 * Gives typed access to the eleven identified views of the fragment_brezina_wash_process layout:
 * two Lottie animations, an action button, three cards, a grid inside a scroll view, two text
 * inputs and a spinner. The class is abstract, and its static inflate and bind methods pass the
 * layout id and a binding component to the ViewDataBinding base, which builds the concrete binding
 * and returns it cast to this type. Each field is assigned once in the constructor and only read
 * afterwards, so callers reach the views through these references instead of looking them up by
 * id.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import si.garleno.trackis.R;

public abstract class FragmentBrezinaWashProcessBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationFail;

  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final Button buttonExecute;

  @NonNull
  public final CardView cardActionSelector;

  @NonNull
  public final CardView cardRoofNumber;

  @NonNull
  public final CardView cardWorkplaceBarcode;

  @NonNull
  public final GridLayout gridPressOutput;

  @NonNull
  public final EditText inputRoofNumber;

  @NonNull
  public final EditText inputWorkplaceBarcode;

  @NonNull
  public final ScrollView scrollPressOutput;

  @NonNull
  public final Spinner spinnerAction;

  /**
   * A subclass must pass the views in exactly this parameter order. Swapping two arguments of the
   * same type, such as the two EditText inputs or the three CardViews, would still compile but
   * would bind the wrong widget to a field.
   */
  protected FragmentBrezinaWashProcessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationFail, LottieAnimationView animationSuccess,
      Button buttonExecute, CardView cardActionSelector, CardView cardRoofNumber,
      CardView cardWorkplaceBarcode, GridLayout gridPressOutput, EditText inputRoofNumber,
      EditText inputWorkplaceBarcode, ScrollView scrollPressOutput, Spinner spinnerAction) {
    // The base keeps the component and root view, and _localFieldCount sets how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationFail = animationFail;
    this.animationSuccess = animationSuccess;
    this.buttonExecute = buttonExecute;
    this.cardActionSelector = cardActionSelector;
    this.cardRoofNumber = cardRoofNumber;
    this.cardWorkplaceBarcode = cardWorkplaceBarcode;
    this.gridPressOutput = gridPressOutput;
    this.inputRoofNumber = inputRoofNumber;
    this.inputWorkplaceBarcode = inputWorkplaceBarcode;
    this.scrollPressOutput = scrollPressOutput;
    this.spinnerAction = spinnerAction;
  }

  @NonNull
  public static FragmentBrezinaWashProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. When root is non-null and attachToRoot is true,
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrezinaWashProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload yields a binding for the same layout.
    return ViewDataBinding.<FragmentBrezinaWashProcessBinding>inflateInternal(inflater, R.layout.fragment_brezina_wash_process, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrezinaWashProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view is detached and gets no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBrezinaWashProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrezinaWashProcessBinding>inflateInternal(inflater, R.layout.fragment_brezina_wash_process, null, false, component);
  }

  public static FragmentBrezinaWashProcessBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrezinaWashProcessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base returns a generic ViewDataBinding for the layout id, and this cast holds only when
    // that id maps to a subtype of this class.
    return (FragmentBrezinaWashProcessBinding)bind(component, view, R.layout.fragment_brezina_wash_process);
  }
}
