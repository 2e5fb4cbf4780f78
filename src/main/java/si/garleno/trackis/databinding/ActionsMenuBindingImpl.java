/*
 * Concrete binding that copies the current menu item's title onto the button. setActionsMenu
 * stores the item, sets a dirty bit and requests a rebind. The runtime later calls
 * executeBindings, which copies and clears the bits under a lock before touching any view.
 * invalidateAll sets a separate bit, so the expressions rerun even when no item was ever set.
 */
package si.garleno.trackis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.data.models.GetMenuResponse;

public class ActionsMenuBindingImpl extends ActionsMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids mapped, mapBindings fills only the views the layout tags for binding: the
        // root in slot 0 and the button in slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActionsMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActionsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags left on the root and the button, so the views no longer carry
        // them.
        this.mboundView0.setTag(null);
        this.menuOptionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable; it forces every expression in executeBindings to
                // run again.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the same property id that setActionsMenu notifies. Any other id returns false
        // and changes nothing.
        if (1 == variableId) {
            setActionsMenu((GetMenuResponse.MenuItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActionsMenu(@Nullable GetMenuResponse.MenuItem ActionsMenu) {
        this.mActionsMenu = ActionsMenu;
        synchronized(this) {
            // The bit is set under the lock, so executeBindings cannot clear it halfway, and it is
            // set before the rebind request so that the request sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        java.lang.String actionsMenuTitle = null;
        GetMenuResponse.MenuItem actionsMenu = mActionsMenu;

        // Mask 0x3 covers both bits. After setActionsMenu the flags are 0x1, and 0x1 & 0x3 = 0x1,
        // so the title is read. A null item leaves the title null and the button shows empty text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (actionsMenu != null) {
                    // read ActionsMenu.title
                    actionsMenuTitle = actionsMenu.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuOptionButton, actionsMenuTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionsMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
