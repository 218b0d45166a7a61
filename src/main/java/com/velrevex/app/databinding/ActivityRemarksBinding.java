/*
 * Gives typed access to six views of the activity_remarks layout: a LinearLayout container, a
 * title-bar RelativeLayout, an ImageView, two TextViews and an EditText. An instance comes from a
 * static inflate method, which builds the layout, or from bind, which wraps a view that is already
 * inflated. Each overload without a component argument passes DataBindingUtil's default component
 * to its deprecated sibling, so both paths reach the same ViewDataBinding call. A subclass must
 * supply every view to the protected constructor, because the fields are final.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRemarksBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the concrete binding's array, so this is the layout's root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editRemarks;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * The view parameters are in alphabetical order of field name, so a subclass must pass them in
   * exactly this order. Swapping the two TextViews would still compile but would bind the wrong
   * views.
   */
  protected ActivityRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, EditText editRemarks, ImageView imageBack,
      RelativeLayout relativeLayoutTitleBar, TextView txtCancle, TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editRemarks = editRemarks;
    this.imageBack = imageBack;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.txtCancle = txtCancle;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  @NonNull
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_remarks. When attachToRoot is true the new tree is added under
    // root. A null root means the XML root's layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityRemarksBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_remarks, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityRemarksBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_remarks, null, false, component);
  }

  public static ActivityRemarksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRemarksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_remarks layout.
    return (ActivityRemarksBinding)bind(component, view, com.velrevex.app.R.layout.activity_remarks);
  }
}
