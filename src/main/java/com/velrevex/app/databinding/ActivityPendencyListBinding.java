/*
 * Exposes the views of the activity_pendency_list layout as public final fields: a back image, a
 * title, an add-friend text, a SwipeRecyclerView list and a placeholder block with its own image.
 * Static inflate overloads create the tree through ViewDataBinding.inflateInternal, and bind
 * overloads wrap an existing tree through ViewDataBinding.bind, each with the
 * activity_pendency_list id. Overloads without a component use DataBindingUtil's default.
 * ActivityPendencyListBindingImpl fills the fields through the protected constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The root view is not among these fields; frameLayout is a child view.
 */
public abstract class ActivityPendencyListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imagePlaceholder;
    @NonNull
    public final LinearLayout placeholder;
    @NonNull
    public final SwipeRecyclerView recyclerView;
    @NonNull
    public final TextView txtAddFriend;
    @NonNull
    public final TextView txtTitle;

    /**
     * Positional arguments; imageBack and imagePlaceholder are both ImageView, and txtAddFriend
     * and txtTitle are both TextView, so a swap compiles but binds the wrong view.
     */
    protected ActivityPendencyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frameLayout, ImageView imageBack, ImageView imagePlaceholder,
        LinearLayout placeholder, SwipeRecyclerView recyclerView, TextView txtAddFriend,
        TextView txtTitle) {
        // _localFieldCount is passed straight to the parent; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageBack = imageBack;
        this.imagePlaceholder = imagePlaceholder;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.txtAddFriend = txtAddFriend;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ActivityPendencyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component; attachToParent controls whether the root joins
        // parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPendencyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object component) {
        // Inflates activity_pendency_list and returns the binding created for it.
        return ViewDataBinding.<ActivityPendencyListBinding>inflateInternal(inflater, R.layout.activity_pendency_list, parent, attachToParent, component);
    }
    @NonNull
    public static ActivityPendencyListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPendencyListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the root gets no layout params from a container.
        return ViewDataBinding.<ActivityPendencyListBinding>inflateInternal(inflater, R.layout.activity_pendency_list, null, false, component);
    }
    public static ActivityPendencyListBinding bind(@NonNull View view) {
        // For a view already inflated from activity_pendency_list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPendencyListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is activity_pendency_list.
        return (ActivityPendencyListBinding)bind(component, view, R.layout.activity_pendency_list);
    }
}
