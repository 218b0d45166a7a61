/*
 * Connects the live screen's layout to a LiveViewModel: it finds the layout's views once, then
 * copies sixteen observable view-model values into their visibility, size, margin, image and text.
 * Changes reach it along two paths: setViewModel marks the whole model dirty, and a change in any
 * registered observable arrives through onFieldChange, which sets that observable's own bit in
 * mDirtyFlags. executeBindings later takes and clears those bits under the object lock, re-reads
 * only the observables whose bit (or a whole-model bit) is set, and pushes those values to views,
 * partly through LiveBindingAdapter and VenueBindingAdapter. Bit n (0 to 15) belongs to the
 * observable registered in listener slot n, bit 16 to the view model itself and bit 17 to
 * invalidateAll, so each bit position has to match across all of these methods.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.app.R;

/**
 * Binds one layout instance: the view fields come from ActivityLiveBinding, and this class holds
 * the dirty-bit bookkeeping and the binding logic.
 */
public class ActivityLiveBindingImpl extends ActivityLiveBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. These views are found by id
     * rather than by a binding tag, take slots 13 to 22, and get no values from the view model.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots continue after 12 because slots 0 to 12 belong to the views that do receive
        // bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.liveContainer, 13);
        sViewsWithIds.put(R.id.txtExitRoom, 14);
        sViewsWithIds.put(R.id.txtCheckNetwork, 15);
        sViewsWithIds.put(R.id.linearLog, 16);
        sViewsWithIds.put(R.id.txtVSStats, 17);
        sViewsWithIds.put(R.id.txtASStats, 18);
        sViewsWithIds.put(R.id.txtVRStats, 19);
        sViewsWithIds.put(R.id.txtARStats, 20);
        sViewsWithIds.put(R.id.txtSCVSStats, 21);
        sViewsWithIds.put(R.id.btnLog, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    /**
     * Inflation entry point: mapBindings walks the view tree under root and fills a 23-slot array
     * (indices 0 to 22), which the private constructor then casts into typed view fields.
     */
    public ActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 must be greater than the largest slot number used anywhere in this class (22 for
        // btnLog), or the casts below would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers in the casts must match the order the superclass constructor expects. A
     * mismatch either puts the wrong view in a field or throws ClassCastException when the layout
     * changes.
     */
    private ActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable listener slots this binding needs, matching the cases 0
        // to 15 in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 16
            , (android.widget.Button) bindings[22]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[13]
            , (org.webrtc.SurfaceViewRenderer) bindings[3]
            , (org.webrtc.SurfaceViewRenderer) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[6]
            );
        // Clears the tag on each view that mapBindings found through its tag, so that tag is not
        // left on the view after binding.
        this.frameLayout2.setTag(null);
        this.frameLocation.setTag(null);
        this.frameReconnectLoading.setTag(null);
        this.fullscreenContent.setTag(null);
        this.imageCountDown.setTag(null);
        this.imageCountDownStartOrStopLive.setTag(null);
        this.linearCheckNetWork.setTag(null);
        this.linearReconnectLoading.setTag(null);
        this.localVideoRenderer.setTag(null);
        // Slot 5 has no field in the superclass, so it is kept here; its only use is taking
        // loadingVisibility in executeBindings.
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.remoteVideoRenderer.setTag(null);
        this.txtLiveMessage.setTag(null);
        this.viewTouchBlocking.setTag(null);
        // Tags the root with this binding, so code holding only the root view can get the binding
        // back.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views show view-model values
        // even if no observable ever changes.
        invalidateAll();
    }

    /**
     * Forces every view to be rebound on the next pass, whatever changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 17 alone. That is enough, because every mask
                // in executeBindings includes 0x20000; for example 0x20000 & 0x30040 is nonzero,
                // so portraitBgVisibility is read and applied again.
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true while any bit is set. That includes the bits set by a change that arrived after
     * the last pass took and cleared the flags.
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
     * Generic setter used by code that knows only a variable id. 33 is the only id this binding
     * accepts; any other id leaves the binding unchanged and returns false so the caller can tell.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((com.velrevex.app.ui.interactive.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the whole view model. Bit 16 (0x10000) is in every mask in executeBindings, so the
     * next pass reads all sixteen observables from the new model and moves each listener slot onto
     * them.
     */
    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.interactive.LiveViewModel ViewModel) {
        // Assigned before the lock is taken, so a pass already running keeps the model it read
        // into its local viewModel, and the bit set below triggers another pass for the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies anything observing this binding's own variables that variable 33 has changed;
        // the views themselves update through the rebind below.
        notifyPropertyChanged(33);
        // Schedules executeBindings rather than running it at once, so several setters called in a
        // row cause one pass.
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * slot it was registered in, so slot n is dispatched to the handler that sets bit n. A true
     * return tells the framework to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast matches the type registered in that slot in executeBindings; slot 7 is
                // the only one holding an ObservableField<String>, all others hold ObservableInt.
                return onChangeViewModelReconnectLoadingMarginTop((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelImageCountDownStartOrStopLiveVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTouchBlockingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelLinearCheckNetWorkVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelFrameReconnectLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelPortraitBgVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelLiveMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelLinearReconnectLoadingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelImageCountDownStartOrStopLiveRes((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelRendererTop((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelRendererWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelLiveMessageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelImageCountDownRes((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelImageCountDownVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModelRendererHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Slot ids outside 0 to 15 are never registered by this class; returning false means no
        // rebind is scheduled.
        return false;
    }
    /**
     * The handlers from here down all follow one pattern: only fieldId 0, the id an ObservableInt
     * or ObservableField uses to report a change of its value, sets the slot's bit and returns
     * true. Any other id is ignored and returns false.
     */
    private boolean onChangeViewModelReconnectLoadingMarginTop(androidx.databinding.ObservableInt ViewModelReconnectLoadingMarginTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is in the masks 0x30001, so the next pass re-reads
                    // reconnectLoadingMarginTop and reapplies it to both views that use it,
                    // leaving all other views alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(androidx.databinding.ObservableInt ViewModelLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageCountDownStartOrStopLiveVisibility(androidx.databinding.ObservableInt ViewModelImageCountDownStartOrStopLiveVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTouchBlockingVisibility(androidx.databinding.ObservableInt ViewModelTouchBlockingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinearCheckNetWorkVisibility(androidx.databinding.ObservableInt ViewModelLinearCheckNetWorkVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrameReconnectLoadingVisibility(androidx.databinding.ObservableInt ViewModelFrameReconnectLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPortraitBgVisibility(androidx.databinding.ObservableInt ViewModelPortraitBgVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelLiveMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 7 causes only txtLiveMessage's text to be set again; its visibility has
                    // its own bit 12.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinearReconnectLoadingVisibility(androidx.databinding.ObservableInt ViewModelLinearReconnectLoadingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageCountDownStartOrStopLiveRes(androidx.databinding.ObservableInt ViewModelImageCountDownStartOrStopLiveRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRendererTop(androidx.databinding.ObservableInt ViewModelRendererTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRendererWidth(androidx.databinding.ObservableInt ViewModelRendererWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLiveMessageVisibility(androidx.databinding.ObservableInt ViewModelLiveMessageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageCountDownRes(androidx.databinding.ObservableInt ViewModelImageCountDownRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageCountDownVisibility(androidx.databinding.ObservableInt ViewModelImageCountDownVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRendererHeight(androidx.databinding.ObservableInt ViewModelRendererHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 15, the highest per-observable bit; bits 16 and 17 are kept for
                    // whole-model and full invalidation.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the scheduled rebind. It first reads values for every dirty group, then applies them
     * to views in a second phase. Groups whose bits are clear are not read or applied, so a view
     * keeps whatever value it was given on an earlier pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the same lock the setters use, so a change that
        // arrives mid-pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what views receive when the view model or one of its observables is
        // null: 0 for each int and null for the message text.
        int viewModelReconnectLoadingMarginTopGet = 0;
        int viewModelLoadingVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelReconnectLoadingMarginTop = null;
        int viewModelImageCountDownStartOrStopLiveVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelLoadingVisibility = null;
        int viewModelTouchBlockingVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelImageCountDownStartOrStopLiveVisibility = null;
        int viewModelLinearCheckNetWorkVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelTouchBlockingVisibility = null;
        int viewModelFrameReconnectLoadingVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelLinearCheckNetWorkVisibility = null;
        // Read once so every group in this pass uses the same model, even if setViewModel runs on
        // another thread meanwhile.
        com.velrevex.app.ui.interactive.LiveViewModel viewModel = mViewModel;
        int viewModelPortraitBgVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelFrameReconnectLoadingVisibility = null;
        androidx.databinding.ObservableInt viewModelPortraitBgVisibility = null;
        java.lang.String viewModelLiveMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLiveMessage = null;
        int viewModelLinearReconnectLoadingVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelLinearReconnectLoadingVisibility = null;
        int viewModelImageCountDownStartOrStopLiveResGet = 0;
        androidx.databinding.ObservableInt viewModelImageCountDownStartOrStopLiveRes = null;
        int viewModelRendererTopGet = 0;
        androidx.databinding.ObservableInt viewModelRendererTop = null;
        int viewModelRendererWidthGet = 0;
        androidx.databinding.ObservableInt viewModelRendererWidth = null;
        int viewModelLiveMessageVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelLiveMessageVisibility = null;
        int viewModelImageCountDownResGet = 0;
        androidx.databinding.ObservableInt viewModelImageCountDownRes = null;
        int viewModelImageCountDownVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelImageCountDownVisibility = null;
        int viewModelRendererHeightGet = 0;
        androidx.databinding.ObservableInt viewModelRendererHeight = null;

        // 0x3ffff covers bits 0 to 17, the only bits this class ever sets. Initial pass example:
        // invalidateAll left 0x20000, so this guard and every inner mask pass.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each group mask is its own bit plus 0x30000, so the group runs when its own
            // observable changed, when the model was replaced, or after invalidateAll.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.reconnectLoadingMarginTop
                        viewModelReconnectLoadingMarginTop = viewModel.reconnectLoadingMarginTop;
                    }
                    // Points listener slot 0 at the observable found in the current model, so a
                    // replaced model stops driving this view and the new one does. When it is
                    // null, the slot is left with no listener.
                    updateRegistration(0, viewModelReconnectLoadingMarginTop);


                    // A null observable leaves the value at 0, which is then applied as a margin
                    // of 0.
                    if (viewModelReconnectLoadingMarginTop != null) {
                        // read viewModel.reconnectLoadingMarginTop.get()
                        viewModelReconnectLoadingMarginTopGet = viewModelReconnectLoadingMarginTop.get();
                    }
            }
            if ((dirtyFlags & 0x30002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.loadingVisibility;
                    }
                    updateRegistration(1, viewModelLoadingVisibility);


                    if (viewModelLoadingVisibility != null) {
                        // read viewModel.loadingVisibility.get()
                        viewModelLoadingVisibilityGet = viewModelLoadingVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCountDownStartOrStopLiveVisibility
                        viewModelImageCountDownStartOrStopLiveVisibility = viewModel.imageCountDownStartOrStopLiveVisibility;
                    }
                    updateRegistration(2, viewModelImageCountDownStartOrStopLiveVisibility);


                    if (viewModelImageCountDownStartOrStopLiveVisibility != null) {
                        // read viewModel.imageCountDownStartOrStopLiveVisibility.get()
                        viewModelImageCountDownStartOrStopLiveVisibilityGet = viewModelImageCountDownStartOrStopLiveVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.touchBlockingVisibility
                        viewModelTouchBlockingVisibility = viewModel.touchBlockingVisibility;
                    }
                    updateRegistration(3, viewModelTouchBlockingVisibility);


                    if (viewModelTouchBlockingVisibility != null) {
                        // read viewModel.touchBlockingVisibility.get()
                        viewModelTouchBlockingVisibilityGet = viewModelTouchBlockingVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linearCheckNetWorkVisibility
                        viewModelLinearCheckNetWorkVisibility = viewModel.linearCheckNetWorkVisibility;
                    }
                    updateRegistration(4, viewModelLinearCheckNetWorkVisibility);


                    if (viewModelLinearCheckNetWorkVisibility != null) {
                        // read viewModel.linearCheckNetWorkVisibility.get()
                        viewModelLinearCheckNetWorkVisibilityGet = viewModelLinearCheckNetWorkVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.frameReconnectLoadingVisibility
                        viewModelFrameReconnectLoadingVisibility = viewModel.frameReconnectLoadingVisibility;
                    }
                    updateRegistration(5, viewModelFrameReconnectLoadingVisibility);


                    if (viewModelFrameReconnectLoadingVisibility != null) {
                        // read viewModel.frameReconnectLoadingVisibility.get()
                        viewModelFrameReconnectLoadingVisibilityGet = viewModelFrameReconnectLoadingVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.portraitBgVisibility
                        viewModelPortraitBgVisibility = viewModel.portraitBgVisibility;
                    }
                    updateRegistration(6, viewModelPortraitBgVisibility);


                    if (viewModelPortraitBgVisibility != null) {
                        // read viewModel.portraitBgVisibility.get()
                        viewModelPortraitBgVisibilityGet = viewModelPortraitBgVisibility.get();
                    }
            }
            // The message is a String observable; a null model, a null observable or a null stored
            // value all end as null text.
            if ((dirtyFlags & 0x30080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveMessage
                        viewModelLiveMessage = viewModel.liveMessage;
                    }
                    updateRegistration(7, viewModelLiveMessage);


                    if (viewModelLiveMessage != null) {
                        // read viewModel.liveMessage.get()
                        viewModelLiveMessageGet = viewModelLiveMessage.get();
                    }
            }
            if ((dirtyFlags & 0x30100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.linearReconnectLoadingVisibility
                        viewModelLinearReconnectLoadingVisibility = viewModel.linearReconnectLoadingVisibility;
                    }
                    updateRegistration(8, viewModelLinearReconnectLoadingVisibility);


                    if (viewModelLinearReconnectLoadingVisibility != null) {
                        // read viewModel.linearReconnectLoadingVisibility.get()
                        viewModelLinearReconnectLoadingVisibilityGet = viewModelLinearReconnectLoadingVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x30200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCountDownStartOrStopLiveRes
                        viewModelImageCountDownStartOrStopLiveRes = viewModel.imageCountDownStartOrStopLiveRes;
                    }
                    updateRegistration(9, viewModelImageCountDownStartOrStopLiveRes);


                    if (viewModelImageCountDownStartOrStopLiveRes != null) {
                        // read viewModel.imageCountDownStartOrStopLiveRes.get()
                        viewModelImageCountDownStartOrStopLiveResGet = viewModelImageCountDownStartOrStopLiveRes.get();
                    }
            }
            // rendererTop, rendererWidth (0x30800) and rendererHeight (0x38000) are kept in
            // separate groups, so resizing one dimension does not re-read the other two.
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rendererTop
                        viewModelRendererTop = viewModel.rendererTop;
                    }
                    updateRegistration(10, viewModelRendererTop);


                    if (viewModelRendererTop != null) {
                        // read viewModel.rendererTop.get()
                        viewModelRendererTopGet = viewModelRendererTop.get();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rendererWidth
                        viewModelRendererWidth = viewModel.rendererWidth;
                    }
                    updateRegistration(11, viewModelRendererWidth);


                    if (viewModelRendererWidth != null) {
                        // read viewModel.rendererWidth.get()
                        viewModelRendererWidthGet = viewModelRendererWidth.get();
                    }
            }
            if ((dirtyFlags & 0x31000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveMessageVisibility
                        viewModelLiveMessageVisibility = viewModel.liveMessageVisibility;
                    }
                    updateRegistration(12, viewModelLiveMessageVisibility);


                    if (viewModelLiveMessageVisibility != null) {
                        // read viewModel.liveMessageVisibility.get()
                        viewModelLiveMessageVisibilityGet = viewModelLiveMessageVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x32000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCountDownRes
                        viewModelImageCountDownRes = viewModel.imageCountDownRes;
                    }
                    updateRegistration(13, viewModelImageCountDownRes);


                    if (viewModelImageCountDownRes != null) {
                        // read viewModel.imageCountDownRes.get()
                        viewModelImageCountDownResGet = viewModelImageCountDownRes.get();
                    }
            }
            if ((dirtyFlags & 0x34000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageCountDownVisibility
                        viewModelImageCountDownVisibility = viewModel.imageCountDownVisibility;
                    }
                    updateRegistration(14, viewModelImageCountDownVisibility);


                    if (viewModelImageCountDownVisibility != null) {
                        // read viewModel.imageCountDownVisibility.get()
                        viewModelImageCountDownVisibilityGet = viewModelImageCountDownVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x38000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rendererHeight
                        viewModelRendererHeight = viewModel.rendererHeight;
                    }
                    updateRegistration(15, viewModelRendererHeight);


                    if (viewModelRendererHeight != null) {
                        // read viewModel.rendererHeight.get()
                        viewModelRendererHeightGet = viewModelRendererHeight.get();
                    }
            }
        }
        // From here on, the views are updated. Each view change is guarded by the same mask as the
        // read that produced its value, so a value left at its default because its group was
        // skipped is never applied.
        if ((dirtyFlags & 0x30040L) != 0) {

            // An int straight from the model is passed to setVisibility. A default of 0 equals
            // View.VISIBLE, so with a null model this view is shown.
            this.frameLayout2.setVisibility(viewModelPortraitBgVisibilityGet);
        }
        // Example: only rendererHeight changed, so dirtyFlags is 0x8000. 0x8000 & 0x38000 is
        // nonzero and this block runs, while 0x8000 & 0x30400 is 0 and the margin block below is
        // skipped.
        if ((dirtyFlags & 0x38000L) != 0) {

            // The same height goes to the location frame and to both video renderers, so the three
            // keep one size.
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setHeight(this.frameLocation, viewModelRendererHeightGet);
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setHeight(this.localVideoRenderer, viewModelRendererHeightGet);
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setHeight(this.remoteVideoRenderer, viewModelRendererHeightGet);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            com.velrevex.app.ui.interactive.LiveBindingAdapter.setMarginTop(this.frameLocation, viewModelRendererTopGet);
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setMarginTop(this.localVideoRenderer, viewModelRendererTopGet);
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setMarginTop(this.remoteVideoRenderer, viewModelRendererTopGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            com.velrevex.app.ui.interactive.LiveBindingAdapter.setWidth(this.frameLocation, viewModelRendererWidthGet);
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setWidth(this.localVideoRenderer, viewModelRendererWidthGet);
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setWidth(this.remoteVideoRenderer, viewModelRendererWidthGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.frameReconnectLoading.setVisibility(viewModelFrameReconnectLoadingVisibilityGet);
        }
        // One model value sets the top margin of both the reconnect-loading frame and the
        // touch-blocking view, so the two stay at the same offset.
        if ((dirtyFlags & 0x30001L) != 0) {

            com.velrevex.app.ui.interactive.LiveBindingAdapter.setMarginTop(this.frameReconnectLoading, viewModelReconnectLoadingMarginTopGet);
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setMarginTop(this.viewTouchBlocking, viewModelReconnectLoadingMarginTopGet);
        }
        // The resource id and the visibility of imageCountDown have separate bits, so changing the
        // image does not reapply visibility, and the reverse.
        if ((dirtyFlags & 0x32000L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setImageResource(this.imageCountDown, viewModelImageCountDownResGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            this.imageCountDown.setVisibility(viewModelImageCountDownVisibilityGet);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setImageResource(this.imageCountDownStartOrStopLive, viewModelImageCountDownStartOrStopLiveResGet);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            this.imageCountDownStartOrStopLive.setVisibility(viewModelImageCountDownStartOrStopLiveVisibilityGet);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            this.linearCheckNetWork.setVisibility(viewModelLinearCheckNetWorkVisibilityGet);
        }
        if ((dirtyFlags & 0x30100L) != 0) {

            this.linearReconnectLoading.setVisibility(viewModelLinearReconnectLoadingVisibilityGet);
        }
        // Slot 5 view, held only in this class, shown or hidden by loadingVisibility.
        if ((dirtyFlags & 0x30002L) != 0) {

            this.mboundView5.setVisibility(viewModelLoadingVisibilityGet);
        }
        // Uses the library's text adapter instead of calling setText directly, passing along a
        // null message when the model gives none.
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLiveMessage, viewModelLiveMessageGet);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            this.txtLiveMessage.setVisibility(viewModelLiveMessageVisibilityGet);
        }
        // Last group applied; touch blocking gets its visibility here, while its top margin comes
        // from the reconnect-loading margin group above.
        if ((dirtyFlags & 0x30008L) != 0) {

            this.viewTouchBlocking.setVisibility(viewModelTouchBlockingVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.reconnectLoadingMarginTop
        flag 1 (0x2L): viewModel.loadingVisibility
        flag 2 (0x4L): viewModel.imageCountDownStartOrStopLiveVisibility
        flag 3 (0x8L): viewModel.touchBlockingVisibility
        flag 4 (0x10L): viewModel.linearCheckNetWorkVisibility
        flag 5 (0x20L): viewModel.frameReconnectLoadingVisibility
        flag 6 (0x40L): viewModel.portraitBgVisibility
        flag 7 (0x80L): viewModel.liveMessage
        flag 8 (0x100L): viewModel.linearReconnectLoadingVisibility
        flag 9 (0x200L): viewModel.imageCountDownStartOrStopLiveRes
        flag 10 (0x400L): viewModel.rendererTop
        flag 11 (0x800L): viewModel.rendererWidth
        flag 12 (0x1000L): viewModel.liveMessageVisibility
        flag 13 (0x2000L): viewModel.imageCountDownRes
        flag 14 (0x4000L): viewModel.imageCountDownVisibility
        flag 15 (0x8000L): viewModel.rendererHeight
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}
