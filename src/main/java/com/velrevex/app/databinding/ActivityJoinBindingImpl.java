/*
 * Concrete binding for the join screen. It locates the root and all 39 other views in one pass,
 * passes them to ActivityJoinBinding, and handles a single variable, the JoinViewModel. Setting
 * the view model only stores the reference, and executeBindings only clears the dirty flag, so
 * this class updates no view from the model; callers reach the views through the fields.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityJoinBindingImpl extends ActivityJoinBinding  {

    /**
     * Null because activity_join includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot number for each view id; the root is not listed because mapBindings places it at slot
     * 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 39 are each used once, so the array requested below has 40 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.linearMeeting, 3);
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.editMeetingId, 5);
        sViewsWithIds.put(R.id.imageDropDown, 6);
        sViewsWithIds.put(R.id.view_line_1, 7);
        sViewsWithIds.put(R.id.linearPwd, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.editPassword, 10);
        sViewsWithIds.put(R.id.checkPassword, 11);
        sViewsWithIds.put(R.id.view_line_2, 12);
        sViewsWithIds.put(R.id.linearNickName, 13);
        sViewsWithIds.put(R.id.textView4, 14);
        sViewsWithIds.put(R.id.editNickName, 15);
        sViewsWithIds.put(R.id.view_line_9, 16);
        sViewsWithIds.put(R.id.linearMediaService, 17);
        sViewsWithIds.put(R.id.textView5, 18);
        sViewsWithIds.put(R.id.editMediaService, 19);
        sViewsWithIds.put(R.id.imageMediaServiceDropDown, 20);
        sViewsWithIds.put(R.id.view_line_4, 21);
        sViewsWithIds.put(R.id.btnLogin, 22);
        sViewsWithIds.put(R.id.view_line_5, 23);
        sViewsWithIds.put(R.id.textView6, 24);
        sViewsWithIds.put(R.id.frameSwitch, 25);
        sViewsWithIds.put(R.id.checkVoice, 26);
        sViewsWithIds.put(R.id.view_line_3, 27);
        sViewsWithIds.put(R.id.textView7, 28);
        sViewsWithIds.put(R.id.checkCamera, 29);
        sViewsWithIds.put(R.id.view_line_8, 30);
        sViewsWithIds.put(R.id.textView8, 31);
        sViewsWithIds.put(R.id.checkVideoMirroring, 32);
        sViewsWithIds.put(R.id.view_line_10, 33);
        sViewsWithIds.put(R.id.textView9, 34);
        sViewsWithIds.put(R.id.checkBeautyEffect, 35);
        sViewsWithIds.put(R.id.frameCycleJoin, 36);
        sViewsWithIds.put(R.id.checkJoin, 37);
        sViewsWithIds.put(R.id.frameCycleJoin154, 38);
        sViewsWithIds.put(R.id.check154, 39);
    }

    public ActivityJoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the highest slot, 39, plus one; adding a view here means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityJoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of ActivityJoinBinding's constructor, not slot
        // order: btnLogin comes first from slot 22, check154 second from slot 39, and the root at
        // slot 0 becomes container.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.CheckBox) bindings[39]
            , (com.velrevex.app.view.AnimSwitch) bindings[35]
            , (com.velrevex.app.view.AnimSwitch) bindings[29]
            , (android.widget.CheckBox) bindings[37]
            , (android.widget.CheckBox) bindings[11]
            , (com.velrevex.app.view.AnimSwitch) bindings[32]
            , (com.velrevex.app.view.AnimSwitch) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velrevex.app.view.ClearEditText) bindings[19]
            , (com.velrevex.app.view.ClearEditText) bindings[5]
            , (com.velrevex.app.view.ClearEditText) bindings[15]
            , (com.velrevex.app.view.ClearEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[16]
            );
        // container is the root view, so its mapping tag is cleared through that field rather than
        // through a separate root field.
        this.container.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        // Marks the new binding dirty and requests the first rebind only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; executeBindings resets it to zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so this returns true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only id handled here. Its value is cast to JoinViewModel, so a value of
        // another type passed with this id throws ClassCastException, and any other id returns
        // false.
        if (33 == variableId) {
            setViewModel((com.velrevex.app.ui.viewmodel.JoinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.viewmodel.JoinViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change in the model never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing reads the view model here; clearing the flag is all the rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
