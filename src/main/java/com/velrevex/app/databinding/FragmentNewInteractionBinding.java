/*
 * Holds typed references to nine views of fragment_new_interaction, including a refresh container,
 * a list, two placeholder frames and a network-error bar. It also offers static inflate and bind
 * entry points that return the layout's binding. The overloads without a component argument pass
 * DataBindingUtil's default component to the overload that calls inflateInternal or the base bind
 * with R.layout.fragment_new_interaction. The class declares no variables.
 * FragmentNewInteractionBindingImpl extends it and fills the fields from its bindings array.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.velrevex.app.view.recylerview.widget.MyRecyclerView;

public abstract class FragmentNewInteractionBinding extends ViewDataBinding {
  /**
   * The implementation fills container from slot 0, the root view of the layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout framePlaceholder;

  @NonNull
  public final LinearLayout linearNetWorkError;

  @NonNull
  public final FrameLayout placeholder;

  /**
   * The list is the project's MyRecyclerView type, so the casts in the implementation require the
   * layout to use that class.
   */
  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView txtAddStroke;

  @NonNull
  public final TextView txtLoad;

  @NonNull
  public final ImageView txtTip;

  /**
   * _localFieldCount sizes the base class's observed-field table. The implementation passes 0, and
   * the views are stored as given.
   */
  protected FragmentNewInteractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, FrameLayout framePlaceholder,
      LinearLayout linearNetWorkError, FrameLayout placeholder, MyRecyclerView recyclerView,
      SmartRefreshLayout smartRefresh, TextView txtAddStroke, TextView txtLoad, ImageView txtTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.framePlaceholder = framePlaceholder;
    this.linearNetWorkError = linearNetWorkError;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.txtAddStroke = txtAddStroke;
    this.txtLoad = txtLoad;
    this.txtTip = txtTip;
  }

  @NonNull
  public static FragmentNewInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewInteractionBinding>inflateInternal(inflater, R.layout.fragment_new_interaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag return a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentNewInteractionBinding>inflateInternal(inflater, R.layout.fragment_new_interaction, null, false, component);
  }

  public static FragmentNewInteractionBinding bind(@NonNull View view) {
    // This attaches a binding to a view already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewInteractionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_new_interaction.
    return (FragmentNewInteractionBinding)bind(component, view, R.layout.fragment_new_interaction);
  }
}
