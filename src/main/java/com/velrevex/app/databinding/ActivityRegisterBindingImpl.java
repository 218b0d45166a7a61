/*
 * Finds the views of activity_register in one tree walk, hands them to the parent constructor and
 * keeps a dirty-flag word that decides whether a rebind is pending. mapBindings fills an array
 * with the root at slot 0 and each id'd view at the slot set in sViewsWithIds; the private
 * constructor casts those slots and ends with invalidateAll. executeBindings only clears the
 * flags, so a rebind changes no view. setViewModel stores the model without touching the flags.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

/**
 * Binds the views of activity_register by id. The view model is only held; no expression reads it.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to the array slot mapBindings will fill; slots 1 to 11 are set here
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageBack, 1);
        sViewsWithIds.put(R.id.editPhoneNumber, 2);
        sViewsWithIds.put(R.id.linearPhoneBule, 3);
        sViewsWithIds.put(R.id.editCodeOrPassword, 4);
        sViewsWithIds.put(R.id.chronometerVerificationCode, 5);
        sViewsWithIds.put(R.id.linearCodeBule, 6);
        sViewsWithIds.put(R.id.linearBottomBar, 7);
        sViewsWithIds.put(R.id.btnNextStep, 8);
        sViewsWithIds.put(R.id.checkAgree, 9);
        sViewsWithIds.put(R.id.txtTermsService, 10);
        sViewsWithIds.put(R.id.txtPrivacyPolicy, 11);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: the root at slot 0 plus the eleven id'd views at slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not slot order: btnNextStep comes from
        // slot 8, container from slot 0 and txtPrivacyPolicy from slot 11. A local field count of
        // zero means no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.Chronometer) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velrevex.app.view.ClearEditText) bindings[4]
            , (com.velrevex.app.view.ClearEditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // container is the root from slot 0; clearing its tag after mapping leaves the view's tag
        // free for other use.
        this.container.setTag(null);
        // Records this binding on the root view so a later lookup of the binding from that view
        // can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), the invalidate-all bit, replacing the all-ones value the
                // field held while the constructor ran.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until the first
            // executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; a value that is not a RegisterViewModel makes the
        // cast throw ClassCastException, and any other id returns false with nothing stored.
        if (com.velrevex.app.BR.viewModel == variableId) {
            setViewModel((com.velrevex.app.ui.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.viewmodel.RegisterViewModel ViewModel) {
        // Sets neither flag 0 nor calls requestRebind, so hasPendingBindings is unchanged by this
        // call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists because the local field count is zero, so every change returns false and
        // starts no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen under the same lock as invalidateAll, so the two steps are atomic
        // with respect to it; afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
