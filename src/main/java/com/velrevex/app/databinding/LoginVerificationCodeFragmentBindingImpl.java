/*
 * Concrete binding for login_verification_code_fragment: it locates each view, passes them to the
 * base constructor and keeps the dirty-flag cycle, which has no expressions to apply. A static
 * table gives each view id a slot in the array that mapBindings fills, and the private constructor
 * casts those slots back by index. Slot 8 holds the Chronometer here. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and read or write it only while holding
 * the lock on this object.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.app.R;

public class LoginVerificationCodeFragmentBindingImpl extends LoginVerificationCodeFragmentBinding  {

    /**
     * Always null, so mapBindings is handed no included-layout information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot in the array filled by mapBindings; slot 0 is not listed and
        // is read as the root container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constranint, 1);
        sViewsWithIds.put(R.id.linearPhone, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.editPhoneNumber, 4);
        sViewsWithIds.put(R.id.linearPhoneBule, 5);
        sViewsWithIds.put(R.id.linearCode, 6);
        sViewsWithIds.put(R.id.editCodeOrPassword, 7);
        // Slot 8 is read back in the private constructor as the Chronometer, so this number and
        // that index must stay equal.
        sViewsWithIds.put(R.id.chronometerVerificationCode, 8);
        sViewsWithIds.put(R.id.linearPWDBule, 9);
        sViewsWithIds.put(R.id.txtForgetPassword, 10);
        sViewsWithIds.put(R.id.linearLayout, 11);
        sViewsWithIds.put(R.id.txtRegister, 12);
        sViewsWithIds.put(R.id.linearBottomBar, 13);
        sViewsWithIds.put(R.id.txtTermsService, 14);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 15);
        sViewsWithIds.put(R.id.btnLogin, 16);
    }

    public LoginVerificationCodeFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 for the root plus the 16 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoginVerificationCodeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its declared type. For example, R.id.chronometerVerificationCode
        // maps to 8, so bindings[8] becomes chronometerVerificationCode. A view of another class
        // at a slot makes the cast throw here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Chronometer) bindings[8]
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
        // Drops the root's existing tag so that setRootTag can record this binding on the root
        // view.
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, including the all-ones starting value, with one bit;
                // requestRebind then arranges for executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means any nonzero flag, which holds until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true whatever the variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, so field notifications leave the flags alone.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
