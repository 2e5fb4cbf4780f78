/*
 * Builds the working binding for fragment_press_output. A static table gives each view with an id
 * a slot number, mapBindings fills an eleven-entry array with the root at slot 0, and the private
 * constructor casts each slot into the matching parent field. There are no variables or
 * expressions, so the rebind cycle only tracks a dirty flag. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package si.garleno.trackis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public class FragmentPressOutputBindingImpl extends FragmentPressOutputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must agree with the bindings[] indices in the private constructor; for
        // example R.id.animation_fail gets 10, and bindings[10] becomes animationFail.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_press_output, 1);
        sViewsWithIds.put(R.id.grid_press_output, 2);
        sViewsWithIds.put(R.id.card_press_output_workplace, 3);
        sViewsWithIds.put(R.id.text_press_output_workplace_name, 4);
        sViewsWithIds.put(R.id.edit_press_output_workplace, 5);
        sViewsWithIds.put(R.id.card_press_output_roof, 6);
        sViewsWithIds.put(R.id.edit_press_output_roof, 7);
        sViewsWithIds.put(R.id.timeout_progress_bar, 8);
        sViewsWithIds.put(R.id.animation_success, 9);
        sViewsWithIds.put(R.id.animation_fail, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPressOutputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 covers slot 0 for the root plus slots 1 to 10 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPressOutputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the ten views in the parent constructor's parameter
        // order, which differs from slot order.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.GridLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag registers this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flag field starts with all bits set; this call replaces it with 1 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags because invalidateAll and executeBindings may run on
        // different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding declares no variables, so nothing is stored, yet every id is reported as
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags makes hasPendingBindings return false; with no expressions, no view
        // is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
