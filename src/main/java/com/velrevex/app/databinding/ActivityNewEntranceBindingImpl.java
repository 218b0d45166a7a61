/*
 * Binds the entrance screen's views to typed fields and holds an optional EntranceViewModel. The
 * public constructor maps the inflated view tree into a six-slot array, and the private one hands
 * those slots to the parent's fields. It then marks the binding dirty so the library schedules a
 * bind pass. Dirty state lives in mDirtyFlags and is read and written under the instance lock.
 * executeBindings only clears that state, so a stored model is never written into any view.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityNewEntranceBindingImpl extends ActivityNewEntranceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these ids take slots 1 to 5.
        sViewsWithIds.put(com.velrevex.app.R.id.viewStatus, 1);
        sViewsWithIds.put(com.velrevex.app.R.id.frameLayout, 2);
        sViewsWithIds.put(com.velrevex.app.R.id.cycle_view, 3);
        sViewsWithIds.put(com.velrevex.app.R.id.btnJoin, 4);
        sViewsWithIds.put(com.velrevex.app.R.id.btnLogin, 5);
    }

    public ActivityNewEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 is the root plus the five ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: btnJoin is slot 4,
        // btnLogin slot 5, and the root container slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velrevex.app.view.CycleViewPager) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Clears the root's tag once mapping has read it; setRootTag then links this binding to
        // the root view.
        this.container.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; this call narrows the flags to 0x2 and requests the
        // first bind pass.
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
            // Any set bit, including the initial 0x2, counts as pending until executeBindings
            // resets the flags to zero.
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
            // The cast throws ClassCastException if some other type arrives under this id; any
            // other id falls through and returns false.
            setViewModel((com.velrevex.app.ui.viewmodel.EntranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.viewmodel.EntranceViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; the pass only marks the binding clean, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
