/*
 * Concrete binding for login_password_fragment: it finds the views of an inflated tree, passes
 * them to the base constructor and runs the dirty-flag cycle, which has no expressions to
 * evaluate. The static table gives each view id a slot in the array that mapBindings fills, and
 * the private constructor reads those slots back by index. Each number in the table therefore has
 * to match the index cast for that view. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under a lock on this object.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.app.R;

public class LoginPasswordFragmentBindingImpl extends LoginPasswordFragmentBinding  {

    /**
     * Always null here, so mapBindings is given no included-layout information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the bindings array; slot 0 is not listed and is read in
        // the private constructor as the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constranint, 1);
        sViewsWithIds.put(R.id.linearPhone, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.editPhoneNumber, 4);
        sViewsWithIds.put(R.id.linearPhoneBule, 5);
        sViewsWithIds.put(R.id.linearCode, 6);
        sViewsWithIds.put(R.id.editCodeOrPassword, 7);
        sViewsWithIds.put(R.id.checkPassword, 8);
        sViewsWithIds.put(R.id.linearPWDBule, 9);
        sViewsWithIds.put(R.id.txtForgetPassword, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.txtRegister, 12);
        sViewsWithIds.put(R.id.linearBottomBar, 13);
        sViewsWithIds.put(R.id.txtTermsService, 14);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 15);
        sViewsWithIds.put(R.id.btnLogin, 16);
    }

    public LoginPasswordFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root at 0 plus the 16 ids above at 1 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoginPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read back by index and cast. For example, R.id.editPhoneNumber maps to 4, so
        // bindings[4] is cast to ClearEditText and stored in editPhoneNumber. If a slot holds a
        // view of another class, the cast throws during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velrevex.app.view.ClearEditText) bindings[7]
            , (com.velrevex.app.view.ClearEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the root's existing tag before setRootTag records this binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces any earlier flags, including the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, and only executeBindings sets it back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so field notifications never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, a pass only clears the flags, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
