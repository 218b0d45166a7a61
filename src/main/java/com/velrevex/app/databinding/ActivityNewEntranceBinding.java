/*
 * Gives typed access to six views of the activity_new_entrance layout and holds an
 * EntranceViewModel that a subclass sets through setViewModel. Each static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * The overloads without a component argument use DataBindingUtil's default component.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.EntranceViewModel;
import com.velrevex.app.view.CycleViewPager;

@SuppressWarnings("deprecation")
public abstract class ActivityNewEntranceBinding extends ViewDataBinding {

    @NonNull
    public final Button btnJoin;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final CycleViewPager cycleView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final View viewStatus;

    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as it is.
     */
    @Bindable
    protected EntranceViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for the
     * subclass's registrations.
     */
    protected ActivityNewEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnJoin, Button btnLogin, ConstraintLayout container, CycleViewPager cycleView,
            FrameLayout frameLayout, View viewStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnJoin = btnJoin;
        this.btnLogin = btnLogin;
        this.container = container;
        this.cycleView = cycleView;
        this.frameLayout = frameLayout;
        this.viewStatus = viewStatus;
    }

    public abstract void setViewModel(@Nullable EntranceViewModel viewModel);

    @Nullable
    public EntranceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNewEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_new_entrance under root, attaching it only when attachToRoot is true,
        // and returns the binding for the inflated tree.
        return ViewDataBinding.<ActivityNewEntranceBinding>inflateInternal(inflater, R.layout.activity_new_entrance, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityNewEntranceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityNewEntranceBinding>inflateInternal(inflater, R.layout.activity_new_entrance, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_new_entrance. The cast in the overload
     * below expects a binding of this type for that layout.
     */
    public static ActivityNewEntranceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityNewEntranceBinding)bind(component, view, R.layout.activity_new_entrance);
    }
}
