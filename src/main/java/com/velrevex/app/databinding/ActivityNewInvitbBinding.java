/*
 * Exposes the views of the activity_new_invitb layout as public final fields and offers static
 * factories that create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's default
 * component. A concrete subclass, such as ActivityNewInvitbBindingImpl, supplies the views through
 * the protected constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.view.ClearEditText;

/**
 * Fields are fixed at construction and marked non-null, so a subclass must supply every view.
 */
public abstract class ActivityNewInvitbBinding extends ViewDataBinding {
    @NonNull
    public final ClearEditText editSearch;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView txtClose;
    @NonNull
    public final TextView txtSend;
    @NonNull
    public final View viewLine;

    /**
     * Arguments are positional and three of them are TextView, so swapping textView9, txtClose or
     * txtSend would still compile but would attach the wrong views.
     */
    protected ActivityNewInvitbBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText editSearch, FrameLayout frameContainer, RecyclerView recyclerView,
        TextView textView9, TextView txtClose, TextView txtSend, View viewLine) {
        // _localFieldCount sizes the parent's table of observed fields;
        // ActivityNewInvitbBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.textView9 = textView9;
        this.txtClose = txtClose;
        this.txtSend = txtSend;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ActivityNewInvitbBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the new root is added to parent; parent also supplies layout
        // params for the root.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewInvitbBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityNewInvitbBinding>inflateInternal(inflater, R.layout.activity_new_invitb, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityNewInvitbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewInvitbBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return ViewDataBinding.<ActivityNewInvitbBinding>inflateInternal(inflater, R.layout.activity_new_invitb, null, false, component);
    }
    public static ActivityNewInvitbBinding bind(@NonNull View view) {
        // For a view already inflated from activity_new_invitb, such as a view an activity has set
        // as its content.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewInvitbBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_new_invitb.
        return (ActivityNewInvitbBinding)bind(component, view, R.layout.activity_new_invitb);
    }
}
