/*
 * Exposes the seven views of the activity_new_user_setting layout, a title bar with a back image
 * and several text rows such as cache size, clear cache, login password and logout, as public
 * final fields. Inflate overloads create the view tree through ViewDataBinding.inflateInternal
 * with that layout id, and bind overloads wrap an existing tree through ViewDataBinding.bind. The
 * overloads without a component argument pass DataBindingUtil's default component. A subclass must
 * supply every view through the protected constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

/**
 * Fields are set once and marked non-null; the layout must contain a view for each one.
 */
public abstract class ActivityNewUserSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final RelativeLayout relativeLayoutTitleBar;
    @NonNull
    public final TextView txtCacheSize;
    @NonNull
    public final TextView txtClearCache;
    @NonNull
    public final TextView txtLoginPassword;
    @NonNull
    public final TextView txtLogout;
    @NonNull
    public final TextView txtWeChatTitle;

    /**
     * Five parameters are TextView, so the compiler cannot catch a swap between txtCacheSize,
     * txtClearCache, txtLoginPassword, txtLogout and txtWeChatTitle; only argument order decides
     * which field gets which view.
     */
    protected ActivityNewUserSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView imageBack, RelativeLayout relativeLayoutTitleBar,
        TextView txtCacheSize, TextView txtClearCache, TextView txtLoginPassword, TextView txtLogout,
        TextView txtWeChatTitle) {
        // _localFieldCount is the number of observed fields the parent tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.relativeLayoutTitleBar = relativeLayoutTitleBar;
        this.txtCacheSize = txtCacheSize;
        this.txtClearCache = txtClearCache;
        this.txtLoginPassword = txtLoginPassword;
        this.txtLogout = txtLogout;
        this.txtWeChatTitle = txtWeChatTitle;
    }

    @NonNull
    public static ActivityNewUserSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching when attachToParent is true; parent also gives the root its layout params.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewUserSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // Inflates activity_new_user_setting and returns the binding created for it.
        return ViewDataBinding.<ActivityNewUserSettingBinding>inflateInternal(inflater, R.layout.activity_new_user_setting, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityNewUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewUserSettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The returned root is detached, so the caller must place it, for example with
        // setContentView.
        return ViewDataBinding.<ActivityNewUserSettingBinding>inflateInternal(inflater, R.layout.activity_new_user_setting, null, false, component);
    }
    public static ActivityNewUserSettingBinding bind(@NonNull View view) {
        // For a tree already inflated from activity_new_user_setting.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to activity_new_user_setting.
        return (ActivityNewUserSettingBinding)bind(component, view, R.layout.activity_new_user_setting);
    }
}
