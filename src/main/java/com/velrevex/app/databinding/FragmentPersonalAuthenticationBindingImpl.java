/*
 * Keeps the personal authentication form in step with its PersonalAuthenticationViewModel in both
 * directions. Model property changes arrive through onFieldChange, which sets one bit per property
 * in mDirtyFlags. A later executeBindings snapshots and clears those bits, rereads only the
 * affected getters and pushes the values into the three text fields, the checkbox, the two image
 * views and the click targets. Text typed into the three ClearEditText fields flows back through
 * the InverseBindingListener objects into the model's setters, and reusable listener holders
 * forward clicks to the current model.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPersonalAuthenticationBindingImpl extends FragmentPersonalAuthenticationBinding  {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.velrevex.app.view.ClearEditText mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.Button mboundView11;
    @NonNull
    private final com.velrevex.app.view.ClearEditText mboundView2;
    @NonNull
    private final com.velrevex.app.view.ClearEditText mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnProtocolAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnSubmitReviewAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnUploadPositiveImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnUploadNegativeImageAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.actualName
            //         is viewModel.setActualName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // With no model bound the typed text is dropped; the view keeps it but nothing stores
            // it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setActualName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView2, writing through setIdentificationNumber.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.identificationNumber
            //         is viewModel.setIdentificationNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setIdentificationNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for mboundView3, writing through setContactAddress.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.contactAddress
            //         is viewModel.setContactAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel viewModel = mViewModel;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setContactAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End To Two-Way Data Binding Listener Class

    // bits of the properties that still have to be bound; all set initially
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the twelve tagged views of root into an array indexed by binding number, which the
     * private constructor then unpacks.
     */
    public FragmentPersonalAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, slot 0, is reserved for the model that setViewModel registers; the
        // view at index 8 becomes the public checkVerfied field.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[8]
            );
        // Each view is now held in a field, so its binding tag is cleared.
        this.checkVerfied.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.velrevex.app.view.ClearEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.velrevex.app.view.ClearEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.velrevex.app.view.ClearEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Marks root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and invalidateAll narrows it to 0x80, a bit that
        // every mask in executeBindings includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing is enough, because 0x80 alone passes every check in
                // executeBindings, rereading all values and attaching the text watchers.
                mDirtyFlags = 0x80L;
        }
        // The rebind is scheduled rather than run here, so several invalidations before it
        // collapse into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from property changes that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view model variable is accepted; any other id leaves the binding untouched and
        // returns false.
        boolean variableSet = true;
        // viewModel
        if (33 == variableId) {
            setViewModel((com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel ViewModel) {
        // Moves observation from the previous model to the new one in slot 0, so onFieldChange
        // hears only from the current model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every property mask, so replacing the model rereads all of its
            // values.
            mDirtyFlags |= 0x1L;
        }
        // viewModel
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; changes from anything else report that no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets its own bit and returns true to ask for a rebind. For example,
     * id 17 sets 0x4, which later matches only the 0x85 mask and refreshes only mboundView2. Id 0
     * means all properties and sets 0x1, which matches every mask.
     */
    private boolean onChangeViewModel(com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.actualName
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.identificationNumber
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.contactAddress
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // viewModel.imagePositiveUrl
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // viewModel.imageNegativeUrl
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // viewModel.checkVerfied
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown property ids mark nothing dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change arriving while views are
        // being written sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written whenever the model is null, so a missing model clears the
        // text fields, unchecks the box, removes the click listeners and passes null image URLs.
        boolean viewModelCheckVerfied = false;
        java.lang.String viewModelImageNegativeUrl = null;
        java.lang.String viewModelActualName = null;
        java.lang.String viewModelContactAddress = null;
        android.view.View.OnClickListener viewModelOnProtocolAndroidViewViewOnClickListener = null;
        com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel viewModel = mViewModel;
        java.lang.String viewModelIdentificationNumber = null;
        android.view.View.OnClickListener viewModelOnSubmitReviewAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnUploadPositiveImageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnUploadNegativeImageAndroidViewViewOnClickListener = null;
        java.lang.String viewModelImagePositiveUrl = null;

        // 0xff covers the model bit 0x1, the six property bits 0x2 to 0x40 and the full-rebind bit
        // 0x80; if none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask joins one property bit with 0x1 and 0x80; here 0xc1 is 0x40 for
            // checkVerfied plus those two.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkVerfied
                        viewModelCheckVerfied = viewModel.isCheckVerfied();
                    }
            }
            // The listeners depend only on which model is bound, so 0x81 holds no property bit.
            if ((dirtyFlags & 0x81L) != 0) {

                    // Each holder is created once, pointed at the current model by setValue and
                    // reused on later passes.
                    if (viewModel != null) {
                        // read viewModel.onProtocol(null)
                        viewModelOnProtocolAndroidViewViewOnClickListener = (((mViewModelOnProtocolAndroidViewViewOnClickListener == null) ? (mViewModelOnProtocolAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnProtocolAndroidViewViewOnClickListener).setValue(viewModel));;
                        // read viewModel.onSubmitReview(null)
                        viewModelOnSubmitReviewAndroidViewViewOnClickListener = (((mViewModelOnSubmitReviewAndroidViewViewOnClickListener == null) ? (mViewModelOnSubmitReviewAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnSubmitReviewAndroidViewViewOnClickListener).setValue(viewModel));;
                        // read viewModel.onUploadPositiveImage(null)
                        viewModelOnUploadPositiveImageAndroidViewViewOnClickListener = (((mViewModelOnUploadPositiveImageAndroidViewViewOnClickListener == null) ? (mViewModelOnUploadPositiveImageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnUploadPositiveImageAndroidViewViewOnClickListener).setValue(viewModel));;
                        // read viewModel.onUploadNegativeImage(null)
                        viewModelOnUploadNegativeImageAndroidViewViewOnClickListener = (((mViewModelOnUploadNegativeImageAndroidViewViewOnClickListener == null) ? (mViewModelOnUploadNegativeImageAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnUploadNegativeImageAndroidViewViewOnClickListener).setValue(viewModel));;
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImageNegativeUrl()
                        viewModelImageNegativeUrl = viewModel.getImageNegativeUrl();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContactAddress()
                        viewModelContactAddress = viewModel.getContactAddress();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIdentificationNumber()
                        viewModelIdentificationNumber = viewModel.getIdentificationNumber();
                    }
            }
            // 0x83 adds 0x2, the bit onChangeViewModel sets for actualName, property id 2.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getActualName()
                        viewModelActualName = viewModel.getActualName();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImagePositiveUrl()
                        viewModelImagePositiveUrl = viewModel.getImagePositiveUrl();
                    }
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when the
        // value it shows may have changed.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkVerfied, viewModelCheckVerfied);
        }
        // TextViewBindingAdapter.setText skips the write when the text already matches, so text
        // just pushed into the model by the inverse listener is not set again.
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelActualName);
        }
        // Watchers are attached only on a full rebind, so each field gets its watcher once per
        // invalidateAll rather than on every property change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.mboundView10.setOnClickListener(viewModelOnProtocolAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(viewModelOnSubmitReviewAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnUploadPositiveImageAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(viewModelOnUploadNegativeImageAndroidViewViewOnClickListener);
            // mboundView9 and mboundView10 share one listener instance, so both run onProtocol.
            this.mboundView9.setOnClickListener(viewModelOnProtocolAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIdentificationNumber);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContactAddress);
        }
        // Loads the positive and negative image views through GlideUtils with whatever URL the
        // model returned, null included.
        if ((dirtyFlags & 0x91L) != 0) {

            com.velrevex.app.utils.GlideUtils.loadImage(this.mboundView5, viewModelImagePositiveUrl);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            com.velrevex.app.utils.GlideUtils.loadImage(this.mboundView7, viewModelImageNegativeUrl);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel value;
        /**
         * Returns null instead of itself when no model is given, so executeBindings then sets a
         * null click listener on the view.
         */
        public OnClickListenerImpl setValue(com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model most recently passed to setValue.
            this.value.onProtocol(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding clicks to onSubmitReview.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel value;
        public OnClickListenerImpl1 setValue(com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitReview(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding clicks to onUploadPositiveImage.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel value;
        public OnClickListenerImpl2 setValue(com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadPositiveImage(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding clicks to onUploadNegativeImage.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel value;
        public OnClickListenerImpl3 setValue(com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadNegativeImage(arg0); 
        }
    }
}
