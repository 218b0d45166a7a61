/*
 * Maps the activity_pendency_list tree into an eight-slot array, keeps the root LinearLayout
 * privately in mboundView0 and passes the other slots to the parent's fields. A single dirty bit,
 * guarded by the instance lock, records a pending bind pass; executeBindings only clears it, and
 * setVariable stores nothing.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPendencyListBindingImpl extends ActivityPendencyListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids take slots 1 to 7; frameLayout is slot 1, so it is a child, not the root.
        sViewsWithIds.put(com.velrevex.app.R.id.frameLayout, 1);
        sViewsWithIds.put(com.velrevex.app.R.id.imageBack, 2);
        sViewsWithIds.put(com.velrevex.app.R.id.txtTitle, 3);
        sViewsWithIds.put(com.velrevex.app.R.id.txtAddFriend, 4);
        sViewsWithIds.put(com.velrevex.app.R.id.recyclerView, 5);
        sViewsWithIds.put(com.velrevex.app.R.id.placeholder, 6);
        sViewsWithIds.put(com.velrevex.app.R.id.imagePlaceholder, 7);
    }
    /**
     * The root view in slot 0; it has no public field in the parent class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPendencyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPendencyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: txtAddFriend is slot 4 and txtTitle slot
        // 3, listed in reverse.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Assigned after super because the parent constructor has no parameter for the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, after its own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the one bit used here and requests a
                // bind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the flags.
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
            // No view is updated; the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll runs after this initializer, so the value seen after
     * construction is 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
