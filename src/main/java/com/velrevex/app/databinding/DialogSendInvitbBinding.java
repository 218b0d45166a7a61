/*
 * Declares the data-binding class for the dialog_send_invitb layout, with public final fields for
 * twelve of its views. The static inflate and bind methods hand work to ViewDataBinding, which
 * creates the concrete subclass for this layout id. The shorter overloads fill in
 * DataBindingUtil's default component and forward to the component-taking forms. A subclass
 * supplies the view objects through the protected constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

/**
 * Abstract, so instances come only from a subclass created through inflate or bind.
 */
public abstract class DialogSendInvitbBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final FrameLayout linearBar;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearMessage;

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

  @NonNull
  public final View viewLine;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then keeps the
   * view references the subclass looked up. Their position in this list decides which field each
   * view lands in.
   */
  protected DialogSendInvitbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, EditText editText, HorizontalScrollView horizontalScrollView,
      FrameLayout linearBar, LinearLayout linearContent, LinearLayout linearMessage,
      TextView textView, TextView textView9, TextView txtClose, TextView txtSend, TextView txtTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editText = editText;
    this.horizontalScrollView = horizontalScrollView;
    this.linearBar = linearBar;
    this.linearContent = linearContent;
    this.linearMessage = linearMessage;
    this.textView = textView;
    this.textView9 = textView9;
    this.txtClose = txtClose;
    this.txtSend = txtSend;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogSendInvitbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendInvitbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_send_invitb and creates the binding for it. root
    // and attachToRoot have their usual LayoutInflater meaning.
    return ViewDataBinding.<DialogSendInvitbBinding>inflateInternal(inflater, R.layout.dialog_send_invitb, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendInvitbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent variant: forwards with the default component and ends in a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendInvitbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view tree that the caller must add to
    // a window or container.
    return ViewDataBinding.<DialogSendInvitbBinding>inflateInternal(inflater, R.layout.dialog_send_invitb, null, false, component);
  }

  public static DialogSendInvitbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSendInvitbBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is given this layout id. Its result is cast to this type, so a view
    // inflated from another layout cannot be returned here as this binding.
    return (DialogSendInvitbBinding)bind(component, view, R.layout.dialog_send_invitb);
  }
}
