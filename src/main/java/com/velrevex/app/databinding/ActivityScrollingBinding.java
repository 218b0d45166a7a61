/*
 * Holds final references to the eighteen views of the activity_scrolling layout. These include a
 * SmartRefreshLayout, an AppBarLayout with a CollapsingToolbarLayout and a Toolbar, a
 * RecyclerView, and two sets of join-room, create-room and meeting-mode TextViews, one of them
 * with names ending in Small alongside a ConstraintLayout named topBarSmall. The static inflate
 * methods build the layout, and bind wraps a root that is already inflated. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated ones. The
 * protected constructor is the only place where the fields are assigned.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityScrollingBinding extends ViewDataBinding {
  /**
   * Filled from slot 7 of the concrete binding's array, not from the root.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The layout's root: the concrete binding takes it from slot 0 and clears its tag there.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topBarSmall;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtCreateRoom;

  /**
   * Each Small label has a full-size counterpart of the same base name, so code that changes one
   * set usually has to decide about the other.
   */
  @NonNull
  public final TextView txtCreateRoomSmall;

  @NonNull
  public final TextView txtJoinRoom;

  @NonNull
  public final TextView txtJoinRoomSmall;

  @NonNull
  public final TextView txtMeetingMode;

  @NonNull
  public final TextView txtMeetingModeSmall;

  /**
   * Parameters follow alphabetical order of field name rather than layout order, so subclasses
   * must match this exact sequence. Eight TextViews share one type, and two of them swapped would
   * compile but bind the wrong views.
   */
  protected ActivityScrollingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbarLayout,
      FrameLayout frameBack, FrameLayout frameContainer, ImageView imageAvatar,
      RecyclerView recyclerView, RelativeLayout relativeLayout, SmartRefreshLayout smartRefresh,
      TextView textView8, Toolbar toolbar, ConstraintLayout topBarSmall, TextView txtAvatar,
      TextView txtCreateRoom, TextView txtCreateRoomSmall, TextView txtJoinRoom,
      TextView txtJoinRoomSmall, TextView txtMeetingMode, TextView txtMeetingModeSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.frameBack = frameBack;
    this.frameContainer = frameContainer;
    this.imageAvatar = imageAvatar;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.smartRefresh = smartRefresh;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.topBarSmall = topBarSmall;
    this.txtAvatar = txtAvatar;
    this.txtCreateRoom = txtCreateRoom;
    this.txtCreateRoomSmall = txtCreateRoomSmall;
    this.txtJoinRoom = txtJoinRoom;
    this.txtJoinRoomSmall = txtJoinRoomSmall;
    this.txtMeetingMode = txtMeetingMode;
    this.txtMeetingModeSmall = txtMeetingModeSmall;
  }

  @NonNull
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds nothing but the default component. The work is done in the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_scrolling. When attachToRoot is true the tree is added under
    // root, and a null root leaves the XML root's layout params unresolved.
    return ViewDataBinding.<ActivityScrollingBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_scrolling, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must insert the returned root itself.
    return ViewDataBinding.<ActivityScrollingBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_scrolling, null, false, component);
  }

  public static ActivityScrollingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScrollingBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of an activity_scrolling layout. The cast then
    // narrows to this type.
    return (ActivityScrollingBinding)bind(component, view, com.velrevex.app.R.layout.activity_scrolling);
  }
}
