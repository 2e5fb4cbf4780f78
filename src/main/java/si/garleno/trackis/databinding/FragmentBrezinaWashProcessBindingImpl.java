/*
 * Concrete binding for fragment_brezina_wash_process. A static table maps each view id to a slot,
 * mapBindings fills a twelve-slot array from the root view, and the private constructor hands
 * slots 1 to 11 to the parent's fields while keeping slot 0 as the root ConstraintLayout. The
 * layout declares no variables or observable fields, so the dirty-flag cycle uses one bit:
 * invalidateAll sets it, executeBindings clears it, and no view is changed in between.
 */
package si.garleno.trackis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public class FragmentBrezinaWashProcessBindingImpl extends FragmentBrezinaWashProcessBinding  {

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
        sViewsWithIds.put(R.id.card_roof_number, 5);
        sViewsWithIds.put(R.id.input_roof_number, 6);
        sViewsWithIds.put(R.id.card_workplace_barcode, 7);
        sViewsWithIds.put(R.id.input_workplace_barcode, 8);
        sViewsWithIds.put(R.id.button_execute, 9);
        sViewsWithIds.put(R.id.animation_success, 10);
        sViewsWithIds.put(R.id.animation_fail, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBrezinaWashProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one more than the highest slot in sViewsWithIds, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBrezinaWashProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot the static table gave that id. For example, animation_fail was
        // put at 11, so bindings[11] becomes the first view argument, animationFail. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.GridLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.Spinner) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from the layout, and setRootTag then records this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 replaces the all-ones starting value with the single flag this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the flag is set, so the pending pass sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flag, because both
            // the starting value and invalidateAll leave it nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is not kept and every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can require a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a concurrent invalidateAll is either
            // consumed now or left for the next pass. No view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
