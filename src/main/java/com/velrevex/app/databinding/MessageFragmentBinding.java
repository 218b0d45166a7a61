/*
 * Defines the abstract data binding for the message_fragment layout, holding typed references to
 * the twelve views the layout exposes by id. Each static inflate overload inflates
 * R.layout.message_fragment through ViewDataBinding.inflateInternal, and each bind overload
 * attaches to an already inflated view through the base bind lookup. The overloads without a
 * component use DataBindingUtil's default component. A concrete subclass resolves the views and
 * passes them to the protected constructor, which stores them in final fields.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtNetWorkError;

  @NonNull
  public final View viewStatus;

  protected MessageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameBack, ImageView imageAvatar, ImageView imageMore, ImageView imagePlaceholder,
      LinearLayout placeholder, SwipeRecyclerView recyclerView, RelativeLayout relativeLayout,
      SmartRefreshLayout smartRefreshLayout, TextView textView8, TextView txtAvatar,
      TextView txtNetWorkError, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBack = frameBack;
    this.imageAvatar = imageAvatar;
    this.imageMore = imageMore;
    this.imagePlaceholder = imagePlaceholder;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textView8 = textView8;
    this.txtAvatar = txtAvatar;
    this.txtNetWorkError = txtNetWorkError;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, which may be null. If
    // attachToRoot is true, root supplies the parent the inflated tree is added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the generated subclass that inflateInternal creates for
    // this layout id.
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes from XML are not resolved against a
    // parent, and the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag match the single-argument overload; only the component
    // differs.
    return ViewDataBinding.<MessageFragmentBinding>inflateInternal(inflater, R.layout.message_fragment, null, false, component);
  }

  public static MessageFragmentBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated, instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding looked up by the message_fragment layout id.
    // The cast narrows it to this type.
    return (MessageFragmentBinding)bind(component, view, R.layout.message_fragment);
  }
}
