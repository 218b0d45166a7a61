/*
 * Exposes thirteen views of one fragment layout as final fields. Every inflate and bind overload
 * is routed through the ViewDataBinding helpers with R.layout.contact_person_fragment. The root
 * view has no field here; ContactPersonFragmentBindingImpl keeps it privately. The overloads
 * without a component argument add DataBindingUtil.getDefaultComponent() and forward to the
 * @Deprecated overloads that accept one.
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
import com.velrevex.app.view.VenueSideBar;

/**
 * Callers get the views through this abstract type, while the subclass decides how they were found
 * in the tree.
 */
public abstract class ContactPersonFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final ImageView imageSearch;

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
  public final VenueSideBar venueSideBar;

  /**
   * Typed only as View, so any view-specific behaviour needs a cast by the caller.
   */
  @NonNull
  public final View viewStatus;

  /**
   * The subclass passes views already cast to these types. Because the fields are final, they
   * cannot be replaced after this constructor returns.
   */
  protected ContactPersonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameBack, ImageView imageAvatar, ImageView imageMore, ImageView imagePlaceholder,
      ImageView imageSearch, LinearLayout placeholder, RecyclerView recyclerView,
      RelativeLayout relativeLayout, SmartRefreshLayout smartRefresh, TextView textView8,
      TextView txtAvatar, VenueSideBar venueSideBar, View viewStatus) {
    // Must run before the assignments. It records the root view, the component and the number of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBack = frameBack;
    this.imageAvatar = imageAvatar;
    this.imageMore = imageMore;
    this.imagePlaceholder = imagePlaceholder;
    this.imageSearch = imageSearch;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.smartRefresh = smartRefresh;
    this.textView8 = textView8;
    this.txtAvatar = txtAvatar;
    this.venueSideBar = venueSideBar;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static ContactPersonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new root joins the parent; the default component fills in
    // the missing argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactPersonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every three-argument inflate call ends here, with the layout resource and the caller's
    // component passed to inflateInternal.
    return ViewDataBinding.<ContactPersonFragmentBinding>inflateInternal(inflater, R.layout.contact_person_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ContactPersonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactPersonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a root that has no container until the caller adds it.
    return ViewDataBinding.<ContactPersonFragmentBinding>inflateInternal(inflater, R.layout.contact_person_fragment, null, false, component);
  }

  public static ContactPersonFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactPersonFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout's resource id. The cast narrows its ViewDataBinding
    // result to this type.
    return (ContactPersonFragmentBinding)bind(component, view, R.layout.contact_person_fragment);
  }
}
