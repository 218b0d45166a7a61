/*
 * Maps the views of the inflated forget-password layout onto the fields of
 * ActivityForgetPasswordBinding and tracks whether a rebind is pending with a single dirty-flag
 * word. The constructor scans the root once with mapBindings, passes the views it finds to the
 * superclass, tags the root, and then marks everything dirty. setViewModel only stores the model,
 * and executeBindings writes nothing to the views, so a rebind just clears the flags.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot in the bindings array. Slot 0 is left for the root, so these 11 ids
        // plus the root need 12 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.txtForgetPassword, 2);
        sViewsWithIds.put(R.id.linearPhone, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.editPhoneNumber, 5);
        sViewsWithIds.put(R.id.linearPhoneBule, 6);
        sViewsWithIds.put(R.id.linearCode, 7);
        sViewsWithIds.put(R.id.editCodeOrPassword, 8);
        sViewsWithIds.put(R.id.chronometerVerificationCode, 9);
        sViewsWithIds.put(R.id.linearCodeBule, 10);
        sViewsWithIds.put(R.id.btnNextStep, 11);
    }
    public ActivityForgetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must cover every slot used in sViewsWithIds; a smaller count would leave some ids
        // with no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot number, so the argument order follows the superclass
        // constructor rather than the slots. For example, slot 11, the next-step button, comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Chronometer) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velrevex.app.view.ClearEditText) bindings[8]
            , (com.velrevex.app.view.ClearEditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that the root had for mapping; setRootTag then records this binding on
        // the root so it can be found from the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a rebind is pending. This class never tests individual
                // bits, so 0x2 only has to be non-zero.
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
        // 33 is the id of the viewModel variable
        if (33 == variableId) {
            setViewModel((com.velrevex.app.ui.viewmodel.ForgetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.viewmodel.ForgetPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The view model is not read here, so calling setViewModel changes no view; only the
        // pending state is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
