/*
 * Concrete binding for activity_user_details that finds each view by id and hands it to
 * ActivityUserDetailsBinding. A static table maps view ids to slots, the public constructor fills
 * a slot array from the root, and the private constructor casts the slots into the parent's
 * fields. The layout has no variables or expressions, so the dirty flag is the only state.
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.app.R;

public class ActivityUserDetailsBindingImpl extends ActivityUserDetailsBinding  {

    /**
     * Null, so mapBindings resolves no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array, numbered 1 to 27 because
        // slot 0 is kept for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageBack, 4);
        sViewsWithIds.put(R.id.imageMore, 5);
        sViewsWithIds.put(R.id.nested, 6);
        sViewsWithIds.put(R.id.linearDetails, 7);
        sViewsWithIds.put(R.id.txtSex, 8);
        sViewsWithIds.put(R.id.lineSex, 9);
        sViewsWithIds.put(R.id.frameEmail, 10);
        sViewsWithIds.put(R.id.txtEmail, 11);
        sViewsWithIds.put(R.id.lineEmail, 12);
        sViewsWithIds.put(R.id.txtPhoneNumber, 13);
        sViewsWithIds.put(R.id.frameCompany, 14);
        sViewsWithIds.put(R.id.txtCompany, 15);
        sViewsWithIds.put(R.id.lineCompany, 16);
        sViewsWithIds.put(R.id.frameArea, 17);
        sViewsWithIds.put(R.id.txtArea, 18);
        sViewsWithIds.put(R.id.linearNOResult, 19);
        sViewsWithIds.put(R.id.linearPendency, 20);
        sViewsWithIds.put(R.id.relativePendencyVerificationRequest, 21);
        sViewsWithIds.put(R.id.editPendencyVerificationRequest, 22);
        sViewsWithIds.put(R.id.txtNickName, 23);
        sViewsWithIds.put(R.id.imageAvater, 24);
        sViewsWithIds.put(R.id.txtAvatar, 25);
        sViewsWithIds.put(R.id.linearBottomBar, 26);
        sViewsWithIds.put(R.id.txtSendMessage, 27);
    }

    /**
     * Allocates 28 slots, one for the root plus the 27 ids above; a slot whose id is absent under
     * root stays null and is passed on as null.
     */
    public ActivityUserDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing here is observed. Slot 0 becomes container, and every
        // other argument is the slot its id got in the table; for example, appbar is slot 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag that mapBindings read from the root; setRootTag then stores this binding
        // on the root so a later lookup on that view returns it.
        this.container.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, replaces them with the single
        // bit 0x1, and schedules a rebind.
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
            // Any nonzero flag, including the initial 0x1, counts as pending until executeBindings
            // has run.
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

    /**
     * No observable fields are registered, so a change is never handled and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, a rebind only resets the flag to 0, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
