/*
 * Typed holder for the views of the activity_user_details_more layout: two AnimSwitch views plus
 * text, image and title-bar views. Instances come only from the static inflate and bind methods,
 * which pass through ViewDataBinding to a subclass that finds each view and calls the protected
 * constructor. The overloads without a component fetch DataBindingUtil's default one and delegate.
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
import com.velrevex.app.view.AnimSwitch;

@SuppressWarnings("unchecked")
public abstract class ActivityUserDetailsMoreBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final AnimSwitch checkNoInterruptions;

  @NonNull
  public final AnimSwitch checkTop;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final TextView txtDeleteFriend;

  @NonNull
  public final TextView txtNoInterruptions;

  @NonNull
  public final TextView txtReferContact;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * Fields are filled in parameter order. The two AnimSwitch and five TextView parameters share
   * types, so an argument swap among them is not caught at compile time.
   */
  protected ActivityUserDetailsMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnimSwitch checkNoInterruptions, AnimSwitch checkTop,
      ImageView imageBack, RelativeLayout relativeLayoutTitleBar, TextView txtDeleteFriend,
      TextView txtNoInterruptions, TextView txtReferContact, TextView txtTop,
      TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkNoInterruptions = checkNoInterruptions;
    this.checkTop = checkTop;
    this.imageBack = imageBack;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.txtDeleteFriend = txtDeleteFriend;
    this.txtNoInterruptions = txtNoInterruptions;
    this.txtReferContact = txtReferContact;
    this.txtTop = txtTop;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root; otherwise
   * root, if given, only provides layout parameters.
   */
  @NonNull
  public static ActivityUserDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two component-taking overloads call ViewDataBinding directly against
    // activity_user_details_more; the others reach them with the default component.
    return ViewDataBinding.<ActivityUserDetailsMoreBinding>inflateInternal(inflater, R.layout.activity_user_details_more, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root is not in any view hierarchy.
    return ViewDataBinding.<ActivityUserDetailsMoreBinding>inflateInternal(inflater, R.layout.activity_user_details_more, null, false, component);
  }

  public static ActivityUserDetailsMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailsMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from activity_user_details_more yields a binding of this type, and the
    // cast depends on that.
    return (ActivityUserDetailsMoreBinding)bind(component, view, R.layout.activity_user_details_more);
  }
}
