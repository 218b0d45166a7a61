/*
 * Connects a layout to a LiveIMViewModel and keeps four of its views in step with four observable
 * fields of that model. The constructor places seven views into slots. setViewModel and the four
 * onChange handlers then set bits in mDirtyFlags. executeBindings later reads and clears those
 * bits and pushes a message-tip visibility, a tips visibility, tips text and a scroll position
 * into the views. The observable in local slot N uses dirty bit 1<<N (0x1 to 0x8), 0x10 marks a
 * new view model, and 0x20 marks a full refresh. Every access to mDirtyFlags synchronizes on this,
 * so handlers can set bits while executeBindings takes and clears them.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public class FragmentLiveImBindingImpl extends FragmentLiveImBinding  {

    /**
     * A null sIncludes tells mapBindings that the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id land in slots 4 to 6 of the bindings array. mapBindings fills slots
        // 0 to 3, which the constructor casts to the root, the message list, the tips text and the
        // tip image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameContainer, 4);
        sViewsWithIds.put(R.id.smartRefresh, 5);
        sViewsWithIds.put(R.id.linearLandscapeOption, 6);
    }
    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentLiveImBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested because the highest index the private constructor reads is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLiveImBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the base class's table of observed fields, one entry per updateRegistration
        // slot 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.velrevex.app.view.VenueLandscapeInput) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers the views were located by, so they no longer carry
        // layout tag strings.
        this.imageMessageTip.setTag(null);
        this.recyclerViewMessage.setTag(null);
        this.rootView.setTag(null);
        this.txtTips.setTag(null);
        setRootTag(root);
        // This sets the full-refresh bit, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing here, because 0x20 belongs to each of
                // the masks 0x31, 0x32, 0x34 and 0x38 and so forces every branch of
                // executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so one pending observable change is reported the same way
            // as a full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted, and any other id returns false. An object of another
        // type passed with id 33 fails at the cast.
        if (33 == variableId) {
            setViewModel((com.velrevex.app.ui.interactive.LiveIMViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.interactive.LiveIMViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four masks, so a new view model, including null, re-reads
            // and re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        // requestRebind only schedules executeBindings. The views change on the next binding pass,
        // not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so the cases must match
        // those slots. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewMessageVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelScrollToPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTipsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelTxtTips((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewMessageVisibility(androidx.databinding.ObservableInt ViewModelNewMessageVisibility, int fieldId) {
        // Only fieldId 0, the id for a change of the whole value, marks the view dirty. Any other
        // id returns false and leaves the flags untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Returning true after setting the bit tells the base class to schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelScrollToPosition(androidx.databinding.ObservableInt ViewModelScrollToPosition, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // This is the same rule as the handler above, using bit 0x2 for scrollToPosition.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelTipsVisibility(androidx.databinding.ObservableInt ViewModelTipsVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // This is the same rule as the handler above, using bit 0x4 for tipsVisibility.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelTxtTips(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelTxtTips, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // This is the same rule as the handler above, using bit 0x8 for txtTips.
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at 0 and null, so a null view model or a null observable yields
        // visibility 0 (View.VISIBLE) and null text.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelNewMessageVisibility = 0;
        com.velrevex.app.ui.interactive.LiveIMViewModel viewModel = mViewModel;
        android.text.SpannableString viewModelTxtTipsGet = null;
        int viewModelScrollToPositionGet = 0;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelTxtTips = null;
        androidx.databinding.ObservableInt viewModelScrollToPosition = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTipsVisibility = 0;
        androidx.databinding.ObservableInt viewModelNewMessageVisibility = null;
        androidx.databinding.ObservableInt viewModelTipsVisibility = null;

        // 0x3f is the union of all six bits. The inner checks each select one observable plus the
        // two shared bits 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, if only tipsVisibility changed, dirtyFlags is 0x4. Then 0x4 & 0x31 is 0
            // and this block is skipped, while 0x4 & 0x34 is 0x4 and only the tips-visibility
            // block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newMessageVisibility
                        viewModelNewMessageVisibility = viewModel.newMessageVisibility;
                    }
                    // updateRegistration runs even when the observable is null. The slot drops its
                    // listener on any previous observable and attaches to the current one, which
                    // is how later changes reach onFieldChange slot 0.
                    updateRegistration(0, viewModelNewMessageVisibility);


                    if (viewModelNewMessageVisibility != null) {
                        // read viewModel.newMessageVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNewMessageVisibility = viewModelNewMessageVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollToPosition
                        viewModelScrollToPosition = viewModel.scrollToPosition;
                    }
                    updateRegistration(1, viewModelScrollToPosition);


                    if (viewModelScrollToPosition != null) {
                        // read viewModel.scrollToPosition.get()
                        viewModelScrollToPositionGet = viewModelScrollToPosition.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipsVisibility
                        viewModelTipsVisibility = viewModel.tipsVisibility;
                    }
                    updateRegistration(2, viewModelTipsVisibility);


                    if (viewModelTipsVisibility != null) {
                        // read viewModel.tipsVisibility.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTipsVisibility = viewModelTipsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.txtTips
                        viewModelTxtTips = viewModel.txtTips;
                    }
                    updateRegistration(3, viewModelTxtTips);


                    if (viewModelTxtTips != null) {
                        // read viewModel.txtTips.get()
                        viewModelTxtTipsGet = viewModelTxtTips.get();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The raw int goes straight to setVisibility, so newMessageVisibility must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.imageMessageTip.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelNewMessageVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The scroll is delegated to LiveBindingAdapter.setScrollToPosition. Without a view
            // model or observable, position 0 is passed.
            com.velrevex.app.ui.interactive.LiveBindingAdapter.setScrollToPosition(this.recyclerViewMessage, viewModelScrollToPositionGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.txtTips.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTipsVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // When the view model, the field or its value is null, setText receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTips, viewModelTxtTipsGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.newMessageVisibility
        flag 1 (0x2L): viewModel.scrollToPosition
        flag 2 (0x4L): viewModel.tipsVisibility
        flag 3 (0x8L): viewModel.txtTips
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
