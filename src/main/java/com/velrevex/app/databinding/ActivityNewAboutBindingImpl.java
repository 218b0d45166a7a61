/*
 * Connects the About layout to an AboutViewModel: the version text view and three click listeners,
 * for back, privacy policy and service agreement. mDirtyFlags records what changed. Bit 0x1 means
 * the model was replaced, 0x2 means its version changed, and 0x4 means a full invalidate.
 * setAboutViewModel and onChangeAboutViewModel set these bits, and executeBindings reads and
 * clears them to decide which views to refresh. The three listener classes are kept and re-pointed
 * at each new model rather than recreated.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.AboutViewModel;

public class ActivityNewAboutBindingImpl extends ActivityNewAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two views without expressions are looked up by id here. Slot 0 is the root,
        // slots 1 to 4 hold the views the constructor clears tags on, and 7 is the total slot
        // count.
        sViewsWithIds.put(R.id.relativeLayoutTitleBar, 5);
        sViewsWithIds.put(R.id.txtWeChatTitle, 6);
    }

    /**
     * Created on first need in executeBindings and then reused. setValue re-targets each one at
     * the current model.
     */
    private OnClickListenerImpl2 mAboutViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mAboutViewModelOnPrivacyPolicyAndroidViewViewOnClickListener;
    private OnClickListenerImpl mAboutViewModelOnServiceAgreementAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityNewAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model registered as field 0, is observed for changes.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        this.imageBack.setTag((Object) null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.txtPrivacyPolicy.setTag((Object) null);
        this.txtServiceAgreement.setTag((Object) null);
        this.txtVersion.setTag((Object) null);
        this.setRootTag(root);
        // Sets 0x4, which falls inside both masks in executeBindings, so the first pass sets the
        // text and all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of aboutViewModel
        if (1 == variableId) {
            setAboutViewModel((com.velrevex.app.ui.viewmodel.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAboutViewModel(@Nullable com.velrevex.app.ui.viewmodel.AboutViewModel AboutViewModel) {
        // Observes the new model as local field 0, so its change notices reach onFieldChange.
        // Passing null stops observing.
        updateRegistration(0, AboutViewModel);
        this.mAboutViewModel = AboutViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setAboutViewModel. No other field is
        // observed.
        switch (localFieldId) {
            case 0 :
                return onChangeAboutViewModel((AboutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAboutViewModel(AboutViewModel AboutViewModel, int fieldId) {
        // whole view model changed
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // field id of version
        else if (fieldId == 32) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. Any change that
            // arrives during this pass then sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutViewModelVersion = null;
        com.velrevex.app.ui.viewmodel.AboutViewModel aboutViewModel = mAboutViewModel;
        android.view.View.OnClickListener aboutViewModelOnServiceAgreementAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener aboutViewModelOnPrivacyPolicyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener aboutViewModelOnBackAndroidViewViewOnClickListener = null;

        // Mask 0x7 accepts any of the three bits. For example, a version change alone (0x2)
        // re-reads the version here.
        if ((dirtyFlags & 0x7L) != 0) {

                if (aboutViewModel != null) {
                    // read aboutViewModel.version
                    aboutViewModelVersion = aboutViewModel.getVersion();
                }
        }
        // Mask 0x5 covers only a model swap or a full invalidate. A version-only change, 0x2 & 0x5
        // = 0, leaves the click listeners as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model all three locals stay null, so the calls below remove the
                // click listeners.
                if (aboutViewModel != null) {
                    // read (aboutViewModel)::onServiceAgreement
                    aboutViewModelOnServiceAgreementAndroidViewViewOnClickListener = (((mAboutViewModelOnServiceAgreementAndroidViewViewOnClickListener == null) ? (mAboutViewModelOnServiceAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAboutViewModelOnServiceAgreementAndroidViewViewOnClickListener).setValue(aboutViewModel));
                    // read (aboutViewModel)::onPrivacyPolicy
                    aboutViewModelOnPrivacyPolicyAndroidViewViewOnClickListener = (((mAboutViewModelOnPrivacyPolicyAndroidViewViewOnClickListener == null) ? (mAboutViewModelOnPrivacyPolicyAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAboutViewModelOnPrivacyPolicyAndroidViewViewOnClickListener).setValue(aboutViewModel));
                    // read (aboutViewModel)::onBack
                    aboutViewModelOnBackAndroidViewViewOnClickListener = (((mAboutViewModelOnBackAndroidViewViewOnClickListener == null) ? (mAboutViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mAboutViewModelOnBackAndroidViewViewOnClickListener).setValue(aboutViewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageBack.setOnClickListener(aboutViewModelOnBackAndroidViewViewOnClickListener);
            this.txtPrivacyPolicy.setOnClickListener(aboutViewModelOnPrivacyPolicyAndroidViewViewOnClickListener);
            this.txtServiceAgreement.setOnClickListener(aboutViewModelOnServiceAgreementAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null version, from a null model, is passed through unchanged to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVersion, aboutViewModelVersion);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AboutViewModel value;
        /**
         * Returns null for a null model so the view gets no listener. Otherwise it returns this
         * same cached instance, now pointing at the new model.
         */
        public OnClickListenerImpl setValue(AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model held from the last setValue.
            value.onServiceAgreement(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AboutViewModel value;
        public OnClickListenerImpl1 setValue(AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onPrivacyPolicy(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AboutViewModel value;
        public OnClickListenerImpl2 setValue(AboutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBack(arg0); 
        }
    }
}
