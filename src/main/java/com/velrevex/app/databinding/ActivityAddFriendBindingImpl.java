/*
 * Wires the three clickable views of activity_add_friend to methods of an AddFriendViewModel
 * through a dirty-flag rebind cycle. setAddFriendViewModel and invalidateAll set bits in
 * mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits under the
 * object lock and, if either bit is set, reattaches the click listeners. The three listener
 * classes are created once, kept in fields and pointed at the current model with setValue, so a
 * new model reuses the same listener objects. A null model leaves every listener null, which
 * removes the click handlers.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.AddFriendViewModel;

/**
 * Binds activity_add_friend to its AddFriendViewModel: back, search by phone number and the address
 * book are its three click handlers. Dirty bit 0x1 is the view model, 0x2 is set by invalidateAll.
 */
public class ActivityAddFriendBindingImpl extends ActivityAddFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 4 and 5 are views with ids but no expressions. Indices 1 to 3 carry binding
        // expressions and are found by their layout tags instead. Index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayoutTitleBar, 4);
        sViewsWithIds.put(R.id.txtWeChatTitle, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mAddFriendViewModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mAddFriendViewModelOnPhoneNumberSearchAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mAddFriendViewModelOnAddressBookAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivityAddFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree into an array of six slots, one for each index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the view model, at local field 0, is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so they stay untagged once
        // bound.
        this.imageBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtAddressBook.setTag(null);
        this.txtPhoneNumberSearch.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding from that view
        // return this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. The all-ones starting value and any pending
                // bits collapse to 0x2, which still falls inside the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or whole-object change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the addFriendViewModel id is accepted; any other id returns false and leaves the
        // binding untouched. A value of another type fails the cast with ClassCastException.
        if (com.velrevex.app.BR.addFriendViewModel == variableId) {
            setAddFriendViewModel((com.velrevex.app.ui.viewmodel.AddFriendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddFriendViewModel(@Nullable com.velrevex.app.ui.viewmodel.AddFriendViewModel AddFriendViewModel) {
        // Registers the new model at local field 0 in place of the previous one, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, AddFriendViewModel);
        this.mAddFriendViewModel = AddFriendViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(com.velrevex.app.BR.addFriendViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddFriendViewModel((com.velrevex.app.ui.viewmodel.AddFriendViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddFriendViewModel(com.velrevex.app.ui.viewmodel.AddFriendViewModel AddFriendViewModel, int fieldId) {
        // Only a whole-object change marks the view model dirty. A notification for a single
        // property returns false and triggers no rebind, since the layout reads only the model's
        // methods.
        if (fieldId == com.velrevex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every listener in this pass targets the same model even if
        // the field is replaced during the pass.
        com.velrevex.app.ui.viewmodel.AddFriendViewModel addFriendViewModel = mAddFriendViewModel;
        android.view.View.OnClickListener addFriendViewModelOnBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener addFriendViewModelOnPhoneNumberSearchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener addFriendViewModelOnAddressBookAndroidViewViewOnClickListener = null;

        // Example: after setAddFriendViewModel(model) the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so the three listeners are fetched or created and set to model. With a null model they
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (addFriendViewModel != null) {
                // read (addFriendViewModel)::onBack
                addFriendViewModelOnBackAndroidViewViewOnClickListener = (((mAddFriendViewModelOnBackAndroidViewViewOnClickListener == null) ? (mAddFriendViewModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAddFriendViewModelOnBackAndroidViewViewOnClickListener).setValue(addFriendViewModel));
                // read (addFriendViewModel)::onPhoneNumberSearch
                addFriendViewModelOnPhoneNumberSearchAndroidViewViewOnClickListener = (((mAddFriendViewModelOnPhoneNumberSearchAndroidViewViewOnClickListener == null) ? (mAddFriendViewModelOnPhoneNumberSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAddFriendViewModelOnPhoneNumberSearchAndroidViewViewOnClickListener).setValue(addFriendViewModel));
                // read (addFriendViewModel)::onAddressBook
                addFriendViewModelOnAddressBookAndroidViewViewOnClickListener = (((mAddFriendViewModelOnAddressBookAndroidViewViewOnClickListener == null) ? (mAddFriendViewModelOnAddressBookAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mAddFriendViewModelOnAddressBookAndroidViewViewOnClickListener).setValue(addFriendViewModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.imageBack.setOnClickListener(addFriendViewModelOnBackAndroidViewViewOnClickListener);
            // This runs whenever either bit was set, so a null model also clears the listeners
            // that a previous model installed.
            this.txtAddressBook.setOnClickListener(addFriendViewModelOnAddressBookAndroidViewViewOnClickListener);
            this.txtPhoneNumberSearch.setOnClickListener(addFriendViewModelOnPhoneNumberSearchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AddFriendViewModel value;
        /**
         * Returns null for a null value so the caller installs no listener. Otherwise it returns
         * this same instance, now pointed at value.
         */
        public OnClickListenerImpl setValue(AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onBack. value is non-null here because a
            // listener is installed only after setValue has received a model.
            this.value.onBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private AddFriendViewModel value;
        public OnClickListenerImpl1 setValue(AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding as OnClickListenerImpl, but to onPhoneNumberSearch.
            this.value.onPhoneNumberSearch(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AddFriendViewModel value;
        public OnClickListenerImpl2 setValue(AddFriendViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding, but to onAddressBook.
            this.value.onAddressBook(arg0); 
        }
    }
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addFriendViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
