/*
 * Gives typed access to the thirty-three views of the activity_interaction_details layout. These
 * include title and back controls, the start and end time texts with their hour parts, a duration,
 * several password texts, each paired with a title text, room number texts, and action texts.
 * Instances come only from the static inflate and bind methods. The overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated Object-taking
 * overloads, which ask ViewDataBinding to inflate or bind R.layout.activity_interaction_details.
 * ViewDataBinding then passes every view into the protected constructor, which stores each view in
 * a final field.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

/**
 * Abstract, so callers never construct it directly; the static factories return the subclass that
 * ViewDataBinding selects for this layout.
 */
public abstract class ActivityInteractionDetailsBinding extends ViewDataBinding {
  /**
   * Holds a ConstraintLayout that groups views of the layout, so it can be shown, hidden or laid
   * out as one unit.
   */
  @NonNull
  public final ConstraintLayout constranintTime;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageLiveMode;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView interactionDuration;

  @NonNull
  public final TextView interactionEndTime;

  /**
   * Each time has two text views, this one and interactionEndTime, so code that changes the end
   * time must update both.
   */
  @NonNull
  public final TextView interactionEndTimeHour;

  @NonNull
  public final TextView interactionStartTime;

  /**
   * This view and interactionStartTime together show one start time, the same way the end time is
   * split.
   */
  @NonNull
  public final TextView interactionStartTimeHour;

  @NonNull
  public final TextView interactionStats;

  @NonNull
  public final TextView interactionTitle;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout relativeEdit;

  @NonNull
  public final RelativeLayout relativeLayoutTitle;

  @NonNull
  public final TextView txtAddOne;

  /**
   * Password texts come in pairs with a separate title text such as txtAdminPasswordTitle, so
   * hiding one entry usually means hiding both views of the pair.
   */
  @NonNull
  public final TextView txtAdminPassword;

  @NonNull
  public final TextView txtAdminPasswordTitle;

  @NonNull
  public final TextView txtAnchorPassword;

  @NonNull
  public final TextView txtAnchorPasswordTitle;

  @NonNull
  public final TextView txtAssistantPassword;

  @NonNull
  public final TextView txtAssistantPasswordTitle;

  @NonNull
  public final TextView txtEditorInteraction;

  @NonNull
  public final TextView txtInteractiveInvitation;

  @NonNull
  public final TextView txtLiveMode;

  @NonNull
  public final TextView txtRoomNumber;

  @NonNull
  public final TextView txtRoomNumberTitle;

  @NonNull
  public final TextView txtStartInteraction;

  /**
   * Despite its txt prefix, this field holds a LinearLayout, so TextView methods cannot be called
   * on it without a different view.
   */
  @NonNull
  public final LinearLayout txtVideo;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * Typed as a plain View, so only base View methods apply to it.
   */
  @NonNull
  public final View viewLine;

  /**
   * A subclass must supply all thirty-three views in exactly this order. Many neighbours share the
   * TextView type, so swapping two of them still compiles but wires the wrong view to a field.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityInteractionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constranintTime, ImageView imageBack,
      ImageView imageLiveMode, ImageView imageShare, TextView interactionDuration,
      TextView interactionEndTime, TextView interactionEndTimeHour, TextView interactionStartTime,
      TextView interactionStartTimeHour, TextView interactionStats, TextView interactionTitle,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      RelativeLayout relativeEdit, RelativeLayout relativeLayoutTitle, TextView txtAddOne,
      TextView txtAdminPassword, TextView txtAdminPasswordTitle, TextView txtAnchorPassword,
      TextView txtAnchorPasswordTitle, TextView txtAssistantPassword,
      TextView txtAssistantPasswordTitle, TextView txtEditorInteraction,
      TextView txtInteractiveInvitation, TextView txtLiveMode, TextView txtRoomNumber,
      TextView txtRoomNumberTitle, TextView txtStartInteraction, LinearLayout txtVideo,
      TextView txtWeChatTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constranintTime = constranintTime;
    this.imageBack = imageBack;
    this.imageLiveMode = imageLiveMode;
    this.imageShare = imageShare;
    this.interactionDuration = interactionDuration;
    this.interactionEndTime = interactionEndTime;
    this.interactionEndTimeHour = interactionEndTimeHour;
    this.interactionStartTime = interactionStartTime;
    this.interactionStartTimeHour = interactionStartTimeHour;
    this.interactionStats = interactionStats;
    this.interactionTitle = interactionTitle;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.relativeEdit = relativeEdit;
    this.relativeLayoutTitle = relativeLayoutTitle;
    this.txtAddOne = txtAddOne;
    this.txtAdminPassword = txtAdminPassword;
    this.txtAdminPasswordTitle = txtAdminPasswordTitle;
    this.txtAnchorPassword = txtAnchorPassword;
    this.txtAnchorPasswordTitle = txtAnchorPasswordTitle;
    this.txtAssistantPassword = txtAssistantPassword;
    this.txtAssistantPasswordTitle = txtAssistantPasswordTitle;
    this.txtEditorInteraction = txtEditorInteraction;
    this.txtInteractiveInvitation = txtInteractiveInvitation;
    this.txtLiveMode = txtLiveMode;
    this.txtRoomNumber = txtRoomNumber;
    this.txtRoomNumberTitle = txtRoomNumberTitle;
    this.txtStartInteraction = txtStartInteraction;
    this.txtVideo = txtVideo;
    this.txtWeChatTitle = txtWeChatTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityInteractionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root at once. With false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityInteractionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_interaction_details and returns the binding for
    // the new root cast to this type. A root with attachToRoot false still applies its layout
    // parameters.
    return ViewDataBinding.<ActivityInteractionDetailsBinding>inflateInternal(inflater, R.layout.activity_interaction_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInteractionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityInteractionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached and without parent layout parameters;
    // the caller must add getRoot() to a container.
    return ViewDataBinding.<ActivityInteractionDetailsBinding>inflateInternal(inflater, R.layout.activity_interaction_details, null, false, component);
  }

  public static ActivityInteractionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityInteractionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_interaction_details layout.
    // ViewDataBinding.bind chooses the binding class from the layout id, and the cast expects this
    // type.
    return (ActivityInteractionDetailsBinding)bind(component, view, R.layout.activity_interaction_details);
  }
}
