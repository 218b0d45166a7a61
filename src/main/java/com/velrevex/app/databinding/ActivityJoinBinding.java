/*
 * Declares the typed view fields and the entry points for the join screen's layout, activity_join.
 * The static inflate overloads inflate that layout, and the bind overloads attach to a view tree
 * that is already inflated. Both paths go through ViewDataBinding, using DataBindingUtil's default
 * component when none is given. A concrete subclass passes the views to the protected constructor
 * and implements setViewModel, while getViewModel only reads the stored view model.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.JoinViewModel;
import com.velrevex.app.view.AnimSwitch;
import com.velrevex.app.view.ClearEditText;

/**
 * Abstract so that the id mapping and variable handling live in a subclass; every view field is
 * final and set once in the constructor.
 */
public abstract class ActivityJoinBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  /**
   * A plain CheckBox, unlike the four AnimSwitch toggles declared next to it.
   */
  @NonNull
  public final CheckBox check154;

  @NonNull
  public final AnimSwitch checkBeautyEffect;

  @NonNull
  public final AnimSwitch checkCamera;

  @NonNull
  public final CheckBox checkJoin;

  @NonNull
  public final CheckBox checkPassword;

  @NonNull
  public final AnimSwitch checkVideoMirroring;

  @NonNull
  public final AnimSwitch checkVoice;

  @NonNull
  public final ConstraintLayout container;

  /**
   * The four ClearEditText fields are the screen's text inputs: media service, meeting id, nick
   * name and password.
   */
  @NonNull
  public final ClearEditText editMediaService;

  @NonNull
  public final ClearEditText editMeetingId;

  @NonNull
  public final ClearEditText editNickName;

  @NonNull
  public final ClearEditText editPassword;

  @NonNull
  public final FrameLayout frameCycleJoin;

  @NonNull
  public final FrameLayout frameCycleJoin154;

  @NonNull
  public final FrameLayout frameSwitch;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageDropDown;

  @NonNull
  public final ImageView imageMediaServiceDropDown;

  @NonNull
  public final LinearLayout linearMediaService;

  @NonNull
  public final LinearLayout linearMeeting;

  @NonNull
  public final LinearLayout linearNickName;

  @NonNull
  public final LinearLayout linearPwd;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtTitle;

  /**
   * Separator views are typed as plain View; the numbering skips 6 and 7, so the numbers do not
   * count the lines.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine10;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLine8;

  @NonNull
  public final View viewLine9;

  /**
   * Bindable and protected so the subclass setter can write it; nothing in this class assigns it,
   * so it stays null until setViewModel runs.
   */
  @Bindable
  protected JoinViewModel mViewModel;

  /**
   * Only a subclass calls this, with views already cast from its mapped array; _localFieldCount
   * goes to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ActivityJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, CheckBox check154, AnimSwitch checkBeautyEffect, AnimSwitch checkCamera,
      CheckBox checkJoin, CheckBox checkPassword, AnimSwitch checkVideoMirroring,
      AnimSwitch checkVoice, ConstraintLayout container, ClearEditText editMediaService,
      ClearEditText editMeetingId, ClearEditText editNickName, ClearEditText editPassword,
      FrameLayout frameCycleJoin, FrameLayout frameCycleJoin154, FrameLayout frameSwitch,
      ImageView imageBack, ImageView imageDropDown, ImageView imageMediaServiceDropDown,
      LinearLayout linearMediaService, LinearLayout linearMeeting, LinearLayout linearNickName,
      LinearLayout linearPwd, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView txtTitle, View viewLine1, View viewLine10, View viewLine2,
      View viewLine3, View viewLine4, View viewLine5, View viewLine8, View viewLine9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.check154 = check154;
    this.checkBeautyEffect = checkBeautyEffect;
    this.checkCamera = checkCamera;
    this.checkJoin = checkJoin;
    this.checkPassword = checkPassword;
    this.checkVideoMirroring = checkVideoMirroring;
    this.checkVoice = checkVoice;
    this.container = container;
    this.editMediaService = editMediaService;
    this.editMeetingId = editMeetingId;
    this.editNickName = editNickName;
    this.editPassword = editPassword;
    this.frameCycleJoin = frameCycleJoin;
    this.frameCycleJoin154 = frameCycleJoin154;
    this.frameSwitch = frameSwitch;
    this.imageBack = imageBack;
    this.imageDropDown = imageDropDown;
    this.imageMediaServiceDropDown = imageMediaServiceDropDown;
    this.linearMediaService = linearMediaService;
    this.linearMeeting = linearMeeting;
    this.linearNickName = linearNickName;
    this.linearPwd = linearPwd;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.txtTitle = txtTitle;
    this.viewLine1 = viewLine1;
    this.viewLine10 = viewLine10;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLine8 = viewLine8;
    this.viewLine9 = viewLine9;
  }

  /**
   * The subclass decides whether setting the view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable JoinViewModel viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public JoinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, so any component set through DataBindingUtil applies.
   */
  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_join under parent, attaching it only when attachToParent is
   * true, and returns the binding for the new tree.
   */
  @NonNull
  @Deprecated
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinBinding>inflateInternal(inflater, R.layout.activity_join, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied until the view is
   * added to a parent.
   */
  @NonNull
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinBinding>inflateInternal(inflater, R.layout.activity_join, null, false, component);
  }

  /**
   * Meant for a view tree already inflated from activity_join, for example by setContentView.
   */
  public static ActivityJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding for the activity_join layout id and maps the existing
    // tree; the cast assumes the view was inflated from that layout.
    return (ActivityJoinBinding)bind(component, view, R.layout.activity_join);
  }
}
