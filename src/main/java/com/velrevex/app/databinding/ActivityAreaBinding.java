/*
 * Holds typed references to five views of the activity_area layout and offers factory methods that
 * inflate that layout or attach to a view already inflated from it. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin. That twin
 * calls inflateInternal or bind with R.layout.activity_area. A subclass supplies the actual views
 * through the protected constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;

public abstract class ActivityAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * Only a subclass can call this, passing the views it located. Because the fields are final,
   * each reference stays fixed for the life of the binding.
   */
  protected ActivityAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RecyclerView recyclerView, RelativeLayout relativeLayoutTitleBar,
      SmartRefreshLayout smartRefreshLayout, TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.recyclerView = recyclerView;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot true the new layout is added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAreaBinding>inflateInternal(inflater, R.layout.activity_area, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a hierarchy itself.
    return ViewDataBinding.<ActivityAreaBinding>inflateInternal(inflater, R.layout.activity_area, null, false, component);
  }

  public static ActivityAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_area layout, since the result is cast to
    // this binding type.
    return (ActivityAreaBinding)bind(component, view, R.layout.activity_area);
  }
}
