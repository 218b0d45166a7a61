/*
 * Keeps the verification screen's views in step with a VerifiedViewModel. The binding observes the
 * model and records each changed property as a bit in mDirtyFlags. On the next pass,
 * executeBindings reads only the properties whose bits are set and pushes them into the back
 * button, the two radio buttons, the radio group and the view pager. In the other direction, two
 * inverse listeners copy the radio buttons' checked state back into the model. The constructor
 * must run invalidateAll so that the first pass sees bit 0x80 and installs those listeners.
 */
package com.velrevex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.VerifiedViewModel;

public class ActivityVerifiedBindingImpl extends ActivityVerifiedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar views are found by ID, in slots 6 and 7. Slot 0 is the root and slots
        // 1 to 5 are the bound views found by their tags, for 8 slots in all.
        sViewsWithIds.put(R.id.relativeLayoutTitleBar, 6);
        sViewsWithIds.put(R.id.txtWeChatTitle, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means the model was replaced or all its properties changed. Bits 0x2 to 0x40 stand
     * for single model properties (fieldIds 24, 26, 10, 9, 12, 25), and 0x80 means full
     * invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private OnClickListenerImpl mVerifiedViewModelOnBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener radioEnterpriseCertificationandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isEnterpriseCertificationCheck()
            //         is viewModel.setEnterpriseCertificationCheck((boolean) m)
            boolean viewModelEnterpriseCertificationCheck = radioEnterpriseCertification.isChecked();
            // viewModel null check
            VerifiedViewModel verifiedViewModel = mVerifiedViewModel;
            if (verifiedViewModel != null) {
                // fire setter
                verifiedViewModel.setEnterpriseCertificationCheck(viewModelEnterpriseCertificationCheck);
            }
        }
    };
    /**
     * Counterpart for the personal authentication button, and it likewise does nothing while no
     * model is set.
     */
    private androidx.databinding.InverseBindingListener radioPersonalAuthenticationandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.isPersonalAuthenticationCheck()
            //         is viewModel.setPersonalAuthenticationCheck((boolean) m)
            boolean viewModelPersonalAuthenticationCheck = radioPersonalAuthentication.isChecked();
            // viewModel null check
            VerifiedViewModel verifiedViewModel = mVerifiedViewModel;
            if (verifiedViewModel != null) {
                // fire setter
                verifiedViewModel.setPersonalAuthenticationCheck(viewModelPersonalAuthenticationCheck);
            }
        }
    };

    public ActivityVerifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVerifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which holds the observed view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the tags by which mapBindings located these views.
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioEnterpriseCertification.setTag(null);
        this.radioGroup.setTag(null);
        this.radioPersonalAuthentication.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x80, and every mask tested in executeBindings includes 0x80. The
                // next pass therefore refreshes all views and also installs the inverse listeners,
                // which no other bit does.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // 31 is the id this binding uses for the view model variable, the same id passed to
        // notifyPropertyChanged; any other id is reported as not set.
        if (31 == variableId) {
            setVerifiedViewModel((VerifiedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVerifiedViewModel(@Nullable VerifiedViewModel VerifiedViewModel) {
        // Moves observation from the previous model to this one under local field 0, so its
        // property changes arrive in onFieldChange.
        updateRegistration(0, VerifiedViewModel);
        this.mVerifiedViewModel = VerifiedViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings except the listener-only mask 0x80, so a
            // new model refreshes every view that depends on the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the model registered in setVerifiedViewModel; no other field is
            // observed.
            case 0 :
                return onChangeVerifiedViewModel((VerifiedViewModel) object, fieldId);
        }
        return false;
    }
    // Maps each changed view model property id to its dirty flag bit
    private boolean onChangeVerifiedViewModel(VerifiedViewModel VerifiedViewModel, int fieldId) {
        // fieldId 0 stands for a change to the whole model, so it sets the same bit as replacing
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids set no bit and return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives
            // during this pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<androidx.fragment.app.Fragment> fragments = null;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener onPageChangeListener = null;
        com.velrevex.app.ui.viewmodel.VerifiedViewModel viewModel = mVerifiedViewModel;
        boolean enterpriseCertificationCheck = false;
        boolean personalAuthenticationCheck = false;
        int currentItem = 0;
        android.widget.RadioGroup.OnCheckedChangeListener onCheckedChangeListener = null;
        OnClickListenerImpl viewModelOnBackAndroidViewViewOnClickListener = null;

        // 0xff is the union of all eight bits; with none set there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xe1 is 0x1, 0x20, 0x40 and 0x80. The fragments and page listener are read together
            // because both go to bindAdapter in one call, so a change in either reloads both.
            if ((dirtyFlags & 0xe1L) != 0) {
                    // read viewModel != null
                    if (viewModel != null) {
                        // read viewModel.getFragments()
                        fragments = viewModel.getFragments();
                        // read viewModel.getOnPageChangeListener()
                        onPageChangeListener = viewModel.getOnPageChangeListener();
                    }
            }
            if ((dirtyFlags & 0x81L) != 0) {



                    // For example, after setVerifiedViewModel dirtyFlags is 0x1, and 0x1 & 0x81 is
                    // nonzero, so the cached listener is pointed at the new model. With no model
                    // this stays null, and the back button's listener is removed below.
                    if (viewModel != null) {
                        // read viewModel::onBack
                        viewModelOnBackAndroidViewViewOnClickListener = (((mVerifiedViewModelOnBackAndroidViewViewOnClickListener == null) ? (mVerifiedViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVerifiedViewModelOnBackAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getCurrentItem()
                        currentItem = viewModel.getCurrentItem();
                    }
            }
            // Worked example: if only isPersonalAuthenticationCheck changes (fieldId 26),
            // dirtyFlags is 0x4. Of the masks here only 0x85 shares that bit, so this read and the
            // personal button's setChecked are the only work done.
            if ((dirtyFlags & 0x85L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isPersonalAuthenticationCheck()
                        personalAuthenticationCheck = viewModel.isPersonalAuthenticationCheck();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getOnCheckedChangeListener()
                        onCheckedChangeListener = viewModel.getOnCheckedChangeListener();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEnterpriseCertificationCheck()
                        enterpriseCertificationCheck = viewModel.isEnterpriseCertificationCheck();
                    }
            }
        }
        // When the model is null, the matching blocks below apply the defaults: null listeners,
        // unchecked buttons and item 0.
        if ((dirtyFlags & 0x81L) != 0) {

            this.imageBack.setOnClickListener(viewModelOnBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioEnterpriseCertification, enterpriseCertificationCheck);
        }
        // Runs only on a full invalidation. Passing null leaves the inverse listener as the
        // buttons' only checked-change callback.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioEnterpriseCertification, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioEnterpriseCertificationandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.radioPersonalAuthentication, (android.widget.CompoundButton.OnCheckedChangeListener)null, radioPersonalAuthenticationandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            com.velrevex.app.ui.viewmodel.VerifiedViewModel.checkedChangeListener(this.radioGroup, onCheckedChangeListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioPersonalAuthentication, personalAuthenticationCheck);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.velrevex.app.ui.viewmodel.VerifiedViewModel.currentItem(this.viewPager, currentItem);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            com.velrevex.app.ui.viewmodel.VerifiedViewModel.bindAdapter(this.viewPager, fragments, onPageChangeListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VerifiedViewModel value;
        public OnClickListenerImpl setValue(VerifiedViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller installs no listener for a missing
            // model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onBack.
            this.value.onBack(arg0); 
        }
    }
}
