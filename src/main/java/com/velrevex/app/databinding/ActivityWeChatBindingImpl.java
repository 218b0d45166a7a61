/*
 * Supplies the concrete views for ActivityWeChatBinding. A static table maps 25 view ids to array
 * slots. The public constructor has mapBindings walk the inflated tree into a 26-slot array, and
 * the private constructor casts each slot into the matching superclass field. Nothing here reads
 * variables or observable fields, so the rebind cycle only moves a dirty flag: construction calls
 * invalidateAll, which sets the flag and requests a rebind, and executeBindings clears it.
 * hasPendingBindings reads the same flag, and every access to it is inside synchronized(this).
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.app.R;

public class ActivityWeChatBindingImpl extends ActivityWeChatBinding {

    /**
     * Null because this layout has no include slots for mapBindings to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * table uses slots 1 through 25.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearContent, 1);
        sViewsWithIds.put(R.id.smartRefresh, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.linearInput, 4);
        sViewsWithIds.put(R.id.inputVoice, 5);
        sViewsWithIds.put(R.id.inputKeyboard, 6);
        sViewsWithIds.put(R.id.input_bar_et_content, 7);
        sViewsWithIds.put(R.id.inputRecord, 8);
        sViewsWithIds.put(R.id.inputBarMore, 9);
        sViewsWithIds.put(R.id.inputBarMoreClose, 10);
        sViewsWithIds.put(R.id.inputSendBar, 11);
        sViewsWithIds.put(R.id.more_groups, 12);
        sViewsWithIds.put(R.id.linearMore, 13);
        sViewsWithIds.put(R.id.input_bar_btn_picture, 14);
        sViewsWithIds.put(R.id.input_bar_btn_camera, 15);
        sViewsWithIds.put(R.id.input_bar_btn_file, 16);
        sViewsWithIds.put(R.id.linearFace, 17);
        sViewsWithIds.put(R.id.face_viewPager, 18);
        sViewsWithIds.put(R.id.face_indicator, 19);
        sViewsWithIds.put(R.id.face_view_group, 20);
        sViewsWithIds.put(R.id.face_first_set, 21);
        sViewsWithIds.put(R.id.relativeLayoutTitleBar, 22);
        sViewsWithIds.put(R.id.imageBack, 23);
        sViewsWithIds.put(R.id.txtWeChatTitle, 24);
        sViewsWithIds.put(R.id.imageMore, 25);
    }

    public ActivityWeChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: the root at slot 0 plus the 25 id entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityWeChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // faceFirstSet is the second argument but reads slot 21. If the two orders drift apart, a
        // cast fails or a field receives the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.velrevex.app.input.face.FaceGroupIcon) bindings[21]
            , (com.velrevex.app.input.face.EmojiIndicatorView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (com.velrevex.app.input.IMRecordButton) bindings[8]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tag on the root view once mapping has finished with it.
        this.container.setTag(null);
        // Stores this binding on the root view, so a later binding lookup on that view returns
        // this same instance.
        setRootTag(root);
        // Starts the first rebind cycle. Because executeBindings only clears the flag, its effect
        // is to leave hasPendingBindings false once that cycle runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout because there are no per-variable bits
                // to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports success without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done, so a rebind changes nothing on the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
