/*
 * Concrete binding for the main layout, built like the login one. A static table assigns each of
 * 21 view ids a slot from 1 to 21, and mapBindings fills a 22-slot array with slot 0 for the
 * DrawerLayout root. The private constructor hands the slots to ActivityMainBinding in its
 * parameter order. The HomeViewModel is stored by setVariable or setViewModel but no binding
 * expression reads it, so executeBindings only resets mDirtyFlags, which invalidateAll,
 * hasPendingBindings and executeBindings touch under this object's lock.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here decide which array index each typed field reads below:
        // R.id.radioMeeting maps to 7, so radioMeeting receives bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.frameContainer, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.radioHome, 5);
        sViewsWithIds.put(R.id.radioMessage, 6);
        sViewsWithIds.put(R.id.radioMeeting, 7);
        sViewsWithIds.put(R.id.radioVideo, 8);
        sViewsWithIds.put(R.id.radioContactPerson, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
        sViewsWithIds.put(R.id.viewMessage, 11);
        sViewsWithIds.put(R.id.viewContact, 12);
        sViewsWithIds.put(R.id.relativeUserInfo, 13);
        sViewsWithIds.put(R.id.txtTitle, 14);
        sViewsWithIds.put(R.id.frameAvatar, 15);
        sViewsWithIds.put(R.id.imageAvatar, 16);
        sViewsWithIds.put(R.id.txtAvatar, 17);
        sViewsWithIds.put(R.id.linearSetting, 18);
        sViewsWithIds.put(R.id.linearService, 19);
        sViewsWithIds.put(R.id.linearContactUs, 20);
        sViewsWithIds.put(R.id.linearAbout, 21);
    }
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 equals the root slot plus the 21 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow ActivityMainBinding's constructor order, not slot order: container
        // comes first from slot 1 and drawerlayout second from slot 0. mboundView0 and
        // drawerlayout therefore hold the same root view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.qingyc.fixedanimatedradiobutton.FixedAnimatedRadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (com.qingyc.fixedanimatedradiobutton.FixedAnimatedRadioButton) bindings[5]
            , (com.qingyc.fixedanimatedradiobutton.FixedAnimatedRadioButton) bindings[7]
            , (com.qingyc.fixedanimatedradiobutton.FixedAnimatedRadioButton) bindings[6]
            , (com.qingyc.fixedanimatedradiobutton.FixedAnimatedRadioButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x2
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whichever bit it is.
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
            // A value that is not a HomeViewModel makes this cast throw ClassCastException; null
            // passes through and is stored.
            setViewModel((com.velrevex.app.ui.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.viewmodel.HomeViewModel ViewModel) {
        // Only stores the model; nothing is marked dirty and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are written from the model; resetting the flags is the only effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
