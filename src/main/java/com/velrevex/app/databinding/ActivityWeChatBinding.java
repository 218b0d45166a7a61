/*
 * Declares typed, non-null references to the views of one activity layout and the static entry
 * points that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_we_chat. Every bind overload ends in the base bind with that same resource.
 * Either way the caller receives a concrete subclass whose constructor fills each field once. The
 * shorter overloads only supply DataBindingUtil.getDefaultComponent() as the component and forward
 * to the longer ones. The fields are final and assigned only in the constructor, so they keep
 * pointing at the views found at inflation time for the life of the binding.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.velrevex.app.input.IMRecordButton;
import com.velrevex.app.input.face.EmojiIndicatorView;
import com.velrevex.app.input.face.FaceGroupIcon;

/**
 * Abstract so that a subclass decides how the views are located. Callers hold this type and reach
 * views through the public fields instead of calling findViewById themselves.
 */
public abstract class ActivityWeChatBinding extends ViewDataBinding {
  /**
   * Root of the inflated tree. ActivityWeChatBindingImpl passes slot 0 of its bindings array here
   * rather than a view looked up by a child id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FaceGroupIcon faceFirstSet;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final LinearLayout faceViewGroup;

  @NonNull
  public final ViewPager faceViewPager;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageButton inputBarBtnCamera;

  @NonNull
  public final ImageButton inputBarBtnFile;

  @NonNull
  public final ImageButton inputBarBtnPicture;

  @NonNull
  public final EditText inputBarEtContent;

  @NonNull
  public final ImageButton inputBarMore;

  @NonNull
  public final ImageButton inputBarMoreClose;

  @NonNull
  public final ImageButton inputKeyboard;

  @NonNull
  public final IMRecordButton inputRecord;

  @NonNull
  public final ImageButton inputSendBar;

  @NonNull
  public final ImageButton inputVoice;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearFace;

  @NonNull
  public final LinearLayout linearInput;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final FrameLayout moreGroups;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * Only a subclass can call this, and it must pass each view already cast to the declared type.
   * _localFieldCount tells the base class how many observable fields to track, and
   * ActivityWeChatBindingImpl passes 0.
   */
  protected ActivityWeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, FaceGroupIcon faceFirstSet, EmojiIndicatorView faceIndicator,
      LinearLayout faceViewGroup, ViewPager faceViewPager, ImageView imageBack, ImageView imageMore,
      ImageButton inputBarBtnCamera, ImageButton inputBarBtnFile, ImageButton inputBarBtnPicture,
      EditText inputBarEtContent, ImageButton inputBarMore, ImageButton inputBarMoreClose,
      ImageButton inputKeyboard, IMRecordButton inputRecord, ImageButton inputSendBar,
      ImageButton inputVoice, LinearLayout linearContent, LinearLayout linearFace,
      LinearLayout linearInput, LinearLayout linearMore, FrameLayout moreGroups,
      RecyclerView recyclerView, RelativeLayout relativeLayoutTitleBar,
      SmartRefreshLayout smartRefresh, TextView txtWeChatTitle) {
    // Java requires the superclass constructor to run first. It records the root view and the
    // component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.faceFirstSet = faceFirstSet;
    this.faceIndicator = faceIndicator;
    this.faceViewGroup = faceViewGroup;
    this.faceViewPager = faceViewPager;
    this.imageBack = imageBack;
    this.imageMore = imageMore;
    this.inputBarBtnCamera = inputBarBtnCamera;
    this.inputBarBtnFile = inputBarBtnFile;
    this.inputBarBtnPicture = inputBarBtnPicture;
    this.inputBarEtContent = inputBarEtContent;
    this.inputBarMore = inputBarMore;
    this.inputBarMoreClose = inputBarMoreClose;
    this.inputKeyboard = inputKeyboard;
    this.inputRecord = inputRecord;
    this.inputSendBar = inputSendBar;
    this.inputVoice = inputVoice;
    this.linearContent = linearContent;
    this.linearFace = linearFace;
    this.linearInput = linearInput;
    this.linearMore = linearMore;
    this.moreGroups = moreGroups;
    this.recyclerView = recyclerView;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.smartRefresh = smartRefresh;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  /**
   * Inflates with an optional parent and the app-wide default component. Whether the root is
   * attached to that parent is decided by attachToRoot.
   */
  @NonNull
  public static ActivityWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeChatBinding>inflateInternal(inflater, R.layout.activity_we_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the no-parent path, so the returned root has no container and gets no layout
    // parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityWeChatBinding>inflateInternal(inflater, R.layout.activity_we_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component, instead of
   * inflating a new one.
   */
  public static ActivityWeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's resource id. The cast narrows the general
    // ViewDataBinding result to this type.
    return (ActivityWeChatBinding)bind(component, view, R.layout.activity_we_chat);
  }
}
