/*
 * Holds typed references to four views of fragment_new_people: two mute buttons, their bar and a
 * participant list. It offers static inflate and bind entry points that return the layout's
 * binding. The overloads without a component argument pass DataBindingUtil's default component to
 * the overload that calls inflateInternal or the base bind with R.layout.fragment_new_people. The
 * class declares no variables or setters.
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

public abstract class FragmentNewPeopleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMuteAll;

  @NonNull
  public final Button btnUnMuteAll;

  @NonNull
  public final LinearLayout linearMuteBar;

  @NonNull
  public final RecyclerView recyclerViewParticipant;

  /**
   * _localFieldCount sizes the base class's observed-field table, and the four views are stored as
   * given.
   */
  protected FragmentNewPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMuteAll, Button btnUnMuteAll, LinearLayout linearMuteBar,
      RecyclerView recyclerViewParticipant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMuteAll = btnMuteAll;
    this.btnUnMuteAll = btnUnMuteAll;
    this.linearMuteBar = linearMuteBar;
    this.recyclerViewParticipant = recyclerViewParticipant;
  }

  @NonNull
  public static FragmentNewPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPeopleBinding>inflateInternal(inflater, R.layout.fragment_new_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag return a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentNewPeopleBinding>inflateInternal(inflater, R.layout.fragment_new_people, null, false, component);
  }

  public static FragmentNewPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_new_people.
    return (FragmentNewPeopleBinding)bind(component, view, R.layout.fragment_new_people);
  }
}
