/*
 * Connects the user info layout's views to fields of the binding without binding any data. A
 * static table gives each of 24 view IDs a slot, and the public constructor fills a 25-slot array
 * from the root view. The private constructor then hands each slot to the superclass. With no
 * variables and no observed fields, invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear a single dirty bit.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so the IDs take slots 1 to 24; the 25 passed
        // to mapBindings is these 24 plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutTitleBar, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.txtWeChatTitle, 3);
        sViewsWithIds.put(R.id.relativeIcon, 4);
        sViewsWithIds.put(R.id.imageIconRight, 5);
        sViewsWithIds.put(R.id.frameBack, 6);
        sViewsWithIds.put(R.id.imageAvatar, 7);
        sViewsWithIds.put(R.id.txtAvatar, 8);
        sViewsWithIds.put(R.id.relativetNickName, 9);
        sViewsWithIds.put(R.id.txtNickNameTitle, 10);
        sViewsWithIds.put(R.id.txtNickName, 11);
        sViewsWithIds.put(R.id.relativeSex, 12);
        sViewsWithIds.put(R.id.txtSex, 13);
        sViewsWithIds.put(R.id.relativeEmail, 14);
        sViewsWithIds.put(R.id.txtEmailTitle, 15);
        sViewsWithIds.put(R.id.txtEmail, 16);
        sViewsWithIds.put(R.id.relativePhoneNumber, 17);
        sViewsWithIds.put(R.id.txtPhoneNumber, 18);
        sViewsWithIds.put(R.id.relativeCompany, 19);
        sViewsWithIds.put(R.id.txtCompanyTitle, 20);
        sViewsWithIds.put(R.id.txtCompany, 21);
        sViewsWithIds.put(R.id.relativeAddress, 22);
        sViewsWithIds.put(R.id.txtLocation, 23);
        sViewsWithIds.put(R.id.txtAddress, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1 before
     * any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and returns an array indexed by the slot numbers above, which
        // the private constructor casts back to view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Views are passed in the order the
        // superclass constructor declares them, not in slot order: frameBack comes first from slot
        // 6, then imageAvatar from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from the layout; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings reports true
        // until executeBindings has run.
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
            // Any nonzero flag means a requested pass has not run yet.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to read or apply, so clearing the flags is the whole pass and ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
}
