/*
 * Connects the inflated email-change layout to its binding. A static table maps eight view ids to
 * slots 1 to 8, the constructor has ViewDataBinding.mapBindings fill a nine-slot array from the
 * root, and each slot is cast and handed to the superclass. No variables or observable fields are
 * bound, so a rebind only clears the dirty flag.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityModifyEmailBindingImpl extends ActivityModifyEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root view; for example, R.id.editContent maps to 5, so
        // bindings[5] is the argument cast to ClearEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutTitleBar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.txtWeChatTitle, 3);
        sViewsWithIds.put(R.id.linearMotifyEmail, 4);
        sViewsWithIds.put(R.id.editContent, 5);
        sViewsWithIds.put(R.id.txtSave, 6);
        sViewsWithIds.put(R.id.linearEmailSussces, 7);
        sViewsWithIds.put(R.id.txtDone, 8);
    }

    public ActivityModifyEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size: the root plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityModifyEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.velrevex.app.view.ClearEditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags becomes 0x1 and a first executeBindings
        // is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
