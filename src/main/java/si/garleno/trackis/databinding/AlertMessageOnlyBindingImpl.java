/*
 * Concrete binding for the alert_message_only layout that finds each of its views once and hands
 * them to the parent constructor. No variables are bound, so the dirty-flag cycle only keeps the
 * runtime's bookkeeping. invalidateAll sets one bit, and executeBindings clears it without
 * touching any view.
 */
package si.garleno.trackis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public class AlertMessageOnlyBindingImpl extends AlertMessageOnlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array. Slot 0 stays for the root, so the ten
        // ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_message_only_ib_message, 1);
        sViewsWithIds.put(R.id.alert_message_only_tv_message, 2);
        sViewsWithIds.put(R.id.alert_box_numeric_keyboard_hd_divider1, 3);
        sViewsWithIds.put(R.id.alert_message_only_tv_detail, 4);
        sViewsWithIds.put(R.id.alert_box_numeric_keyboard_hd_divider2, 5);
        sViewsWithIds.put(R.id.alert_box_message_only_buttons, 6);
        sViewsWithIds.put(R.id.alert_message_btn_negative, 7);
        sViewsWithIds.put(R.id.alert_message_btn_positive, 8);
        sViewsWithIds.put(R.id.alert_message_btn_neutral, 9);
        sViewsWithIds.put(R.id.alert_message_only_btn_download, 10);
    }

    public AlertMessageOnlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AlertMessageOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the negative
        // button (slot 7) is passed before the neutral button (slot 9), which comes before the
        // positive button (slot 8).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root carries a binding tag here, so only its tag is cleared.
        this.alertMessageOnlyRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; no bit exists for a variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock makes hasPendingBindings return false afterwards;
            // there are no expressions to run.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
