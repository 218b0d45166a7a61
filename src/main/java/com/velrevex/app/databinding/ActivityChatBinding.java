/*
 * Holds typed references to the eleven id-bearing views of activity_chat, plus the inflate and
 * bind factories for that layout. Among them are three custom views, VenueInput, VenueFaceView and
 * VenueMoreView, alongside a RecyclerView, a SmartRefreshLayout and ConstraintLayout and
 * LinearLayout containers. No layout variable is declared, so there is no getter or setter and
 * callers use the fields directly. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_chat and casts the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.velrevex.app.view.wechat.VenueFaceView;
import com.velrevex.app.view.wechat.VenueInput;
import com.velrevex.app.view.wechat.VenueMoreView;

/**
 * Generated binding for activity_chat: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {

  @NonNull
  public final VenueInput chatInputPanel;

  @NonNull
  public final VenueFaceView expressionPanel;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final VenueMoreView morePanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * _localFieldCount comes from the subclass. The eleven views arrive already found in the
   * inflated tree and are stored in final fields, so they cannot be swapped after construction.
   */
  protected ActivityChatBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull VenueInput chatInputPanel,
      @NonNull VenueFaceView expressionPanel,
      @NonNull ImageView imageBack,
      @NonNull ImageView imageMore,
      @NonNull LinearLayout layoutBody,
      @NonNull ConstraintLayout layoutMain,
      @NonNull VenueMoreView morePanel,
      @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relativeLayoutTitleBar,
      @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatInputPanel = chatInputPanel;
    this.expressionPanel = expressionPanel;
    this.imageBack = imageBack;
    this.imageMore = imageMore;
    this.layoutBody = layoutBody;
    this.layoutMain = layoutMain;
    this.morePanel = morePanel;
    this.recyclerView = recyclerView;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.smartRefresh = smartRefresh;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  /**
   * Default-component overload. With attachToRoot true the tree is added to root; with false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached and gets no layout
   * parameters from a container.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_chat instead of inflating a new tree.
   */
  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; the non-deprecated overloads reach this with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
