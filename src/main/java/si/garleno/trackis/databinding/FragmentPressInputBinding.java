/*
 * Gives typed access to the fifteen identified views of fragment_press_input: two Lottie
 * animations, an execute button, five cards, a grid inside a scroll view, four text inputs and a
 * spinner. The abstract class is built through its static inflate and bind methods, which hand the
 * layout id and a binding component to the ViewDataBinding base and cast the result back. Each
 * field is set once in the constructor, so code reading the form goes through these references
 * rather than through id lookups.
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

public abstract class FragmentPressInputBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationFail;

  @NonNull
  public final LottieAnimationView animationSuccess;

  @NonNull
  public final Button buttonExecute;

  @NonNull
  public final CardView cardActionSelector;

  @NonNull
  public final CardView cardBinNumber;

  @NonNull
  public final CardView cardRoofNumber;

  @NonNull
  public final CardView cardWorkcenter;

  @NonNull
  public final CardView cardWorkplaceBarcode;

  @NonNull
  public final GridLayout gridPressOutput;

  @NonNull
  public final EditText inputBinNumber;

  @NonNull
  public final EditText inputRoofNumber;

  @NonNull
  public final EditText inputWorkcenter;

  @NonNull
  public final EditText inputWorkplaceBarcode;

  @NonNull
  public final ScrollView scrollPressOutput;

  @NonNull
  public final Spinner spinnerAction;

  /**
   * A subclass must pass the views in exactly this order. The five CardViews and four EditTexts
   * share types, so a misordered argument compiles but wires the wrong widget to a field, for
   * example the bin number input to inputRoofNumber.
   */
  protected FragmentPressInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationFail, LottieAnimationView animationSuccess, Button buttonExecute,
      CardView cardActionSelector, CardView cardBinNumber, CardView cardRoofNumber,
      CardView cardWorkcenter, CardView cardWorkplaceBarcode, GridLayout gridPressOutput,
      EditText inputBinNumber, EditText inputRoofNumber, EditText inputWorkcenter,
      EditText inputWorkplaceBarcode, ScrollView scrollPressOutput, Spinner spinnerAction) {
    // The base keeps the component and root, and _localFieldCount sizes its set of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationFail = animationFail;
    this.animationSuccess = animationSuccess;
    this.buttonExecute = buttonExecute;
    this.cardActionSelector = cardActionSelector;
    this.cardBinNumber = cardBinNumber;
    this.cardRoofNumber = cardRoofNumber;
    this.cardWorkcenter = cardWorkcenter;
    this.cardWorkplaceBarcode = cardWorkplaceBarcode;
    this.gridPressOutput = gridPressOutput;
    this.inputBinNumber = inputBinNumber;
    this.inputRoofNumber = inputRoofNumber;
    this.inputWorkcenter = inputWorkcenter;
    this.inputWorkplaceBarcode = inputWorkplaceBarcode;
    this.scrollPressOutput = scrollPressOutput;
    this.spinnerAction = spinnerAction;
  }

  @NonNull
  public static FragmentPressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. root receives the view only when it is non-null
    // and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload builds a binding for
    // fragment_press_input.
    return ViewDataBinding.<FragmentPressInputBinding>inflateInternal(inflater, R.layout.fragment_press_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPressInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view has no container layout parameters and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPressInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPressInputBinding>inflateInternal(inflater, R.layout.fragment_press_input, null, false, component);
  }

  public static FragmentPressInputBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPressInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The base returns a generic ViewDataBinding, and the cast holds only when the layout id maps
    // to a subtype of this class.
    return (FragmentPressInputBinding)bind(component, view, R.layout.fragment_press_input);
  }
}
