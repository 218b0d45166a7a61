/*
 * Binds a portrait screen of 23 views to two variables, a RoomInfo and a PortraitViewModel, and
 * keeps thirteen of the view model's observable fields on screen. Setters and field-change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under a lock, re-reads only the values whose bits are set, moves listeners
 * onto the current observables and writes the values into the views. Bit 0x8000 selects every
 * update, 0x4000 (view model replaced) selects every view-model-driven update, and 0x2000 selects
 * only the room title.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.app.R;

/**
 * Each view field comes from the superclass. This class supplies the dirty-bit bookkeeping that
 * decides which of those fields are rewritten on each pass.
 */
public class FragmentPortraitBindingImpl extends FragmentPortraitBinding {

    /**
     * With sIncludes null, mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 14 to 22 of the bindings array. These views are exposed as fields,
     * but no expression updates them, so executeBindings never touches them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // views that have an id but no binding expression
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the index the private constructor casts. For example,
        // relativeTitleBar at 14 becomes the RelativeLayout read from bindings[14], and a mismatch
        // would fail that cast during construction.
        sViewsWithIds.put(R.id.relativeTitleBar, 14);
        sViewsWithIds.put(R.id.linearDown, 15);
        sViewsWithIds.put(R.id.imageDown, 16);
        sViewsWithIds.put(R.id.linearNetWorkStats, 17);
        sViewsWithIds.put(R.id.imageQuit, 18);
        sViewsWithIds.put(R.id.imageEnlarge, 19);
        sViewsWithIds.put(R.id.frameContainer, 20);
        sViewsWithIds.put(R.id.smartRefresh, 21);
        sViewsWithIds.put(R.id.linearOption, 22);
    }
    // one bit per observed field and variable; 0x8000 requests a full rebind
    private long mDirtyFlags = -1L;

    /**
     * 23 is the size of the bindings array: slots 0 to 13 hold views updated by expressions and
     * slots 14 to 22 hold the id-only views.
     */
    public FragmentPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching localFieldIds 0 to 12 used by
        // updateRegistration and onFieldChange. The views must be passed in the order the
        // superclass constructor declares its fields.
        super(bindingComponent, root, 13
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (com.velrevex.app.view.VenuePortraitInput) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[1]
            );

