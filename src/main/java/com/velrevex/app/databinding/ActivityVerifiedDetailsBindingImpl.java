/*
 * Keeps the activity_verified_details views in step with a VerifiedDetailsViewModel. setViewModel
 * registers the model as observed field 0, so each property change it reports arrives through
 * onFieldChange and onChangeViewModel. Those set one dirty bit and ask for a rebind.
 * executeBindings then takes the bits under the lock and reads only the getters whose own bit, the
 * model bit or the invalidate bit is set. It writes the results to the matching views. The two
 * click listeners are cached objects that forward to onBack and onRecertification on the current
 * model.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel;

/**
 * Binds activity_verified_details to its VerifiedDetailsViewModel: the panels' visibilities, the
 * certificate texts and the back and recertification clicks. Dirty bit 0x1 is the view model
 * itself, 0x2 to 0x4000L one property each, and 0x8000L is set only by invalidateAll.
 */
public class ActivityVerifiedDetailsBindingImpl extends ActivityVerifiedDetailsBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views have no expressions, so they are found by id at slots 20 and 21.
        // Views 0 to 19 carry binding tags that mapBindings uses to place them, which is why the
        // array needs 22 slots.
        sViewsWithIds.put(R.id.relativeLayoutTitleBar, 20);
        sViewsWithIds.put(R.id.txtWeChatTitle, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These private fields hold the bound views that have no id. Slots 5 to 9 and 11 to 15 show
     * texts, 16 and 17 are frames whose visibility is bound, 18 shows the audit failure message
     * and 19 is the recertification button.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.Button mboundView19;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnBackAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on the first bind with a non-null model and reused
     * afterwards; setValue only retargets them.
     */
    private OnClickListenerImpl1 mViewModelOnRecertificationAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivityVerifiedDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 22 covers the root at 0 through the title text at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVerifiedDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setViewModel uses for the model. Slots 1
        // to 4 and 10 become the superclass's public fields, as do the two id'd views at 20 and
        // 21.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Each setTag(null) removes the binding marker mapBindings used to locate that view, once
        // the view is held in a field.
        this.frameContainer.setTag(null);
        this.imageBack.setTag(null);
        this.linearEnterprise.setTag(null);
        this.linearPersonal.setTag(null);
        this.linearVerifiedSussces.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.Button) bindings[19];
        this.mboundView19.setTag(null);
        // setRootTag attaches this binding to the root, and invalidateAll then schedules the full
        // first bind.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is in every mask of executeBindings, so this single bit makes every
                // getter run and every view be written. Unlike 0x1, nothing in onChangeViewModel
                // sets it.
                mDirtyFlags = 0x8000L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and leaves the binding
        // untouched. A non-null object of another type under this id throws ClassCastException at
        // the cast.
        if (com.velrevex.app.BR.viewModel == variableId) {
            setViewModel((com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel ViewModel) {
        // Registers the new model as observed field 0, replacing any earlier one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model re-reads all properties and retargets both
            // listeners on the next bind.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(com.velrevex.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered slot, so every change event from the model comes
                // through here.
                return onChangeViewModel((com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property id to its own dirty bit and returns true, which lets the base class
     * schedule a rebind. _all stands for a change to everything and maps to 0x1, which refreshes
     * every view. An id not listed returns false and nothing is redrawn. Example: a companyName
     * change sets 0x10, and the next executeBindings runs only the blocks with mask 0x8011.
     */
    private boolean onChangeViewModel(com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == com.velrevex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.frameContainerVisibility) {
            synchronized(this) {
                    // Each bit is ORed into the pending set under the lock, so several changes
                    // before one bind are applied together.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.linearVerifiedSusscesVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.linearEnterpriseVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.companyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.enterpriseCreditCode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.registeredAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.typeCertificate) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.timeCertificate) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.linearPersonalVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.actualName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.idCard) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.frameUnderReviewVisibility) {
            synchronized(this) {
                    // The two frame visibilities and the failure message take the top bits below
                    // 0x8000, which is why their masks read 0x9001, 0xa001 and 0xc001.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.frameAuditFailureVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == com.velrevex.app.BR.auditFailureMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Any other property id, including ones the layout does not bind, is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the pending bits in one locked step. A change arriving during the
            // bind sets fresh bits and triggers its own rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnRecertificationAndroidViewViewOnClickListener = null;
        // These defaults stand when the model is null: 0 is View.VISIBLE, so every bound panel
        // shows, the texts become null and both listeners are cleared.
        int viewModelFrameContainerVisibility = 0;
        int viewModelLinearVerifiedSusscesVisibility = 0;
        int viewModelLinearEnterpriseVisibility = 0;
        java.lang.String viewModelCompanyName = null;
        java.lang.String viewModelEnterpriseCreditCode = null;
        java.lang.String viewModelRegisteredAddress = null;
        java.lang.String viewModelTypeCertificate = null;
        java.lang.String viewModelTimeCertificate = null;
        int viewModelLinearPersonalVisibility = 0;
        java.lang.String viewModelActualName = null;
        java.lang.String viewModelIdCard = null;
        int viewModelFrameUnderReviewVisibility = 0;
        int viewModelFrameAuditFailureVisibility = 0;
        java.lang.String viewModelAuditFailureMessage = null;

        // Each block tests its property bit together with 0x1 and 0x8000. For example, dirtyFlags
        // 0x20 matches only 0x8021, so only getEnterpriseCreditCode runs, while 0x1 matches every
        // block.
        if ((dirtyFlags & 0x8001L) != 0) {

            if (viewModel != null) {
                // read (viewModel)::onBack
                viewModelOnBackAndroidViewViewOnClickListener = (((mViewModelOnBackAndroidViewViewOnClickListener == null) ? (mViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                // read (viewModel)::onRecertification
                viewModelOnRecertificationAndroidViewViewOnClickListener = (((mViewModelOnRecertificationAndroidViewViewOnClickListener == null) ? (mViewModelOnRecertificationAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnRecertificationAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // Visibility getters return int codes that are passed to setVisibility unchanged.
        if ((dirtyFlags & 0x8003L) != 0) {

            if (viewModel != null) {
                // read viewModel.frameContainerVisibility
                viewModelFrameContainerVisibility = viewModel.getFrameContainerVisibility();
            }
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            if (viewModel != null) {
                // read viewModel.linearVerifiedSusscesVisibility
                viewModelLinearVerifiedSusscesVisibility = viewModel.getLinearVerifiedSusscesVisibility();
            }
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            if (viewModel != null) {
                // read viewModel.linearEnterpriseVisibility
                viewModelLinearEnterpriseVisibility = viewModel.getLinearEnterpriseVisibility();
            }
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            if (viewModel != null) {
                // read viewModel.companyName
                viewModelCompanyName = viewModel.getCompanyName();
            }
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            if (viewModel != null) {
                // read viewModel.enterpriseCreditCode
                viewModelEnterpriseCreditCode = viewModel.getEnterpriseCreditCode();
            }
        }
        // registeredAddress, typeCertificate and timeCertificate are each read once but shown in
        // two TextViews: slots 7 and 13, 8 and 14, and 9 and 15.
        if ((dirtyFlags & 0x8041L) != 0) {

            if (viewModel != null) {
                // read viewModel.registeredAddress
                viewModelRegisteredAddress = viewModel.getRegisteredAddress();
            }
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            if (viewModel != null) {
                // read viewModel.typeCertificate
                viewModelTypeCertificate = viewModel.getTypeCertificate();
            }
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            if (viewModel != null) {
                // read viewModel.timeCertificate
                viewModelTimeCertificate = viewModel.getTimeCertificate();
            }
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            if (viewModel != null) {
                // read viewModel.linearPersonalVisibility
                viewModelLinearPersonalVisibility = viewModel.getLinearPersonalVisibility();
            }
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            if (viewModel != null) {
                // read viewModel.actualName
                viewModelActualName = viewModel.getActualName();
            }
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            if (viewModel != null) {
                // read viewModel.idCard
                viewModelIdCard = viewModel.getIdCard();
            }
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            if (viewModel != null) {
                // read viewModel.frameUnderReviewVisibility
                viewModelFrameUnderReviewVisibility = viewModel.getFrameUnderReviewVisibility();
            }
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            if (viewModel != null) {
                // read viewModel.frameAuditFailureVisibility
                viewModelFrameAuditFailureVisibility = viewModel.getFrameAuditFailureVisibility();
            }
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            if (viewModel != null) {
                // read viewModel.auditFailureMessage
                viewModelAuditFailureMessage = viewModel.getAuditFailureMessage();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8001L) != 0) {
            // api target 1

            this.imageBack.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
            // Listeners are written only under bit 0x1 or 0x8000, since they depend on the model
            // object alone and not on any property.
            this.mboundView19.setOnClickListener(viewModelOnRecertificationAndroidViewViewOnClickListener);
        }
        // The writes repeat the masks of the read blocks, so a view is touched only when the value
        // it shows was re-read.
        if ((dirtyFlags & 0x8003L) != 0) {
            // api target 1

            this.frameContainer.setVisibility(viewModelFrameContainerVisibility);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // api target 1

            this.linearVerifiedSussces.setVisibility(viewModelLinearVerifiedSusscesVisibility);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // api target 1

            this.linearEnterprise.setVisibility(viewModelLinearEnterpriseVisibility);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCompanyName);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelEnterpriseCreditCode);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelRegisteredAddress);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTypeCertificate);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelTimeCertificate);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            // api target 1

            this.linearPersonal.setVisibility(viewModelLinearPersonalVisibility);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelActualName);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelIdCard);
        }
        // These are the second writes of the address and the two certificate texts, reusing masks
        // 0x8041, 0x8081 and 0x8101 from the writes to slots 7 to 9.
        if ((dirtyFlags & 0x8041L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelRegisteredAddress);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelTypeCertificate);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelTimeCertificate);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // api target 1

            this.mboundView16.setVisibility(viewModelFrameUnderReviewVisibility);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            // api target 1

            this.mboundView17.setVisibility(viewModelFrameAuditFailureVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelAuditFailureMessage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; null until the first setValue.
         */
        private com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel value;
        /**
         * Returns null for a null model, so the caller's chained result clears the click handler.
         * Otherwise it returns this, so one instance is reused across binds.
         */
        public OnClickListenerImpl setValue(com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's onBack; value is whatever setValue last
            // stored.
            this.value.onBack(arg0); 
        }
    }
    /**
     * Twin of OnClickListenerImpl for the recertification button, kept separate so each click has
     * its own cached object.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel value;
        public OnClickListenerImpl1 setValue(com.velrevex.app.ui.viewmodel.VerifiedDetailsViewModel value) {
            // Same contract as OnClickListenerImpl.setValue: null in, null out.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the recertification button click and its view to the model.
            this.value.onRecertification(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.frameContainerVisibility
        flag 2 (0x4L): viewModel.linearVerifiedSusscesVisibility
        flag 3 (0x8L): viewModel.linearEnterpriseVisibility
        flag 4 (0x10L): viewModel.companyName
        flag 5 (0x20L): viewModel.enterpriseCreditCode
        flag 6 (0x40L): viewModel.registeredAddress
        flag 7 (0x80L): viewModel.typeCertificate
        flag 8 (0x100L): viewModel.timeCertificate
        flag 9 (0x200L): viewModel.linearPersonalVisibility
        flag 10 (0x400L): viewModel.actualName
        flag 11 (0x800L): viewModel.idCard
        flag 12 (0x1000L): viewModel.frameUnderReviewVisibility
        flag 13 (0x2000L): viewModel.frameAuditFailureVisibility
        flag 14 (0x4000L): viewModel.auditFailureMessage
        flag 15 (0x8000L): null
    flag mapping end*/
    //end
}
