/*
 * Implements the message_fragment binding by mapping view ids to fixed slots. mapBindings fills a
 * thirteen-element array: slot 0 holds the LinearLayout root, and slots 1 to 12 hold the ids
 * registered in the static table. The private constructor casts each slot and passes it to the
 * superclass in parameter order. The layout declares no variables or observed fields, so the dirty
 * flag is the only state. invalidateAll sets that flag and requests a rebind, and executeBindings
 * only clears it again.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.app.R;

public class MessageFragmentBindingImpl extends MessageFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Every index must match the cast in the
     * private constructor; for example, R.id.frameBack maps to 3 and is read back as bindings[3]
     * cast to FrameLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewStatus, 1);
        sViewsWithIds.put(R.id.relativeLayout, 2);
        sViewsWithIds.put(R.id.frameBack, 3);
        sViewsWithIds.put(R.id.imageAvatar, 4);
        sViewsWithIds.put(R.id.txtAvatar, 5);
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.imageMore, 7);
        sViewsWithIds.put(R.id.txtNetWorkError, 8);
        sViewsWithIds.put(R.id.smartRefreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.placeholder, 11);
        sViewsWithIds.put(R.id.imagePlaceholder, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MessageFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one root slot plus the twelve ids in sViewsWithIds, so the array covers indexes 0
        // through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is a local field count of 0, meaning no observable fields are
        // registered, which is consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        // Index 0 is the root. Its cast means the layout root must be a LinearLayout, or
        // construction throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the plain tag on the root view. setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to need separate flags.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero from construction or invalidateAll until executeBindings resets
            // it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. The id and value are ignored, and true is returned for
        // every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need evaluating, so a rebind only clears the flag, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
