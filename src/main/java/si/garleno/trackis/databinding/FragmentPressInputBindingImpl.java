/*
 * Concrete binding for fragment_press_input. A static table assigns each view id a slot,
 * mapBindings fills a sixteen-slot array from the root view, and the private constructor passes
 * slots 1 to 15 to the parent's fields in its parameter order while keeping slot 0 as the root
 * ConstraintLayout. No variables or observable fields exist, so a single dirty bit cycles between
 * invalidateAll and executeBindings without changing any view.
 */
package si.garleno.trackis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public class FragmentPressInputBindingImpl extends FragmentPressInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_press_output, 1);
        sViewsWithIds.put(R.id.grid_press_output, 2);
        sViewsWithIds.put(R.id.card_action_selector, 3);
        sViewsWithIds.put(R.id.spinner_action, 4);
        sViewsWithIds.put(R.id.card_workplace_barcode, 5);
        sViewsWithIds.put(R.id.input_workplace_barcode, 6);
        sViewsWithIds.put(R.id.card_bin_number, 7);
        sViewsWithIds.put(R.id.input_bin_number, 8);
        sViewsWithIds.put(R.id.card_workcenter, 9);
        sViewsWithIds.put(R.id.input_workcenter, 10);
        sViewsWithIds.put(R.id.card_roof_number, 11);
        sViewsWithIds.put(R.id.input_roof_number, 12);
        sViewsWithIds.put(R.id.button_execute, 13);
        sViewsWithIds.put(R.id.animation_success, 14);
        sViewsWithIds.put(R.id.animation_fail, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPressInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the highest slot in sViewsWithIds, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPressInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order, so each cast looks up the table. For
        // example, card_bin_number is slot 7, so bindings[7] becomes cardBinNumber, while
        // input_workcenter is slot 10 and becomes inputWorkcenter. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.Button) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.GridLayout) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.Spinner) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the root had from the layout, after which setRootTag records this binding
        // on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, and it overwrites the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Scheduling follows the flag update, so the pending pass observes it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because both the starting
            // value and invalidateAll are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so the value is ignored and true is returned for
        // every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a concurrent invalidateAll is handled
            // now or by the next pass. Nothing is written to the views afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
