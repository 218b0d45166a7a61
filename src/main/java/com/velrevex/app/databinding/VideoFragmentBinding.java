/*
 * Declares the data-binding class for the video fragment layout, exposing sixteen of its views,
 * including a RecyclerView and a SmartRefreshLayout. Every static inflate and bind method funnels
 * into ViewDataBinding's inflateInternal or bind with R.layout.video_fragment. Since the class is
 * abstract, the object returned is a concrete subclass such as VideoFragmentBindingImpl, which
 * fills these fields through the protected constructor. The overloads without a component argument
 * differ from the deprecated ones only by passing DataBindingUtil.getDefaultComponent() as the
 * component.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;

public abstract class VideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final FrameLayout framePlaceholder;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final LinearLayout linearNetWorkError;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtLoad;

  @NonNull
  public final TextView txtNetWorkError;

  @NonNull
  public final View viewStatus;

  /**
   * Called only by subclasses; the views must arrive in the order of the parameters, and
   * _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameBack, FrameLayout framePlaceholder, ImageView imageAvatar,
      ImageView imageCalendar, ImageView imagePlaceholder, ImageView imageSearch,
      LinearLayout linearNetWorkError, LinearLayout placeholder, RecyclerView recyclerView,
      RelativeLayout relativeLayout, SmartRefreshLayout smartRefresh, TextView textView8,
      TextView txtAvatar, TextView txtLoad, TextView txtNetWorkError, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBack = frameBack;
    this.framePlaceholder = framePlaceholder;
    this.imageAvatar = imageAvatar;
    this.imageCalendar = imageCalendar;
    this.imagePlaceholder = imagePlaceholder;
    this.imageSearch = imageSearch;
    this.linearNetWorkError = linearNetWorkError;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.smartRefresh = smartRefresh;
    this.textView8 = textView8;
    this.txtAvatar = txtAvatar;
    this.txtLoad = txtLoad;
    this.txtNetWorkError = txtNetWorkError;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.video_fragment, attaching it to root only when
    // attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, R.layout.video_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static VideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<VideoFragmentBinding>inflateInternal(inflater, R.layout.video_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout; the lookup and creation of the
   * concrete binding happen inside ViewDataBinding.
   */
  public static VideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static VideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that the library builds for view, and the result is cast
    // to this abstract type.
    return (VideoFragmentBinding)bind(component, view, R.layout.video_fragment);
  }
}
