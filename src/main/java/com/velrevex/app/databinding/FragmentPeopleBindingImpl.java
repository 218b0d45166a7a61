/*
 * Connects the ten views of fragment_people to FragmentPeopleBinding. It accepts no variables and
 * observes no fields. The constructor places the root FrameLayout in mboundView0 and the nine id'd
 * views in the parent's fields, then requests one binding pass. executeBindings only clears the
 * dirty bit, since this class writes nothing to the views. Apart from the constructor, only
 * invalidateAll makes hasPendingBindings report true.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class FragmentPeopleBindingImpl extends FragmentPeopleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are filled by id, and slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.recyclerViewParticipant, 1);
        sViewsWithIds.put(R.id.linearMuteBar, 2);
        sViewsWithIds.put(R.id.btnMuteAll, 3);
        sViewsWithIds.put(R.id.btnUnMuteAll, 4);
        sViewsWithIds.put(R.id.frameOption, 5);
        sViewsWithIds.put(R.id.txtMute, 6);
        sViewsWithIds.put(R.id.txtBigScreen, 7);
        sViewsWithIds.put(R.id.txtVideo, 8);
        sViewsWithIds.put(R.id.txtRemove, 9);
    }
    /**
     * The root is kept here because FragmentPeopleBinding has no field for it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starting at -1L keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered. The argument order follows
        // the parent constructor, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is cleared, because the other views were located by id.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks a full refresh.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, change events never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit ends the pending state. Nothing else is written, because no view
            // values are bound.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
