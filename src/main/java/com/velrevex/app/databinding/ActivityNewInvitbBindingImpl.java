/*
 * Maps the activity_new_invitb view tree into a seven-slot array, fills the parent's fields from
 * it and tracks a single dirty bit. No variable is stored, and executeBindings only clears the
 * flag.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewInvitbBindingImpl extends ActivityNewInvitbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers for the views that carry ids; slot 0 stays reserved for the root
        // FrameLayout.
        sViewsWithIds.put(com.velrevex.app.R.id.textView9, 1);
        sViewsWithIds.put(com.velrevex.app.R.id.txtClose, 2);
        sViewsWithIds.put(com.velrevex.app.R.id.editSearch, 3);
        sViewsWithIds.put(com.velrevex.app.R.id.recyclerView, 4);
        sViewsWithIds.put(com.velrevex.app.R.id.viewLine, 5);
        sViewsWithIds.put(com.velrevex.app.R.id.txtSend, 6);
    }

    public ActivityNewInvitbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 is the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNewInvitbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // editSearch is slot 3 and recyclerView slot 4 even though they come first in the argument
        // list; keep these casts in step with the id table when the layout changes.
        super(bindingComponent, root, 0
            , (com.velrevex.app.view.ClearEditText) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // frameContainer is the root in slot 0; its tag is cleared once mapping has read it.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the single bit 0x1, then schedules a
                // bind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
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
        synchronized(this) {
            // Resetting the flags to 0 is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll runs after this initializer and sets it
     * to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
