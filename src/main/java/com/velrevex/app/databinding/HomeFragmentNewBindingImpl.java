/*
 * Concrete binding for home_fragment_new. A static table maps each view id to a slot, and
 * mapBindings walks the inflated tree once to fill a 34-element array. The constructor hands those
 * slots to the parent in its parameter order. No variables or observable fields are bound, so the
 * dirty flag only records whether a rebind was requested. mDirtyFlags is read and written under
 * synchronized(this) in invalidateAll, hasPendingBindings and executeBindings.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class HomeFragmentNewBindingImpl extends HomeFragmentNewBinding {

    /**
     * Null, so mapBindings treats no child as an included layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values 1 to 33 are indexes into the array that mapBindings returns; slot 0 is the root,
        // which needs no id entry. Adding an id here also means raising the 34 passed to
        // mapBindings and reading the new slot in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.user_head_container, 2);
        sViewsWithIds.put(R.id.linearContent, 3);
        sViewsWithIds.put(R.id.linearJoin, 4);
        sViewsWithIds.put(R.id.imageJoin, 5);
        sViewsWithIds.put(R.id.txtJoinRoom, 6);
        sViewsWithIds.put(R.id.linearCreateRoom, 7);
        sViewsWithIds.put(R.id.imageCreateRoom, 8);
        sViewsWithIds.put(R.id.txtCreateRoom, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.relativeLayout, 11);
        sViewsWithIds.put(R.id.viewStatus1, 12);
        sViewsWithIds.put(R.id.frameBack, 13);
        sViewsWithIds.put(R.id.imageAvatar, 14);
        sViewsWithIds.put(R.id.txtAvatar, 15);
        sViewsWithIds.put(R.id.textView8, 16);
        sViewsWithIds.put(R.id.txtNetWorkError, 17);
        sViewsWithIds.put(R.id.topBarSmall, 18);
        sViewsWithIds.put(R.id.viewStatus2, 19);
        sViewsWithIds.put(R.id.frameSmarlBack, 20);
        sViewsWithIds.put(R.id.imageSmarlAvatar, 21);
        sViewsWithIds.put(R.id.txtSmarlAvatar, 22);
        sViewsWithIds.put(R.id.txtJoinRoomSmall, 23);
        sViewsWithIds.put(R.id.txtCreateRoomSmall, 24);
        sViewsWithIds.put(R.id.txtSmarlNetWorkError, 25);
        sViewsWithIds.put(R.id.smartRefresh, 26);
        sViewsWithIds.put(R.id.recyclerView, 27);
        sViewsWithIds.put(R.id.framePlaceholder, 28);
        sViewsWithIds.put(R.id.placeholder, 29);
        sViewsWithIds.put(R.id.txtTip, 30);
        sViewsWithIds.put(R.id.txtAddStroke, 31);
        sViewsWithIds.put(R.id.linearNetWorkError, 32);
        sViewsWithIds.put(R.id.txtLoad, 33);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public HomeFragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with R.id.appbar lands in bindings[1], which the private constructor
        // passes as the appbar argument. 34 is the array length, covering slots 0 through 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private HomeFragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. Each cast must match the view's real
        // class, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[29]
            , (com.velrevex.app.view.recylerview.widget.MyRecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // mapBindings relies on view tags, so the root's tag is cleared after mapping. setRootTag
        // then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one pass through executeBindings after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 1, rather than OR-ing it in, discards any earlier flag state; requestRebind
        // then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
        // No fields are registered, so no change is ever reported or triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since there are no binding expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
