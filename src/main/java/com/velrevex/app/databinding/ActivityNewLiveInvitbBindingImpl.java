/*
 * Maps the activity_new_live_invitb view tree into an eight-slot array and hands the slots to the
 * parent's fields. A single dirty bit, guarded by the instance lock, marks a pending bind pass,
 * and that pass only clears the bit.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewLiveInvitbBindingImpl extends ActivityNewLiveInvitbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-to-slot table; imageBack takes slot 1 because slot 0 is the root RelativeLayout.
        sViewsWithIds.put(com.velrevex.app.R.id.imageBack, 1);
        sViewsWithIds.put(com.velrevex.app.R.id.textView9, 2);
        sViewsWithIds.put(com.velrevex.app.R.id.txtClose, 3);
        sViewsWithIds.put(com.velrevex.app.R.id.editSearch, 4);
        sViewsWithIds.put(com.velrevex.app.R.id.recyclerView, 5);
        sViewsWithIds.put(com.velrevex.app.R.id.viewLine, 6);
        sViewsWithIds.put(com.velrevex.app.R.id.txtSend, 7);
    }

    public ActivityNewLiveInvitbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewLiveInvitbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's parameters, not the slots: editSearch is slot 4
        // and txtSend slot 7.
        super(bindingComponent, root, 0
            , (com.velrevex.app.view.ClearEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            );
        // The root is frameContainer; clearing its tag after mapping and then calling setRootTag
        // ties the view to this binding.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here, and requestRebind schedules the pass that clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until executeBindings has run once.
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
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initial value of all ones is replaced by 0x1 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
