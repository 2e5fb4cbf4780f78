/*
 * Concrete binding for the alert_message_with_adapter layout that finds its views once and passes
 * them to the parent constructor. No variables are bound, so invalidateAll only sets one bit and
 * executeBindings clears it without updating any view.
 */
package si.garleno.trackis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public class AlertMessageWithAdapterBindingImpl extends AlertMessageWithAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the eleven ids below take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.alert_message_only_ib_message, 1);
        sViewsWithIds.put(R.id.alert_message_only_tv_message, 2);
        sViewsWithIds.put(R.id.alert_box_numeric_keyboard_hd_divider1, 3);
        sViewsWithIds.put(R.id.alert_message_only_tv_detail, 4);
        sViewsWithIds.put(R.id.alert_box_numeric_keyboard_hd_divider2, 5);
        // The RecyclerView takes slot 6. The button row and the four buttons therefore sit at
        // slots 7 to 11, one higher than in the message-only binding.
        sViewsWithIds.put(R.id.alert_message_only_rv_additional_data, 6);
        sViewsWithIds.put(R.id.alert_box_message_only_buttons, 7);
        sViewsWithIds.put(R.id.alert_message_btn_negative, 8);
        sViewsWithIds.put(R.id.alert_message_btn_positive, 9);
        sViewsWithIds.put(R.id.alert_message_btn_neutral, 10);
        sViewsWithIds.put(R.id.alert_message_only_btn_download, 11);
    }

    public AlertMessageWithAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AlertMessageWithAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, the negative
        // button (slot 8) precedes the neutral button (slot 10), which precedes the positive
        // button (slot 9).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root carries a binding tag, so only its tag is cleared.
        this.alertMessageOnlyRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it simply marks a rebind as pending.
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
            // Clearing under the lock makes hasPendingBindings false again; nothing else runs.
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
