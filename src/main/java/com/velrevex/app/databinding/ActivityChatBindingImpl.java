/*
 * Binds the chat screen, including an input panel, expression and more panels, a refreshable
 * RecyclerView and a title bar with two images. mapBindings fills an eleven-slot array from the
 * root view and the ten ids in the static table. The private constructor casts slot 0 and the
 * other slots into the base constructor, then tags the root and schedules the first rebind. With
 * no variables or observables, the dirty flag only toggles between 1 and 0.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class ActivityChatBindingImpl extends ActivityChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, body first and the more image last. They are independent
        // of the base constructor's parameter order.
        sViewsWithIds.put(R.id.layout_body, 1);
        sViewsWithIds.put(R.id.smartRefresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.chat_input_panel, 4);
        sViewsWithIds.put(R.id.expression_panel, 5);
        sViewsWithIds.put(R.id.more_panel, 6);
        sViewsWithIds.put(R.id.relativeLayoutTitleBar, 7);
        sViewsWithIds.put(R.id.imageBack, 8);
        sViewsWithIds.put(R.id.txtWeChatTitle, 9);
        sViewsWithIds.put(R.id.imageMore, 10);
    }

    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers root slot 0 plus ten id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the base constructor as a ConstraintLayout because this class
        // keeps no separate root field. Traced example: imageMore from slot 10 is the fourth
        // argument.
        super(bindingComponent, root, 0
            , (com.velrevex.app.view.wechat.VenueInput) bindings[4]
            , (com.velrevex.app.view.wechat.VenueFaceView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velrevex.app.view.wechat.VenueMoreView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on layoutMain, a view held by the base class, before setRootTag stores
        // this binding on the root.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 1 and requests a rebind.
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
        // Reports any variable as set without storing it or touching the dirty flag.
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
            // There are no bound values, so clearing the flag under the lock is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
