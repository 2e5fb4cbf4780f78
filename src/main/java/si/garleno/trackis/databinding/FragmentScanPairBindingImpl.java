/*
 * Concrete binding for fragment_scan_pair. A static table gives slots 1 to 10 to views with ids,
 * and mapBindings collects them with the root at slot 0 into an eleven-entry array. The private
 * constructor casts each slot to its parent field. With no variables or expressions, rebinding
 * consists of setting and clearing a dirty flag under a lock.
 */
package si.garleno.trackis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public class FragmentScanPairBindingImpl extends FragmentScanPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must equal the bindings[] indices in the private constructor; for example
        // R.id.work_place_barcode gets 4, and bindings[4] becomes workPlaceBarcode.
        sViewsWithIds.put(R.id.fragment_scan_pair_layout_scroll, 1);
        sViewsWithIds.put(R.id.fragment_scan_pair_grid_layout, 2);
        sViewsWithIds.put(R.id.card_view_barcode, 3);
        sViewsWithIds.put(R.id.work_place_barcode, 4);
        sViewsWithIds.put(R.id.card_view_amount_on_palette, 5);
        sViewsWithIds.put(R.id.work_place_amount_on_palette, 6);
        sViewsWithIds.put(R.id.card_view_rfid, 7);
        sViewsWithIds.put(R.id.rfid, 8);
        sViewsWithIds.put(R.id.fragment_scan_pair_success_animation, 9);
        sViewsWithIds.put(R.id.fragment_scan_pair_fail_animation, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScanPairBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven entries hold the root in slot 0 and the ten mapped views in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentScanPairBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the views in parameter order rather than slot order;
        // for example cardViewAmountOnPalette comes first from slot 5.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.GridLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-bits-set initial flag with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps writes to mDirtyFlags consistent with the read and clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so nothing is kept, though every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags ends the pending state; no expressions exist, so no view
            // changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
