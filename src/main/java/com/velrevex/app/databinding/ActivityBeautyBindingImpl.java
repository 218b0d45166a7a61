/*
 * Binds the beauty screen by mapping the ConstraintLayout root and nine id'd views into a ten-slot
 * array. It then casts the slots into the base constructor. The class has no variables or
 * observable fields, so its dirty flag only moves between 1 after invalidateAll and 0 after
 * executeBindings. hasPendingBindings reports whether a rebind is still outstanding.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityBeautyBindingImpl extends ActivityBeautyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow layout order, text before seek bar. The base constructor wants
        // alphabetical order, so the private constructor reads the slots out of sequence.
        sViewsWithIds.put(R.id.local_video_renderer, 1);
        sViewsWithIds.put(R.id.txtBeauty, 2);
        sViewsWithIds.put(R.id.seekBeauty, 3);
        sViewsWithIds.put(R.id.txtBright, 4);
        sViewsWithIds.put(R.id.seekBright, 5);
        sViewsWithIds.put(R.id.txtTone, 6);
        sViewsWithIds.put(R.id.seekTone, 7);
        sViewsWithIds.put(R.id.txtTexelOffset, 8);
        sViewsWithIds.put(R.id.seekTexelOffset, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityBeautyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers root slot 0 plus the nine table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBeautyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced example: seekTexelOffset sits in slot 9 but is the fourth argument, after
        // seekBright from slot 5 and before seekTone from slot 7.
        super(bindingComponent, root, 0
            , (org.webrtc.SurfaceViewRenderer) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 always holds the root view, here cast to ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing the tag first and then storing this binding on the root lets the binding be
        // found from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 1 and schedules executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so resetting the flags under the lock is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
