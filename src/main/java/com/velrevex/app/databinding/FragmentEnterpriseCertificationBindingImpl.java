/*
 * Keeps the enterprise certification screen in sync with its view model, showing three text
 * properties in ClearEditText fields, a boolean in a checkbox and an image URL through GlideUtils,
 * and routing three clicks to model methods. Text typed into the fields flows back through inverse
 * listeners that call the model's setters. Pending work is a bit set in mDirtyFlags. setViewModel,
 * invalidateAll and onChangeViewModel set bits under the object lock and request a rebind.
 * executeBindings then takes and clears the bits and refreshes only the views whose masks
 * intersect them. Bit 0x40, set by invalidateAll, also causes the text watchers to be installed.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEnterpriseCertificationBindingImpl extends FragmentEnterpriseCertificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views to map, mapBindings fills the bindings
        // array only from the views tagged for binding expressions.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.velrevex.app.view.ClearEditText mboundView1;
    @NonNull
    private final com.velrevex.app.view.ClearEditText mboundView2;
    @NonNull
    private final com.velrevex.app.view.ClearEditText mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private OnClickListenerImpl mViewModelOnUploadImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnProtocolAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnSubmitReviewAndroidViewViewOnClickListener;

    public FragmentEnterpriseCertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns 9 slots, indices 0 to 8; index 6 goes to the
        // checkbox field in the superclass and the others fill the mboundView fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEnterpriseCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which setViewModel registers the view model in, so its property
        // changes arrive in onFieldChange with localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then ties this binding to the root view.
        this.checkVerfied.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velrevex.app.view.ClearEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.velrevex.app.view.ClearEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.velrevex.app.view.ClearEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled and the watchers are attached without
        // waiting for a model to be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every view mask in executeBindings (0x43, 0x61, 0x41,
                // 0x45, 0x51, 0x49) contains 0x40, so this one bit still refreshes all views, and
                // the discarded bits lose nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit is a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (33 == variableId) {
            setViewModel((com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel ViewModel) {
        // Moves observation in slot 0 from the previous model to this one, so only the current
        // model's notifications set dirty bits.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is odd, so it intersects every view mask, and a new model (or null)
            // refreshes all views. It does not reinstall the watchers, because 0x40 stays clear.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel variable changed, then the rebind is
        // requested.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false, so no rebind is scheduled for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel ViewModel, int fieldId) {
        // any property
        if (fieldId == 0) {
            // A whole-object notification is treated like a new model: bit 0x1 makes the next pass
            // reread every property.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // companyName
        else if (fieldId == 7) {
            synchronized(this) {
                    // Example: a companyName change sets 0x2, and of the masks only 0x43 contains
                    // it, so only mboundView1's text is rewritten on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // enterpriseCreditCode
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // registeredAddress
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // imageBusinessLicenseUrl
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // checkVerfied
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Returning false for an unrecognised property tells ViewDataBinding that nothing here
        // depends on it, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a change arriving during this
        // pass sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCompanyName = null;
        boolean viewModelCheckVerfied = false;
        android.view.View.OnClickListener viewModelOnUploadImageAndroidViewViewOnClickListener = null;
        java.lang.String viewModelEnterpriseCreditCode = null;
        com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnProtocolAndroidViewViewOnClickListener = null;
        java.lang.String viewModelImageBusinessLicenseUrl = null;
        java.lang.String viewModelRegisteredAddress = null;
        com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel viewModelOnSubmitReviewAndroidViewViewOnClickListenerViewModel = null;
        com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel viewModelOnUploadImageAndroidViewViewOnClickListenerViewModel = null;
        android.view.View.OnClickListener viewModelOnSubmitReviewAndroidViewViewOnClickListener = null;
        com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel viewModelOnProtocolAndroidViewViewOnClickListenerViewModel = null;

        // 0x7f covers all seven flags, so a pass with no flag set reads nothing from the model.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x43L) != 0) {

                // With a null model every local keeps its default: the strings stay null, the
                // checkbox value stays false and the listeners stay null. The views are then
                // cleared, unchecked and left without click handlers.
                if (viewModel != null) {
                    // read viewModel.companyName
                    viewModelCompanyName = viewModel.getCompanyName();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.checkVerfied
                    viewModelCheckVerfied = viewModel.isCheckVerfied();
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onUploadImage
                    viewModelOnUploadImageAndroidViewViewOnClickListenerViewModel = viewModel;
                    // Each listener object is created once and reused; setValue only retargets it
                    // at the current model, so changing models allocates nothing new.
                    if (mViewModelOnUploadImageAndroidViewViewOnClickListener == null) {
                        mViewModelOnUploadImageAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnUploadImageAndroidViewViewOnClickListener = mViewModelOnUploadImageAndroidViewViewOnClickListener.setValue(viewModelOnUploadImageAndroidViewViewOnClickListenerViewModel);

                    // read viewModel::onProtocol
                    viewModelOnProtocolAndroidViewViewOnClickListenerViewModel = viewModel;
                    if (mViewModelOnProtocolAndroidViewViewOnClickListener == null) {
                        mViewModelOnProtocolAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelOnProtocolAndroidViewViewOnClickListener = mViewModelOnProtocolAndroidViewViewOnClickListener.setValue(viewModelOnProtocolAndroidViewViewOnClickListenerViewModel);

                    // read viewModel::onSubmitReview
                    viewModelOnSubmitReviewAndroidViewViewOnClickListenerViewModel = viewModel;
                    if (mViewModelOnSubmitReviewAndroidViewViewOnClickListener == null) {
                        mViewModelOnSubmitReviewAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    viewModelOnSubmitReviewAndroidViewViewOnClickListener = mViewModelOnSubmitReviewAndroidViewViewOnClickListener.setValue(viewModelOnSubmitReviewAndroidViewViewOnClickListenerViewModel);
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enterpriseCreditCode
                    viewModelEnterpriseCreditCode = viewModel.getEnterpriseCreditCode();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageBusinessLicenseUrl
                    viewModelImageBusinessLicenseUrl = viewModel.getImageBusinessLicenseUrl();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.registeredAddress
                    viewModelRegisteredAddress = viewModel.getRegisteredAddress();
                }
            }
        }
        // 0x61 is checkVerfied (0x20), viewModel (0x1) and the first pass (0x40).
        if ((dirtyFlags & 0x61L) != 0) {

            // The checkbox is model-to-view only here: this class installs no listener that writes
            // the checked state back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkVerfied, viewModelCheckVerfied);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The adapter leaves the field alone when the text is already equal. Because of this,
            // a write-back from typing does not reset the cursor or fire the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCompanyName);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // These watchers run only when 0x40 is set, which only invalidateAll does. Later model
            // or property changes therefore leave the installed watchers in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEnterpriseCreditCode);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelRegisteredAddress);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // With a null model these calls pass null, removing click handling from all three
            // views together.
            this.mboundView4.setOnClickListener(viewModelOnUploadImageAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnProtocolAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(viewModelOnSubmitReviewAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Runs when the URL property or the model changes, and on the first pass; a null model
            // passes a null URL.
            com.velrevex.app.utils.GlideUtils.loadImage(this.mboundView5, viewModelImageBusinessLicenseUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.companyName
        flag 2 (0x4L): viewModel.enterpriseCreditCode
        flag 3 (0x8L): viewModel.registeredAddress
        flag 4 (0x10L): viewModel.imageBusinessLicenseUrl
        flag 5 (0x20L): viewModel.checkVerfied
        flag 6 (0x40L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel value;
        public OnClickListenerImpl setValue(com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel value) {
            this.value = value;
            // Returning null for a null model lets callers install no listener at all, instead of
            // one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model stored by the most recent setValue; the listener is only installed
            // when that model was non-null.
            this.value.onUploadImage(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel value;
        public OnClickListenerImpl1 setValue(com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same retargeting pattern as the upload listener, but forwards to onProtocol.
            this.value.onProtocol(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel value;
        public OnClickListenerImpl2 setValue(com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to onSubmitReview on the model last passed to setValue.
            this.value.onSubmitReview(arg0);
        }
    }
    /**
     * Runs when the text watcher on mboundView1 reports an edit. It reads the field's current text
     * and passes it to setCompanyName on the model current at that moment. When no model is set,
     * the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName
            //         is viewModel.setCompanyName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel viewModel = mViewModel;



            // mViewModel is read at callback time, not captured earlier, so edits always reach the
            // current model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCompanyName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as for the company name, taking the text of mboundView2 into
     * setEnterpriseCreditCode.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.enterpriseCreditCode
            //         is viewModel.setEnterpriseCreditCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEnterpriseCreditCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back again, taking the text of mboundView3 into setRegisteredAddress.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.registeredAddress
            //         is viewModel.setRegisteredAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setRegisteredAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
}