        // These fourteen views are the ones expressions update, one per slot 0 to 13. Their tags
        // are reset to null once the views have been mapped.
        this.chronometer.setTag(null);
        this.frameRenderer.setTag(null);
        this.imageLiveStatus.setTag(null);
        this.imageMessageTip.setTag(null);
        this.imageNetWorkStats.setTag(null);
        this.imageSwitchCamera.setTag(null);
        this.recyclerViewMessage.setTag(null);
        this.rootView.setTag(null);
        this.tvTitle.setTag(null);
        this.txtLiveStats.setTag(null);
        this.txtNetWorkStats.setTag(null);
        this.txtTips.setTag(null);
        this.viewLiveLine.setTag(null);
        this.viewStatus.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the initial -1 with just the full-rebind bit and schedules the first pass, so
        // every bound view gets a value even if no variable is ever set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x8000 already appears in every mask in executeBindings and
     * so covers all pending work. requestRebind is called outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit remains. executeBindings zeroes the flags at its start,
     * so this returns false once a pass has begun, unless a new change arrives during it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 28 and 33 are the same ids the setters pass to notifyPropertyChanged. Any other id returns
     * false and changes nothing. An object of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setRoomInfo((com.velrevex.sdk.bean.RoomInfo) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.velrevex.app.ui.interactive.PortraitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass that the bit triggers sees the new
     * object. Bit 0x2000 drives only tvTitle. The RoomInfo itself is never registered, so a later
     * change to its room id does not refresh the title until setRoomInfo or invalidateAll is
     * called again.
     */
    @Override
    public void setRoomInfo(@Nullable com.velrevex.sdk.bean.RoomInfo RoomInfo) {
        this.mRoomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells listeners on this binding that variable 28 changed, independently of the view
        // rebind requested next.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 is part of every view-model mask, so the next pass re-reads all thirteen
     * observables, moves each listener from the old view model's field to the new one's and
     * rewrites every bound view. Passing null unregisters them all and writes the defaults.
     */
    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.interactive.PortraitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, and each slot has
     * one handler that sets one dirty bit. A true result lets the base class request a rebind. An
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScrollToPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelChronometerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTxtTips((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeViewModelImageNetWorkStatsRes((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelMNetWorkStats((androidx.databinding.ObservableField<com.velrevex.sdk.bean.NetWorkStats>) object, fieldId);
            case 5 :
                return onChangeViewModelTextTimeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelNewMessageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelStatusHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelLiveGif((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelSwitchCameraVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelLiveStatusVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelRendererHeight((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelTipsVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id these observables report when their whole value changes, marks the
     * slot dirty. Any other id returns false and causes no rebind. The twelve handlers below
     * follow the same pattern, each with its own bit from 0x2 up to 0x1000.
     */
    private boolean onChangeViewModelScrollToPosition(androidx.databinding.ObservableInt ViewModelScrollToPosition, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelChronometerText(androidx.databinding.ObservableField<java.lang.String> ViewModelChronometerText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTxtTips(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelTxtTips, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelImageNetWorkStatsRes(androidx.databinding.ObservableInt ViewModelImageNetWorkStatsRes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMNetWorkStats(androidx.databinding.ObservableField<com.velrevex.sdk.bean.NetWorkStats> ViewModelMNetWorkStats, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTextTimeVisibility(androidx.databinding.ObservableInt ViewModelTextTimeVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNewMessageVisibility(androidx.databinding.ObservableInt ViewModelNewMessageVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatusHeight(androidx.databinding.ObservableInt ViewModelStatusHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLiveGif(androidx.databinding.ObservableInt ViewModelLiveGif, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSwitchCameraVisibility(androidx.databinding.ObservableInt ViewModelSwitchCameraVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLiveStatusVisibility(androidx.databinding.ObservableInt ViewModelLiveStatusVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRendererHeight(androidx.databinding.ObservableInt ViewModelRendererHeight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTipsVisibility(androidx.databinding.ObservableInt ViewModelTipsVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: tipsVisibility changes, so onFieldChange(12, field, 0) sets 0x1000. Here 0x1000 &
     * 0xdfff is nonzero, but of the inner masks only 0xd000 matches, so just txtTips.setVisibility
     * runs and every other view is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A change that arrives during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so a setter running mid-pass cannot mix values
        // from two different objects.
        com.velrevex.sdk.bean.RoomInfo roomInfo = mRoomInfo;
        com.velrevex.app.ui.interactive.PortraitViewModel viewModel = mViewModel;

        // These defaults are used when the view model or one of its observables is null: null for
        // text and 0 for ints. A visibility of 0 equals View.VISIBLE.
        java.lang.String roomInfoRoomId = null;
        int viewModelScrollToPositionGet = 0;
        java.lang.String viewModelChronometerTextGet = null;
        int viewModelSwitchCameraVisibility = 0;
        android.text.SpannableString viewModelTxtTipsGet = null;
        int viewModelTextTimeVisibility = 0;
        int viewModelNewMessageVisibility = 0;
        com.velrevex.sdk.bean.NetWorkStats viewModelMNetWorkStatsGet = null;
        int viewModelImageNetWorkStatsRes = 0;
        int viewModelStatusHeight = 0;
        int viewModelLiveGif = 0;
        int viewModelLiveStatusVisibility = 0;
        int viewModelRendererHeight = 0;
        int viewModelTipsVisibility = 0;

        // 0xa000 is 0x8000 | 0x2000, so the room id is read on a full rebind or after setRoomInfo.
        // A null roomInfo leaves the id null.
        if ((dirtyFlags & 0xa000L) != 0) {
            if (roomInfo != null) {
                roomInfoRoomId = roomInfo.getRoomId();
            }
        }
        // each observable is registered (or unregistered when null) before it is read
        if ((dirtyFlags & 0xdfffL) != 0) {

            // Each inner mask is 0xc000 (full rebind or new view model) plus the observable's own
            // bit. For example, 0xc001 adds 0x1 for scrollToPosition.
            if ((dirtyFlags & 0xc001L) != 0) {
                androidx.databinding.ObservableInt viewModelScrollToPosition = null;
                if (viewModel != null) {
                    // read viewModel.scrollToPosition
                    viewModelScrollToPosition = viewModel.scrollToPosition;
                }
                // Registration comes before the read. It points slot 0's listener at the current
                // observable, or clears it when that is null, so later changes return through
                // onFieldChange case 0 and set bit 0x1.
                updateRegistration(0, viewModelScrollToPosition);
                if (viewModelScrollToPosition != null) {
                    viewModelScrollToPositionGet = viewModelScrollToPosition.get();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelChronometerText = null;
                if (viewModel != null) {
                    // read viewModel.chronometerText
                    viewModelChronometerText = viewModel.chronometerText;
                }
                updateRegistration(1, viewModelChronometerText);
                if (viewModelChronometerText != null) {
                    viewModelChronometerTextGet = viewModelChronometerText.get();
                }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                androidx.databinding.ObservableField<com.velrevex.sdk.bean.NetWorkStats> viewModelMNetWorkStats = null;
                if (viewModel != null) {
                    // read viewModel.mNetWorkStats
                    viewModelMNetWorkStats = viewModel.mNetWorkStats;
                }
                updateRegistration(4, viewModelMNetWorkStats);
                if (viewModelMNetWorkStats != null) {
                    viewModelMNetWorkStatsGet = viewModelMNetWorkStats.get();
                }
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                androidx.databinding.ObservableInt viewModelStatusHeightField = null;
                if (viewModel != null) {
                    // read viewModel.statusHeight
                    viewModelStatusHeightField = viewModel.statusHeight;
                }
                updateRegistration(7, viewModelStatusHeightField);
                if (viewModelStatusHeightField != null) {
                    viewModelStatusHeight = viewModelStatusHeightField.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                androidx.databinding.ObservableInt viewModelLiveGifField = null;
                if (viewModel != null) {
                    // read viewModel.liveGif
                    viewModelLiveGifField = viewModel.liveGif;
                }
                updateRegistration(8, viewModelLiveGifField);
                if (viewModelLiveGifField != null) {
                    viewModelLiveGif = viewModelLiveGifField.get();
                }
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                androidx.databinding.ObservableInt viewModelRendererHeightField = null;
                if (viewModel != null) {
                    // read viewModel.rendererHeight
                    viewModelRendererHeightField = viewModel.rendererHeight;
                }
                updateRegistration(11, viewModelRendererHeightField);
                if (viewModelRendererHeightField != null) {
                    viewModelRendererHeight = viewModelRendererHeightField.get();
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                androidx.databinding.ObservableField<android.text.SpannableString> viewModelTxtTips = null;
                if (viewModel != null) {
                    // read viewModel.txtTips
                    viewModelTxtTips = viewModel.txtTips;
                }
                updateRegistration(2, viewModelTxtTips);
                if (viewModelTxtTips != null) {
                    viewModelTxtTipsGet = viewModelTxtTips.get();
                }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                androidx.databinding.ObservableInt viewModelImageNetWorkStatsResField = null;
                if (viewModel != null) {
                    // read viewModel.imageNetWorkStatsRes
                    viewModelImageNetWorkStatsResField = viewModel.imageNetWorkStatsRes;
                }
                updateRegistration(3, viewModelImageNetWorkStatsResField);
                if (viewModelImageNetWorkStatsResField != null) {
                    viewModelImageNetWorkStatsRes = viewModelImageNetWorkStatsResField.get();
                }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                androidx.databinding.ObservableInt viewModelLiveStatusVisibilityField = null;
                if (viewModel != null) {
                    // read viewModel.liveStatusVisibility
                    viewModelLiveStatusVisibilityField = viewModel.liveStatusVisibility;
                }
                updateRegistration(10, viewModelLiveStatusVisibilityField);
                if (viewModelLiveStatusVisibilityField != null) {
                    viewModelLiveStatusVisibility = viewModelLiveStatusVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                androidx.databinding.ObservableInt viewModelTextTimeVisibilityField = null;
                if (viewModel != null) {
                    // read viewModel.textTimeVisibility
                    viewModelTextTimeVisibilityField = viewModel.textTimeVisibility;
                }
                updateRegistration(5, viewModelTextTimeVisibilityField);
                if (viewModelTextTimeVisibilityField != null) {
                    viewModelTextTimeVisibility = viewModelTextTimeVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                androidx.databinding.ObservableInt viewModelNewMessageVisibilityField = null;
                if (viewModel != null) {
                    // read viewModel.newMessageVisibility
                    viewModelNewMessageVisibilityField = viewModel.newMessageVisibility;
                }
                updateRegistration(6, viewModelNewMessageVisibilityField);
                if (viewModelNewMessageVisibilityField != null) {
                    viewModelNewMessageVisibility = viewModelNewMessageVisibilityField.get();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                androidx.databinding.ObservableInt viewModelSwitchCameraVisibilityField = null;
                if (viewModel != null) {
                    // read viewModel.switchCameraVisibility
                    viewModelSwitchCameraVisibilityField = viewModel.switchCameraVisibility;
                }
                updateRegistration(9, viewModelSwitchCameraVisibilityField);
                if (viewModelSwitchCameraVisibilityField != null) {
                    viewModelSwitchCameraVisibility = viewModelSwitchCameraVisibilityField.get();
                }
            }
            // 0xd000 is 0xc000 plus tipsVisibility's bit 0x1000. That bit sits in the top hex
            // digit, unlike the lower bits in the other masks.
            if ((dirtyFlags & 0xd000L) != 0) {
                androidx.databinding.ObservableInt viewModelTipsVisibilityField = null;
                if (viewModel != null) {
                    // read viewModel.tipsVisibility
                    viewModelTipsVisibilityField = viewModel.tipsVisibility;
                }
                updateRegistration(12, viewModelTipsVisibilityField);
                if (viewModelTipsVisibilityField != null) {
                    viewModelTipsVisibility = viewModelTipsVisibilityField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc002L) != 0) {
            // The masks below repeat the read masks, so a view is written only with a value that
            // was read during this same pass. Unread locals keep their defaults and are never
            // applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chronometer, viewModelChronometerTextGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.chronometer.setVisibility(viewModelTextTimeVisibility);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setHeight(this.frameRenderer, viewModelRendererHeight);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            // imageLiveStatus gets two independent updates: the gif value from bit 0x100 and its
            // visibility from bit 0x400 in the next block.
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setGif(this.imageLiveStatus, viewModelLiveGif);
        }
        // One liveStatusVisibility value drives three views together, so they always share the
        // same visibility.
        if ((dirtyFlags & 0xc400L) != 0) {
            com.velrevex.app.VenueBindingAdapter.setVisibility(this.imageLiveStatus,viewModelLiveStatusVisibility);
            com.velrevex.app.VenueBindingAdapter.setVisibility(this.txtLiveStats, viewModelLiveStatusVisibility);
            com.velrevex.app.VenueBindingAdapter.setVisibility(this.viewLiveLine, viewModelLiveStatusVisibility);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.imageMessageTip.setVisibility(viewModelNewMessageVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            com.velrevex.app.VenueBindingAdapter.setImageResource(this.imageNetWorkStats, viewModelImageNetWorkStatsRes);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.imageSwitchCamera.setVisibility(viewModelSwitchCameraVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setScrollToPosition(this.recyclerViewMessage, viewModelScrollToPositionGet);
        }
        // Bit 0x4000 is not in 0xa000, so replacing the view model leaves the title as it is. A
        // null roomInfo sets the title text to null.
        if ((dirtyFlags & 0xa000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, roomInfoRoomId);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setNetWorkStats(this.txtNetWorkStats, viewModelMNetWorkStatsGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTips, viewModelTxtTipsGet);
        }
        // The text of txtTips (bit 0x4) and its visibility (bit 0x1000) update separately, so
        // changing one does not rewrite the other.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.txtTips.setVisibility(viewModelTipsVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setHeight(this.viewStatus, viewModelStatusHeight);
        }
    }
}
