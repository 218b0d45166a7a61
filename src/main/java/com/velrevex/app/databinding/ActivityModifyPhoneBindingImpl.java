/*
 * Implements the phone-number change binding. A static table assigns twenty-two view ids to slots
 * 1 to 22, the constructor has ViewDataBinding.mapBindings fill a 23-slot array from the root, and
 * each slot is cast and passed to the superclass in its parameter order. The unnamed root
 * LinearLayout in slot 0 is kept in a private field instead. Nothing is bound by expression, so
 * executeBindings only clears the dirty flag.
 */
package com.velrevex.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityModifyPhoneBindingImpl extends ActivityModifyPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indexes in the constructor; for example,
        // R.id.view_verification is 9, and bindings[9] is cast to VerificationCodeView.
        sViewsWithIds.put(R.id.relativeLayoutTitleBar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.txtWeChatTitle, 3);
        sViewsWithIds.put(R.id.lineModifyPhoneOneStep, 4);
        sViewsWithIds.put(R.id.txtPhoneNumber, 5);
        sViewsWithIds.put(R.id.txtModify, 6);
        sViewsWithIds.put(R.id.lineModifyPhoneTwoStep, 7);
        sViewsWithIds.put(R.id.txtPhoneNumberTwo, 8);
        sViewsWithIds.put(R.id.view_verification, 9);
        sViewsWithIds.put(R.id.chronometerVerificationCodeTwo, 10);
        sViewsWithIds.put(R.id.verificationCode, 11);
        sViewsWithIds.put(R.id.lineModifyPhoneThreeStep, 12);
        sViewsWithIds.put(R.id.txtPhoneNumberThree, 13);
        sViewsWithIds.put(R.id.linearPhone, 14);
        sViewsWithIds.put(R.id.textView3, 15);
        sViewsWithIds.put(R.id.editPhoneNumber, 16);
        sViewsWithIds.put(R.id.linearPhoneBule, 17);
        sViewsWithIds.put(R.id.linearCode, 18);
        sViewsWithIds.put(R.id.editCodeOrPassword, 19);
        sViewsWithIds.put(R.id.chronometerVerificationCode, 20);
        sViewsWithIds.put(R.id.linearPWDBule, 21);
        sViewsWithIds.put(R.id.btnModifyPhoneSave, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityModifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the 22 ids in sViewsWithIds; adding an id needs both a table entry
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.Chronometer) bindings[20]
            , (android.widget.Chronometer) bindings[10]
            , (com.velrevex.app.view.ClearEditText) bindings[19]
            , (com.velrevex.app.view.ClearEditText) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (com.velrevex.app.view.VerificationCodeView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first executeBindings.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is handled; every id returns true and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, matching the 0 local fields given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the same lock that invalidateAll takes; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
