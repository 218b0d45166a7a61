/*
 * Holds typed references to nine views of fragment_people and offers static inflate and bind entry
 * points that return the layout's binding. The views are a participant list, a mute bar with two
 * buttons, and an option frame with four text actions. The overloads without a component argument
 * pass DataBindingUtil's default component to the overload that calls inflateInternal or the base
 * bind with R.layout.fragment_people. The class declares no variables. FragmentPeopleBindingImpl
 * fills these fields and keeps the root FrameLayout separately, since no field here exposes it.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;

public abstract class FragmentPeopleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMuteAll;

  @NonNull
  public final Button btnUnMuteAll;

  /**
   * In the implementation frameOption occupies slot 5, and the four text views inside it occupy
   * slots 6 to 9.
   */
  @NonNull
  public final FrameLayout frameOption;

  @NonNull
  public final LinearLayout linearMuteBar;

  @NonNull
  public final RecyclerView recyclerViewParticipant;

  @NonNull
  public final TextView txtBigScreen;

  @NonNull
  public final TextView txtMute;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtVideo;

  /**
   * _localFieldCount sizes the base class's observed-field table. The implementation passes 0, and
   * the views are stored as given.
   */
  protected FragmentPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMuteAll, Button btnUnMuteAll, FrameLayout frameOption, LinearLayout linearMuteBar,
      RecyclerView recyclerViewParticipant, TextView txtBigScreen, TextView txtMute,
      TextView txtRemove, TextView txtVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMuteAll = btnMuteAll;
    this.btnUnMuteAll = btnUnMuteAll;
    this.frameOption = frameOption;
    this.linearMuteBar = linearMuteBar;
    this.recyclerViewParticipant = recyclerViewParticipant;
    this.txtBigScreen = txtBigScreen;
    this.txtMute = txtMute;
    this.txtRemove = txtRemove;
    this.txtVideo = txtVideo;
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPeopleBinding>inflateInternal(inflater, R.layout.fragment_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag return a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentPeopleBinding>inflateInternal(inflater, R.layout.fragment_people, null, false, component);
  }

  public static FragmentPeopleBinding bind(@NonNull View view) {
    // This attaches a binding to a view already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_people.
    return (FragmentPeopleBinding)bind(component, view, R.layout.fragment_people);
  }
}
