/*
 * Gives typed access to the seven views of the activity_friend_request_message layout: a request
 * text field, a back image, the root ConstraintLayout, a send container and three text views.
 * Static inflate and bind methods create instances. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads that take an Object, and
 * those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource
 * id. The fields are final, so the views a binding refers to never change after construction.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

/**
 * Abstract, so callers reach a concrete instance only through the static factories, typed as this
 * class.
 */
public abstract class ActivityFriendRequestMessageBinding extends ViewDataBinding {
  @NonNull
  public final EditText editRequest;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ConstraintLayout linearHide;

  @NonNull
  public final LinearLayout linearSendRequest;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView txtSendFriendRequest;

  @NonNull
  public final TextView txtSendRequest;

  /**
   * A subclass must pass every view in exactly this order. _localFieldCount goes straight to
   * ViewDataBinding to size its table of observed fields.
   */
  protected ActivityFriendRequestMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editRequest, ImageView imageBack,
      ConstraintLayout linearHide, LinearLayout linearSendRequest, TextView textView10,
      TextView txtSendFriendRequest, TextView txtSendRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editRequest = editRequest;
    this.imageBack = imageBack;
    this.linearHide = linearHide;
    this.linearSendRequest = linearSendRequest;
    this.textView10 = textView10;
    this.txtSendFriendRequest = txtSendFriendRequest;
    this.txtSendRequest = txtSendRequest;
  }

  @NonNull
  public static ActivityFriendRequestMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root at once. If it is false, root, which
    // may be null, only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFriendRequestMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_friend_request_message through the given inflater
    // and returns the binding attached to the new root, cast to this type.
    return ViewDataBinding.<ActivityFriendRequestMessageBinding>inflateInternal(inflater, R.layout.activity_friend_request_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendRequestMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityFriendRequestMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result has no parent layout parameters until the caller adds
    // getRoot() to a container.
    return ViewDataBinding.<ActivityFriendRequestMessageBinding>inflateInternal(inflater, R.layout.activity_friend_request_message, null, false, component);
  }

  public static ActivityFriendRequestMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFriendRequestMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout. ViewDataBinding.bind picks the binding class
    // by the layout id, and the cast expects this type.
    return (ActivityFriendRequestMessageBinding)bind(component, view, R.layout.activity_friend_request_message);
  }
}
