/*
 * Holds final references to eleven views of the activity_send_invitb layout: an EditText, a
 * HorizontalScrollView, three container layouts, five TextViews and a plain View. The static
 * inflate methods create the layout, optionally under a parent, and bind wraps a root that is
 * already inflated. The overloads without a component argument supply DataBindingUtil's default
 * component and forward to the deprecated ones. A subclass supplies every view once through the
 * protected constructor, because all fields are final.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySendInvitbBinding extends ViewDataBinding {
  /**
   * Exposed as a plain EditText, so listeners and text access go through the standard widget API.
   */
  @NonNull
  public final EditText editText;

  /**
   * Scrolls its content horizontally; code that adds children must add them to its single direct
   * child, because a HorizontalScrollView allows only one.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearMessage;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtSend;

  @NonNull
  public final TextView txtTitle;

  /**
   * Declared as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * The parameters follow alphabetical order of field name. The five TextViews come consecutively,
   * so swapping any two would compile but bind the wrong views.
   */
  protected ActivitySendInvitbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, HorizontalScrollView horizontalScrollView, LinearLayout linearContent,
      LinearLayout linearMessage, RelativeLayout relativeContent, TextView textView,
      TextView textView9, TextView txtClose, TextView txtSend, TextView txtTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.horizontalScrollView = horizontalScrollView;
    this.linearContent = linearContent;
    this.linearMessage = linearMessage;
    this.relativeContent = relativeContent;
    this.textView = textView;
    this.textView9 = textView9;
    this.txtClose = txtClose;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivitySendInvitbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendInvitbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_send_invitb. When attachToRoot is true the tree joins root, and a
    // null root leaves the XML root's layout params unresolved.
    return ViewDataBinding.<ActivitySendInvitbBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_send_invitb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendInvitbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendInvitbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller adds the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivitySendInvitbBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_send_invitb, null, false, component);
  }

  public static ActivitySendInvitbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendInvitbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_send_invitb layout.
    return (ActivitySendInvitbBinding)bind(component, view, com.velrevex.app.R.layout.activity_send_invitb);
  }
}
