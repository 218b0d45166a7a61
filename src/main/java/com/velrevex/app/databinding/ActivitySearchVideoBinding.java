/*
 * Gives final references to five views of the activity_search_video layout: a ClearEditText search
 * field, a RecyclerView, a SmartRefreshLayout, a title-bar RelativeLayout and a TextView. The root
 * LinearLayout is not exposed here; the concrete binding keeps it privately. inflate builds the
 * layout, and bind wraps an existing root. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated versions, and the protected constructor
 * assigns each field exactly once.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.view.ClearEditText;

public abstract class ActivitySearchVideoBinding extends ViewDataBinding {
  /**
   * Typed as the app's ClearEditText class, so callers reach its own members without a cast.
   */
  @NonNull
  public final ClearEditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView txtCancle;

  /**
   * The parameters follow alphabetical order of field name. Subclasses must pass the mapped views
   * in this order, because a mismatched cast fails at construction.
   */
  protected ActivitySearchVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText editSearch, RecyclerView recyclerView, RelativeLayout relativeLayoutTitleBar,
      SmartRefreshLayout smartRefresh, TextView txtCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.smartRefresh = smartRefresh;
    this.txtCancle = txtCancle;
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_search_video and, when attachToRoot is true, adds the tree under
    // root.
    return ViewDataBinding.<ActivitySearchVideoBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_search_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, leaving the caller to place the root.
    return ViewDataBinding.<ActivitySearchVideoBinding>inflateInternal(inflater, com.velrevex.app.R.layout.activity_search_video, null, false, component);
  }

  public static ActivitySearchVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of an activity_search_video layout for the cast to hold.
    return (ActivitySearchVideoBinding)bind(component, view, com.velrevex.app.R.layout.activity_search_video);
  }
}
