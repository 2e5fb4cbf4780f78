/*
 * Concrete binding for fragment_rfid_pairing. A static table assigns slots 1 to 8 to views with
 * ids, mapBindings gathers them with the root at slot 0 into a nine-entry array, and the private
 * constructor casts the slots into the parent fields. Rebinding only toggles a dirty flag, because
 * no variables or expressions exist. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package si.garleno.trackis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public class FragmentRfidPairingBindingImpl extends FragmentRfidPairingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must match the bindings[] index read in the private constructor; for example
        // R.id.rfid gets 6, so bindings[6] becomes the rfid field.
        sViewsWithIds.put(R.id.fragment_rfid_pairing_layout_scroll, 1);
        sViewsWithIds.put(R.id.fragment_rfid_pairing_grid_layout, 2);
        sViewsWithIds.put(R.id.card_view_rfid_label, 3);
        sViewsWithIds.put(R.id.rfid_tag_label, 4);
        sViewsWithIds.put(R.id.card_view_rfid, 5);
        sViewsWithIds.put(R.id.rfid, 6);
        sViewsWithIds.put(R.id.fragment_rfid_pairing_success_animation, 7);
        sViewsWithIds.put(R.id.fragment_rfid_pairing_fail_animation, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRfidPairingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries cover the root in slot 0 and the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRfidPairingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, then the views in the parent's parameter order; for example
        // cardViewRfid comes first from slot 5.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.GridLayout) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag, after which setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set starting flag with 1 and schedules the first pass of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, since rebind requests and the
        // rebind pass can come from different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is discarded while true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only resets the flags; there are no expressions, so no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
