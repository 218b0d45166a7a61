/*
 * Implements the password-change binding. Eleven view ids map to slots 1 to 11, slot 0 is the
 * ConstraintLayout root, and the constructor casts each slot into the superclass's fields before
 * scheduling a first rebind. The only variable it accepts is the view model, and executeBindings
 * applies no expressions, so rebinding just resets the dirty flag.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.btnNextStep maps to 11, and bindings[11] is the Button passed first to
        // the superclass.
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.txtPerfectInformation, 2);
        sViewsWithIds.put(R.id.linearPhone, 3);
        sViewsWithIds.put(R.id.editPassword, 4);
        sViewsWithIds.put(R.id.checkPassword, 5);
        sViewsWithIds.put(R.id.linearPhoneBule, 6);
        sViewsWithIds.put(R.id.linearCode, 7);
        sViewsWithIds.put(R.id.editConfirmPassword, 8);
        sViewsWithIds.put(R.id.checkConfirmPassword, 9);
        sViewsWithIds.put(R.id.linearCodeBule, 10);
        sViewsWithIds.put(R.id.btnNextStep, 11);
    }

    public ActivityModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velrevex.app.view.ClearEditText) bindings[8]
            , (com.velrevex.app.view.ClearEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the root container (slot 0) before setRootTag stores this binding on
        // the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending, so hasPendingBindings returns true
                // until executeBindings sets the flag back to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the viewModel variable
        if (33 == variableId) {
            setViewModel((com.velrevex.app.ui.viewmodel.ModifyPasswordViewModel) variable);
        }
        else {
            // Any other id is not handled and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrevex.app.ui.viewmodel.ModifyPasswordViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
