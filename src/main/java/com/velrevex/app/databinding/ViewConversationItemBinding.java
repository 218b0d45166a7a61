/*
 * Declares the data-binding class for the conversation item layout, exposing one ImageView, one
 * LinearLayout and four TextViews from it. Inflate and bind go through ViewDataBinding with
 * R.layout.view_conversation_item. The concrete subclass the library creates assigns the fields
 * through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil's default component and otherwise behave like the deprecated ones they call.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public abstract class ViewConversationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final TextView txtIcon;

  @NonNull
  public final TextView txtMsgDetails;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView txtTime;

  /**
   * Only subclasses call this; the six views must be passed in parameter order, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, LinearLayout linearContent, TextView txtIcon, TextView txtMsgDetails,
      TextView txtNickName, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.linearContent = linearContent;
    this.txtIcon = txtIcon;
    this.txtMsgDetails = txtMsgDetails;
    this.txtNickName = txtNickName;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ViewConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates view_conversation_item and returns its binding; with attachToRoot
    // true, the new view is also added to root.
    return ViewDataBinding.<ViewConversationItemBinding>inflateInternal(inflater, R.layout.view_conversation_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the item unattached and without layout parameters from a
    // parent, so the caller must add it.
    return ViewDataBinding.<ViewConversationItemBinding>inflateInternal(inflater, R.layout.view_conversation_item, null, false, component);
  }

  public static ViewConversationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ViewConversationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // down to this type.
    return (ViewConversationItemBinding)bind(component, view, R.layout.view_conversation_item);
  }
}
