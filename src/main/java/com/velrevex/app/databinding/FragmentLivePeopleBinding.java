/*
 * Holds typed references to five views of the fragment_live_people layout and offers static
 * inflate and bind entry points that return its binding. The overloads without a component
 * argument supply DataBindingUtil's default component and forward to the overload that takes one.
 * That overload calls inflateInternal or the base bind with R.layout.fragment_live_people. The
 * class declares no variables or setters, so binding behaviour comes from a subclass.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;

public abstract class FragmentLivePeopleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCameraAll;

  @NonNull
  public final Button btnMuteAll;

  @NonNull
  public final Button btnUnMuteAll;

  @NonNull
  public final LinearLayout linearMuteBar;

  @NonNull
  public final RecyclerView recyclerViewParticipant;

  /**
   * _localFieldCount goes to the base class to size its table of observed fields. The views are
   * stored exactly as passed.
   */
  protected FragmentLivePeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCameraAll, Button btnMuteAll, Button btnUnMuteAll, LinearLayout linearMuteBar,
      RecyclerView recyclerViewParticipant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraAll = btnCameraAll;
    this.btnMuteAll = btnMuteAll;
    this.btnUnMuteAll = btnUnMuteAll;
    this.linearMuteBar = linearMuteBar;
    this.recyclerViewParticipant = recyclerViewParticipant;
  }

  @NonNull
  public static FragmentLivePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLivePeopleBinding>inflateInternal(inflater, R.layout.fragment_live_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLivePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentLivePeopleBinding>inflateInternal(inflater, R.layout.fragment_live_people, null, false, component);
  }

  public static FragmentLivePeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivePeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_live_people. bind is called with that
    // layout id to obtain the matching binding.
    return (FragmentLivePeopleBinding)bind(component, view, R.layout.fragment_live_people);
  }
}
