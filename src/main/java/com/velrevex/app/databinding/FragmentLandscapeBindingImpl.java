/*
 * Binds a landscape screen's views to two inputs, a RoomInfo and a LandscapeViewModel, and tracks
 * pending work as bits in one long, mDirtyFlags. Setters store the new object and set that
 * object's bit, and observable callbacks set one bit per changed field. executeBindings later
 * takes and clears the whole bit set under the object lock, rereads only the values whose bits are
 * set, re-registers on the observables it read, and writes each value into its views through
 * binding adapters. Bits 0–21 stand for the view model's observable fields, bit 22 for roomInfo,
 * bit 23 for the view model itself and bit 24 for a full invalidation.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.app.BR;
import com.velrevex.app.R;

/**
 * The view fields are filled once, in the constructor, from the array mapBindings returns. The
 * state this class adds is the two variables and the dirty bit set, and after construction every
 * read and write of mDirtyFlags happens inside synchronized(this).
 */
public class FragmentLandscapeBindingImpl extends FragmentLandscapeBinding {

    /**
     * The layout has no included layouts, so null is handed to mapBindings as the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots of the bindings array for views that get no bound value of their own
     * but are still placed into fields, found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an array index, not a count. Slots 22 to 31 are used here, and any new
        // view needs a free index below the 32 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearDown, 22);
        sViewsWithIds.put(R.id.imageDown, 23);
        sViewsWithIds.put(R.id.linearNetWorkStats, 24);
        sViewsWithIds.put(R.id.imageQuit, 25);
        sViewsWithIds.put(R.id.txtMic, 26);
        sViewsWithIds.put(R.id.linearMessage, 27);
        sViewsWithIds.put(R.id.message, 28);
        sViewsWithIds.put(R.id.linearMore, 29);
        sViewsWithIds.put(R.id.more, 30);
        sViewsWithIds.put(R.id.frameAttendee, 31);
    }

    /**
     * mapBindings walks the root view and returns a 32-slot array covering indexes 0 to 31, which
     * the private constructor then unpacks.
     */
    public FragmentLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type and passes them to the superclass in positional order.
     * The argument order must match that constructor's parameter order exactly, or a view lands in
     * the wrong field or the cast fails at runtime.
     */
    private FragmentLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 is the number of observable slots this binding can register, matching
        // localFieldId 0 to 21 in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 22
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Resets the tag on each view that receives bound values, once mapBindings has finished
        // locating the views.
        this.btnShrink.setTag(null);
        this.chronometer.setTag(null);
        this.imageCamera.setTag(null);
        this.imageLiveStatus.setTag(null);
        this.imageMic.setTag(null);
        this.imageMute.setTag(null);
        this.imageNetWorkStats.setTag(null);
        this.imageSwitchCamera.setTag(null);
        this.imageSwitchLayout.setTag(null);
        this.linearCamera.setTag(null);
        this.linearMic.setTag(null);
        this.linearShare.setTag(null);
        this.liveButton.setTag(null);
        this.rootView.setTag(null);
        this.screen.setTag(null);
        this.tvTitle.setTag(null);
        this.txtLiveStats.setTag(null);
        this.txtNetWorkStats.setTag(null);
        this.txtShare.setTag(null);
        this.viewBottonBar.setTag(null);
        this.viewLiveLine.setTag(null);
        this.viewTopBar.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Comes last because it sets the full-invalidation bit and requests the first pass, and
        // that pass needs every view field assigned above.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 24 alone. Every mask tested in executeBindings includes
     * 0x1000000, so the next pass rereads and rewrites every view. For example, the imageCamera
     * mask 0x1800004 matches 0x1000000 even though bit 2 is clear.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment rather than an OR, since bit 24 already makes every block run
                // and earlier bits would add nothing.
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    /**
     * Reads the bits under the same lock the writers use, so bits set by setters or callbacks on
     * other threads are seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Only executeBindings writes 0 back, so this stays
            // true from construction until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for setting a layout variable by numeric id: 28 routes to setRoomInfo and 33
     * to setViewModel, the same ids those setters pass to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if the object is of another type. A null passes the
        // cast and clears the variable, and the next pass then writes a null title.
        if (28 == variableId) {
            setRoomInfo((com.velrevex.sdk.bean.RoomInfo) variable);
        }
        else if (33 == variableId) {
            setViewModel((com.velrevex.app.ui.interactive.LandscapeViewModel) variable);
        }
        else {
            // For an unknown id nothing is stored and no rebind is requested, and the false result
            // tells the caller the id was not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomInfo(@Nullable com.velrevex.sdk.bean.RoomInfo RoomInfo) {
        this.mRoomInfo = RoomInfo;
        synchronized(this) {
            // Bit 22 is matched only by the roomInfo mask 0x1400000, so a new room rewrites
            // tvTitle and nothing else.
            mDirtyFlags |= 0x400000L;
        }
        // Notifies observers of this binding object under id 28, then schedules a pass. Bits from
        // several setter calls made before that pass accumulate and are all consumed by the next
        // executeBindings.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.interactive.LandscapeViewModel ViewModel) {
        // Stored before its bit is set, for the same visibility reason as in setRoomInfo.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 23 appears in every view-model mask but not in the roomInfo mask. A new view
            // model therefore rereads all 22 observables and moves each registration to the new
            // object's fields, leaving tvTitle untouched.
            mDirtyFlags |= 0x800000L;
        }
        // Id 33 mirrors the id setVariable routes to this setter.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Callback for a registered observable. localFieldId is the slot that was passed to
     * updateRegistration, and a true result means a bit was set and a rebind is needed. Each case
     * casts the object to the observable type registered in that slot, so slot numbers here and in
     * executeBindings must stay paired.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVolumRes((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLiveButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCameraRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMicRes((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelChronometerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTopBarAnimation((androidx.databinding.ObservableField<android.view.animation.Animation>) object, fieldId);
            case 6 :
                return onChangeViewModelImageNetWorkStatsRes((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelMNetWorkStats((androidx.databinding.ObservableField<com.velrevex.sdk.bean.NetWorkStats>) object, fieldId);
            case 8 :
                return onChangeViewModelScreenRes((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelCameraVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelLiveButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeViewModelScreenShareVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeViewModelAnimationVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelMicVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelScreenShareText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelLiveButtonBackgroud((androidx.databinding.ObservableInt) object, fieldId);
            case 16 :
                return onChangeViewModelLiveGif((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeViewModelBottonBarAnimation((androidx.databinding.ObservableField<android.view.animation.Animation>) object, fieldId);
            case 18 :
                return onChangeViewModelSwitchLayoutVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeViewModelImageSwitchLayoutRes((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeViewModelSwitchCameraVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 21 :
                return onChangeViewModelLiveStatusVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Slots outside 0 to 21 were never registered, so they report no change.
        return false;
    }
    /**
     * Reacts only to BR._all, the field id ObservableInt and ObservableField report when their
     * value is set. Any other id is ignored and returns false. Bit 0 drives the image resource of
     * imageMute, and every handler below follows the same pattern with its own bit.
     */
    private boolean onChangeViewModelVolumRes(androidx.databinding.ObservableInt ViewModelVolumRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives the text of liveButton.
     */
    private boolean onChangeViewModelLiveButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelLiveButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives the image resource of imageCamera.
     */
    private boolean onChangeViewModelCameraRes(androidx.databinding.ObservableInt ViewModelCameraRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives the image resource of imageMic.
     */
    private boolean onChangeViewModelMicRes(androidx.databinding.ObservableInt ViewModelMicRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 drives the text of chronometer.
     */
    private boolean onChangeViewModelChronometerText(androidx.databinding.ObservableField<java.lang.String> ViewModelChronometerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 drives the animation of viewTopBar.
     */
    private boolean onChangeViewModelTopBarAnimation(androidx.databinding.ObservableField<android.view.animation.Animation> ViewModelTopBarAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives the image resource of imageNetWorkStats.
     */
    private boolean onChangeViewModelImageNetWorkStatsRes(androidx.databinding.ObservableInt ViewModelImageNetWorkStatsRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 drives txtNetWorkStats, which receives the whole NetWorkStats object rather than a
     * string.
     */
    private boolean onChangeViewModelMNetWorkStats(androidx.databinding.ObservableField<com.velrevex.sdk.bean.NetWorkStats> ViewModelMNetWorkStats, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 drives the image resource of screen.
     */
    private boolean onChangeViewModelScreenRes(androidx.databinding.ObservableInt ViewModelScreenRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 drives the visibility of linearCamera.
     */
    private boolean onChangeViewModelCameraVisibility(androidx.databinding.ObservableInt ViewModelCameraVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 drives the visibility of liveButton.
     */
    private boolean onChangeViewModelLiveButtonVisibility(androidx.databinding.ObservableInt ViewModelLiveButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 drives the visibility of linearShare.
     */
    private boolean onChangeViewModelScreenShareVisibility(androidx.databinding.ObservableInt ViewModelScreenShareVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 drives the visibility of three views at once: btnShrink, viewBottonBar and
     * viewTopBar.
     */
    private boolean onChangeViewModelAnimationVisible(androidx.databinding.ObservableInt ViewModelAnimationVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 drives the visibility of linearMic.
     */
    private boolean onChangeViewModelMicVisibility(androidx.databinding.ObservableInt ViewModelMicVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 drives the text of txtShare.
     */
    private boolean onChangeViewModelScreenShareText(androidx.databinding.ObservableField<java.lang.String> ViewModelScreenShareText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 drives the background resource of liveButton.
     */
    private boolean onChangeViewModelLiveButtonBackgroud(androidx.databinding.ObservableInt ViewModelLiveButtonBackgroud, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 drives the gif shown in imageLiveStatus.
     */
    private boolean onChangeViewModelLiveGif(androidx.databinding.ObservableInt ViewModelLiveGif, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 drives the animation of viewBottonBar.
     */
    private boolean onChangeViewModelBottonBarAnimation(androidx.databinding.ObservableField<android.view.animation.Animation> ViewModelBottonBarAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 drives the visibility of imageSwitchLayout.
     */
    private boolean onChangeViewModelSwitchLayoutVisibility(androidx.databinding.ObservableInt ViewModelSwitchLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 drives the image resource of imageSwitchLayout.
     */
    private boolean onChangeViewModelImageSwitchLayoutRes(androidx.databinding.ObservableInt ViewModelImageSwitchLayoutRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 drives the visibility of imageSwitchCamera.
     */
    private boolean onChangeViewModelSwitchCameraVisibility(androidx.databinding.ObservableInt ViewModelSwitchCameraVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 drives the visibility of three views: imageLiveStatus, txtLiveStats and viewLiveLine.
     */
    private boolean onChangeViewModelLiveStatusVisibility(androidx.databinding.ObservableInt ViewModelLiveStatusVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads every value whose bit is set, then it writes those values
     * to views under the same masks. Every local starts at 0 or null. A skipped block therefore
     * leaves its view untouched, while a block that runs with a null view model writes 0 or null.
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step. A change that arrives during the pass
        // sets a fresh bit that survives for a later pass instead of being wiped out by the clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one pair of
        // objects even if a setter replaces them meanwhile. That setter's own bit brings the
        // change in a later pass.
        com.velrevex.sdk.bean.RoomInfo roomInfo = mRoomInfo;
        java.lang.String roomInfoRoomId = null;
        com.velrevex.app.ui.interactive.LandscapeViewModel viewModel = mViewModel;
        int viewModelCameraResGet = 0;
        int viewModelImageNetWorkStatsResGet = 0;
        int viewModelVolumResGet = 0;
        int viewModelCameraVisibilityGet = 0;
        java.lang.String viewModelLiveButtonTextGet = null;
        int viewModelMicResGet = 0;
        int viewModelScreenResGet = 0;
        android.view.animation.Animation viewModelBottonBarAnimationGet = null;
        int viewModelMicVisibilityGet = 0;
        int viewModelSwitchCameraVisibilityGet = 0;
        int viewModelLiveButtonBackgroudGet = 0;
        int viewModelAnimationVisibleGet = 0;
        com.velrevex.sdk.bean.NetWorkStats viewModelMNetWorkStatsGet = null;
        android.view.animation.Animation viewModelTopBarAnimationGet = null;
        int viewModelLiveGifGet = 0;
        int viewModelSwitchLayoutVisibilityGet = 0;
        int viewModelLiveStatusVisibilityGet = 0;
        int viewModelLiveButtonVisibilityGet = 0;
        int viewModelScreenShareVisibilityGet = 0;
        int viewModelImageSwitchLayoutResGet = 0;
        java.lang.String viewModelChronometerTextGet = null;
        androidx.databinding.ObservableInt viewModelCameraVisibility1 = null;
        androidx.databinding.ObservableInt viewModelImageNetWorkStatsRes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLiveButtonText = null;
        androidx.databinding.ObservableInt viewModelLiveButtonVisibility1 = null;
        androidx.databinding.ObservableField<android.view.animation.Animation> viewModelBottonBarAnimation1 = null;
        androidx.databinding.ObservableInt viewModelMicRes = null;
        androidx.databinding.ObservableInt viewModelScreenShareVisibility1 = null;
        androidx.databinding.ObservableInt viewModelSwitchCameraVisibility1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelScreenShareText1 = null;
        androidx.databinding.ObservableInt viewModelLiveGif = null;
        androidx.databinding.ObservableInt viewModelVolumRes = null;
        androidx.databinding.ObservableInt viewModelImageSwitchLayoutRes1 = null;
        androidx.databinding.ObservableInt viewModelCameraRes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelChronometerText1 = null;
        androidx.databinding.ObservableInt viewModelLiveButtonBackgroud1 = null;
        androidx.databinding.ObservableField<android.view.animation.Animation> viewModelTopBarAnimation1 = null;
        androidx.databinding.ObservableInt viewModelScreenRes1 = null;
        androidx.databinding.ObservableInt viewModelMicVisibility1 = null;
        androidx.databinding.ObservableField<com.velrevex.sdk.bean.NetWorkStats> viewModelMNetWorkStats1 = null;
        java.lang.String viewModelScreenShareTextGet = null;
        androidx.databinding.ObservableInt viewModelLiveStatusVisibility1 = null;
        androidx.databinding.ObservableInt viewModelAnimationVisible1 = null;
        androidx.databinding.ObservableInt viewModelSwitchLayoutVisibility1 = null;


        // Matches bit 22 or bit 24. For example, after setRoomInfo dirtyFlags is 0x400000, which
        // matches here but not the view-model mask 0x1bfffff, so only tvTitle is rewritten.
        if ((dirtyFlags & 0x1400000L) != 0) {
                // A null room leaves roomInfoRoomId null, and that null is then written to
                // tvTitle.
                if (roomInfo != null) {
                    // read roomInfo.roomId
                    roomInfoRoomId = roomInfo.getRoomId();
                }
        }
        // 0x1bfffff covers bits 0 to 21, 23 and 24, which is every bit except roomInfo's, so a
        // room-only change skips all view-model reads.
        if ((dirtyFlags & 0x1bfffffL) != 0) {


            // Each block fires on its own field bit, on bit 23 (a new view model) or on bit 24
            // (full invalidation). With a null viewModel the observable is null, and
            // updateRegistration then drops the listener in slot 0, leaving the value at its
            // default of 0.
            if ((dirtyFlags & 0x1800001L) != 0) {
                        // read viewModel.volumRes
                        viewModelVolumRes = viewModel != null ? viewModel.volumRes : null;
                        // Slot 0 must match case 0 in onFieldChange. Registering a different
                        // object in a slot drops the listener on the previous one, so an old view
                        // model stops sending callbacks.
                        updateRegistration(0, viewModelVolumRes);


                        // Only a non-null observable is unwrapped, and an ObservableInt that was
                        // never set reads as 0.
                        if (viewModelVolumRes != null) {
                            // read viewModel.volumRes.get()
                            viewModelVolumResGet = viewModelVolumRes.get();
                        }
            }
            if ((dirtyFlags & 0x1800002L) != 0) {
                        // read viewModel.liveButtonText
                        viewModelLiveButtonText = viewModel != null ? viewModel.liveButtonText : null;
                        // Slot 1. The string may be null and is passed on unchanged.
                        updateRegistration(1, viewModelLiveButtonText);


                        if (viewModelLiveButtonText != null) {
                            // read viewModel.liveButtonText.get()
                            viewModelLiveButtonTextGet = viewModelLiveButtonText.get();
                        }
            }
            if ((dirtyFlags & 0x1800004L) != 0) {
                        // read viewModel.cameraRes
                        viewModelCameraRes = viewModel != null ? viewModel.cameraRes : null;
                        updateRegistration(2, viewModelCameraRes);


                        if (viewModelCameraRes != null) {
                            // read viewModel.cameraRes.get()
                            viewModelCameraResGet = viewModelCameraRes.get();
                        }
            }
            if ((dirtyFlags & 0x1800008L) != 0) {
                        // read viewModel.micRes
                        viewModelMicRes = viewModel != null ? viewModel.micRes : null;
                        updateRegistration(3, viewModelMicRes);


                        if (viewModelMicRes != null) {
                            // read viewModel.micRes.get()
                            viewModelMicResGet = viewModelMicRes.get();
                        }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                        // read viewModel.chronometerText
                        viewModelChronometerText1 = viewModel != null ? viewModel.chronometerText : null;
                        updateRegistration(4, viewModelChronometerText1);


                        if (viewModelChronometerText1 != null) {
                            // read viewModel.chronometerText.get()
                            viewModelChronometerTextGet = viewModelChronometerText1.get();
                        }
            }
            if ((dirtyFlags & 0x1800020L) != 0) {
                        // read viewModel.topBarAnimation
                        viewModelTopBarAnimation1 = viewModel != null ? viewModel.topBarAnimation : null;
                        // The Animation object itself is read here, and a null field or a null
                        // view model yields a null animation.
                        updateRegistration(5, viewModelTopBarAnimation1);


                        if (viewModelTopBarAnimation1 != null) {
                            // read viewModel.topBarAnimation.get()
                            viewModelTopBarAnimationGet = viewModelTopBarAnimation1.get();
                        }
            }
            if ((dirtyFlags & 0x1800040L) != 0) {
                        // read viewModel.imageNetWorkStatsRes
                        viewModelImageNetWorkStatsRes = viewModel != null ? viewModel.imageNetWorkStatsRes : null;
                        updateRegistration(6, viewModelImageNetWorkStatsRes);


                        if (viewModelImageNetWorkStatsRes != null) {
                            // read viewModel.imageNetWorkStatsRes.get()
                            viewModelImageNetWorkStatsResGet = viewModelImageNetWorkStatsRes.get();
                        }
            }
            if ((dirtyFlags & 0x1800080L) != 0) {
                        // read viewModel.mNetWorkStats
                        viewModelMNetWorkStats1 = viewModel != null ? viewModel.mNetWorkStats : null;
                        // The whole NetWorkStats value is read, and it stays null when the
                        // observable or the view model is missing.
                        updateRegistration(7, viewModelMNetWorkStats1);


                        if (viewModelMNetWorkStats1 != null) {
                            // read viewModel.mNetWorkStats.get()
                            viewModelMNetWorkStatsGet = viewModelMNetWorkStats1.get();
                        }
            }
            if ((dirtyFlags & 0x1800100L) != 0) {
                        // read viewModel.screenRes
                        viewModelScreenRes1 = viewModel != null ? viewModel.screenRes : null;
                        updateRegistration(8, viewModelScreenRes1);


                        if (viewModelScreenRes1 != null) {
                            // read viewModel.screenRes.get()
                            viewModelScreenResGet = viewModelScreenRes1.get();
                        }
            }
            if ((dirtyFlags & 0x1800200L) != 0) {
                        // read viewModel.cameraVisibility
                        viewModelCameraVisibility1 = viewModel != null ? viewModel.cameraVisibility : null;
                        updateRegistration(9, viewModelCameraVisibility1);


                        if (viewModelCameraVisibility1 != null) {
                            // read viewModel.cameraVisibility.get()
                            viewModelCameraVisibilityGet = viewModelCameraVisibility1.get();
                        }
            }
            if ((dirtyFlags & 0x1800400L) != 0) {
                        // read viewModel.liveButtonVisibility
                        viewModelLiveButtonVisibility1 = viewModel != null ? viewModel.liveButtonVisibility : null;
                        updateRegistration(10, viewModelLiveButtonVisibility1);


                        if (viewModelLiveButtonVisibility1 != null) {
                            // read viewModel.liveButtonVisibility.get()
                            viewModelLiveButtonVisibilityGet = viewModelLiveButtonVisibility1.get();
                        }
            }
            if ((dirtyFlags & 0x1800800L) != 0) {
                        // read viewModel.screenShareVisibility
                        viewModelScreenShareVisibility1 = viewModel != null ? viewModel.screenShareVisibility : null;
                        updateRegistration(11, viewModelScreenShareVisibility1);


                        if (viewModelScreenShareVisibility1 != null) {
                            // read viewModel.screenShareVisibility.get()
                            viewModelScreenShareVisibilityGet = viewModelScreenShareVisibility1.get();
                        }
            }
            if ((dirtyFlags & 0x1801000L) != 0) {
                        // read viewModel.animationVisible
                        viewModelAnimationVisible1 = viewModel != null ? viewModel.animationVisible : null;
                        // This one value feeds three views in the apply step below.
                        updateRegistration(12, viewModelAnimationVisible1);


                        if (viewModelAnimationVisible1 != null) {
                            // read viewModel.animationVisible.get()
                            viewModelAnimationVisibleGet = viewModelAnimationVisible1.get();
                        }
            }
            if ((dirtyFlags & 0x1802000L) != 0) {
                        // read viewModel.micVisibility
                        viewModelMicVisibility1 = viewModel != null ? viewModel.micVisibility : null;
                        updateRegistration(13, viewModelMicVisibility1);


                        if (viewModelMicVisibility1 != null) {
                            // read viewModel.micVisibility.get()
                            viewModelMicVisibilityGet = viewModelMicVisibility1.get();
                        }
            }
            if ((dirtyFlags & 0x1804000L) != 0) {
                        // read viewModel.screenShareText
                        viewModelScreenShareText1 = viewModel != null ? viewModel.screenShareText : null;
                        updateRegistration(14, viewModelScreenShareText1);


                        if (viewModelScreenShareText1 != null) {
                            // read viewModel.screenShareText.get()
                            viewModelScreenShareTextGet = viewModelScreenShareText1.get();
                        }
            }
            if ((dirtyFlags & 0x1808000L) != 0) {
                        // read viewModel.liveButtonBackgroud
                        viewModelLiveButtonBackgroud1 = viewModel != null ? viewModel.liveButtonBackgroud : null;
                        updateRegistration(15, viewModelLiveButtonBackgroud1);


                        if (viewModelLiveButtonBackgroud1 != null) {
                            // read viewModel.liveButtonBackgroud.get()
                            viewModelLiveButtonBackgroudGet = viewModelLiveButtonBackgroud1.get();
                        }
            }
            if ((dirtyFlags & 0x1810000L) != 0) {
                        // read viewModel.liveGif
                        viewModelLiveGif = viewModel != null ? viewModel.liveGif : null;
                        updateRegistration(16, viewModelLiveGif);


                        if (viewModelLiveGif != null) {
                            // read viewModel.liveGif.get()
                            viewModelLiveGifGet = viewModelLiveGif.get();
                        }
            }
            if ((dirtyFlags & 0x1820000L) != 0) {
                        // read viewModel.bottonBarAnimation
                        viewModelBottonBarAnimation1 = viewModel != null ? viewModel.bottonBarAnimation : null;
                        updateRegistration(17, viewModelBottonBarAnimation1);


                        if (viewModelBottonBarAnimation1 != null) {
                            // read viewModel.bottonBarAnimation.get()
                            viewModelBottonBarAnimationGet = viewModelBottonBarAnimation1.get();
                        }
            }
            if ((dirtyFlags & 0x1840000L) != 0) {
                        // read viewModel.switchLayoutVisibility
                        viewModelSwitchLayoutVisibility1 = viewModel != null ? viewModel.switchLayoutVisibility : null;
                        updateRegistration(18, viewModelSwitchLayoutVisibility1);


                        if (viewModelSwitchLayoutVisibility1 != null) {
                            // read viewModel.switchLayoutVisibility.get()
                            viewModelSwitchLayoutVisibilityGet = viewModelSwitchLayoutVisibility1.get();
                        }
            }
            if ((dirtyFlags & 0x1880000L) != 0) {
                        // read viewModel.imageSwitchLayoutRes
                        viewModelImageSwitchLayoutRes1 = viewModel != null ? viewModel.imageSwitchLayoutRes : null;
                        updateRegistration(19, viewModelImageSwitchLayoutRes1);


                        if (viewModelImageSwitchLayoutRes1 != null) {
                            // read viewModel.imageSwitchLayoutRes.get()
                            viewModelImageSwitchLayoutResGet = viewModelImageSwitchLayoutRes1.get();
                        }
            }
            if ((dirtyFlags & 0x1900000L) != 0) {
                        // read viewModel.switchCameraVisibility
                        viewModelSwitchCameraVisibility1 = viewModel != null ? viewModel.switchCameraVisibility : null;
                        updateRegistration(20, viewModelSwitchCameraVisibility1);


                        if (viewModelSwitchCameraVisibility1 != null) {
                            // read viewModel.switchCameraVisibility.get()
                            viewModelSwitchCameraVisibilityGet = viewModelSwitchCameraVisibility1.get();
                        }
            }
            if ((dirtyFlags & 0x1a00000L) != 0) {
                        // read viewModel.liveStatusVisibility
                        viewModelLiveStatusVisibility1 = viewModel != null ? viewModel.liveStatusVisibility : null;
                        // Slot 21, the last one; its mask 0x1a00000 is bit 21 plus bits 23 and 24.
                        updateRegistration(21, viewModelLiveStatusVisibility1);


                        if (viewModelLiveStatusVisibility1 != null) {
                            // read viewModel.liveStatusVisibility.get()
                            viewModelLiveStatusVisibilityGet = viewModelLiveStatusVisibility1.get();
                        }
            }
        }
        // Mask 0x1801000 is bit 12 plus bits 23 and 24. These calls use View.setVisibility
        // directly, so the stored int must be View.VISIBLE, INVISIBLE or GONE.
        if ((dirtyFlags & 0x1801000L) != 0) {

            this.btnShrink.setVisibility(viewModelAnimationVisibleGet);
            this.viewBottonBar.setVisibility(viewModelAnimationVisibleGet);
            this.viewTopBar.setVisibility(viewModelAnimationVisibleGet);
        }
        // The library text adapter receives the string as read, including null when there is no
        // view model.
        if ((dirtyFlags & 0x1800010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chronometer, viewModelChronometerTextGet);
        }
        // The app adapter receives the int resource value, which is 0 when the view model or its
        // field is null.
        if ((dirtyFlags & 0x1800004L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setImageResource(this.imageCamera, viewModelCameraResGet);
        }
        // imageLiveStatus gets its gif from bit 16 here and its visibility from bit 21 in the next
        // block, so either can change without rewriting the other.
        if ((dirtyFlags & 0x1810000L) != 0) {

            com.velrevex.app.ui.interactive.LiveBindingAdapter.setGif(this.imageLiveStatus, viewModelLiveGifGet);
        }
        // One value goes to three views through the app adapter rather than View.setVisibility.
        if ((dirtyFlags & 0x1a00000L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setVisibility(this.imageLiveStatus, viewModelLiveStatusVisibilityGet);
            com.velrevex.app.VenueBindingAdapter.setVisibility(this.txtLiveStats, viewModelLiveStatusVisibilityGet);
            com.velrevex.app.VenueBindingAdapter.setVisibility(this.viewLiveLine, viewModelLiveStatusVisibilityGet);
        }
        // Same int path as imageCamera, driven by bit 3.
        if ((dirtyFlags & 0x1800008L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setImageResource(this.imageMic, viewModelMicResGet);
        }
        // imageMute is driven by volumRes, bit 0.
        if ((dirtyFlags & 0x1800001L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setImageResource(this.imageMute, viewModelVolumResGet);
        }
        // Bit 6 with bits 23 and 24.
        if ((dirtyFlags & 0x1800040L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setImageResource(this.imageNetWorkStats, viewModelImageNetWorkStatsResGet);
        }
        // Bit 20 with bits 23 and 24.
        if ((dirtyFlags & 0x1900000L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setVisibility(this.imageSwitchCamera, viewModelSwitchCameraVisibilityGet);
        }
        // imageSwitchLayout has separate blocks for its image (bit 19) and its visibility (bit
        // 18), so each is rewritten only when its own field changes.
        if ((dirtyFlags & 0x1880000L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setImageResource(this.imageSwitchLayout, viewModelImageSwitchLayoutResGet);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setVisibility(this.imageSwitchLayout, viewModelSwitchLayoutVisibilityGet);
        }
        // Visibility of the camera row follows bit 9.
        if ((dirtyFlags & 0x1800200L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setVisibility(this.linearCamera, viewModelCameraVisibilityGet);
        }
        // Visibility of the mic row follows bit 13.
        if ((dirtyFlags & 0x1802000L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setVisibility(this.linearMic, viewModelMicVisibilityGet);
        }
        // Visibility of the share row follows bit 11.
        if ((dirtyFlags & 0x1800800L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setVisibility(this.linearShare, viewModelScreenShareVisibilityGet);
        }
        // liveButton takes text, background and visibility from three separate bits (1, 15 and
        // 10), and each is applied only when its own bit or a view-model-wide bit is set.
        if ((dirtyFlags & 0x1800002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveButton, viewModelLiveButtonTextGet);
        }
        if ((dirtyFlags & 0x1808000L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setBackgroundResource(this.liveButton, viewModelLiveButtonBackgroudGet);
        }
        if ((dirtyFlags & 0x1800400L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setVisibility(this.liveButton, viewModelLiveButtonVisibilityGet);
        }
        // Bit 8 with bits 23 and 24.
        if ((dirtyFlags & 0x1800100L) != 0) {

            com.velrevex.app.VenueBindingAdapter.setImageResource(this.screen, viewModelScreenResGet);
        }
        // The title comes from roomInfo alone, so this block runs only on bit 22 or a full
        // invalidation.
        if ((dirtyFlags & 0x1400000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, roomInfoRoomId);
        }
        // The adapter receives the NetWorkStats object as read, possibly null, and decides itself
        // how to show it.
        if ((dirtyFlags & 0x1800080L) != 0) {

            com.velrevex.app.ui.interactive.LiveBindingAdapter.setNetWorkStats(this.txtNetWorkStats, viewModelMNetWorkStatsGet);
        }
        // Bit 14 with bits 23 and 24; null text is forwarded unchanged.
        if ((dirtyFlags & 0x1804000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtShare, viewModelScreenShareTextGet);
        }
        // When bits 12 and 17 are both set in one pass, viewBottonBar's visibility is written
        // earlier in the pass than this animation.
        if ((dirtyFlags & 0x1820000L) != 0) {

            com.velrevex.app.ui.interactive.LiveBindingAdapter.setAnimation(this.viewBottonBar, viewModelBottonBarAnimationGet);
        }
        // Bit 5 with bits 23 and 24. As with the bottom bar, any visibility change from bit 12 is
        // written before this call in the same pass.
        if ((dirtyFlags & 0x1800020L) != 0) {

            com.velrevex.app.ui.interactive.LiveBindingAdapter.setAnimation(this.viewTopBar, viewModelTopBarAnimationGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.volumRes
        flag 1 (0x2L): viewModel.liveButtonText
        flag 2 (0x4L): viewModel.cameraRes
        flag 3 (0x8L): viewModel.micRes
        flag 4 (0x10L): viewModel.chronometerText
        flag 5 (0x20L): viewModel.topBarAnimation
        flag 6 (0x40L): viewModel.imageNetWorkStatsRes
        flag 7 (0x80L): viewModel.mNetWorkStats
        flag 8 (0x100L): viewModel.screenRes
        flag 9 (0x200L): viewModel.cameraVisibility
        flag 10 (0x400L): viewModel.liveButtonVisibility
        flag 11 (0x800L): viewModel.screenShareVisibility
        flag 12 (0x1000L): viewModel.animationVisible
        flag 13 (0x2000L): viewModel.micVisibility
        flag 14 (0x4000L): viewModel.screenShareText
        flag 15 (0x8000L): viewModel.liveButtonBackgroud
        flag 16 (0x10000L): viewModel.liveGif
        flag 17 (0x20000L): viewModel.bottonBarAnimation
        flag 18 (0x40000L): viewModel.switchLayoutVisibility
        flag 19 (0x80000L): viewModel.imageSwitchLayoutRes
        flag 20 (0x100000L): viewModel.switchCameraVisibility
        flag 21 (0x200000L): viewModel.liveStatusVisibility
        flag 22 (0x400000L): roomInfo
        flag 23 (0x800000L): viewModel
        flag 24 (0x1000000L): null
    flag mapping end*/
}
