/*
 * Declares the data-binding base for the fragment_historicall_interaction layout, exposing eight
 * of its views as final public fields. These include a SmartRefreshLayout, a MyRecyclerView and
 * the placeholder and network-error containers. The class declares no binding variables; it only
 * carries the view references that a concrete subclass passes to the constructor. Every static
 * entry point ends in ViewDataBinding.inflateInternal or the inherited bind with this layout id,
 * using DataBindingUtil's default component unless one is given. Which concrete class the library
 * instantiates for the layout is decided by the library, not by these methods.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.velrevex.app.view.recylerview.widget.MyRecyclerView;

public abstract class FragmentHistoricallInteractionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout framePlaceholder;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final LinearLayout linearNetWorkError;

  @NonNull
  public final LinearLayout placeholder;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView txtLoad;

  /**
   * Called by the concrete subclass with views it has already located in the inflated tree; each
   * field is assigned once here and never changes. _localFieldCount sizes the observable slots
   * ViewDataBinding reserves for that subclass.
   */
  protected FragmentHistoricallInteractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, FrameLayout framePlaceholder,
      ImageView imagePlaceholder, LinearLayout linearNetWorkError, LinearLayout placeholder,
      MyRecyclerView recyclerView, SmartRefreshLayout smartRefresh, TextView txtLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.framePlaceholder = framePlaceholder;
    this.imagePlaceholder = imagePlaceholder;
    this.linearNetWorkError = linearNetWorkError;
    this.placeholder = placeholder;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.txtLoad = txtLoad;
  }

  @NonNull
  public static FragmentHistoricallInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null when none was set globally; the
    // four-argument overload accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoricallInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot is forwarded, so when it is true the library adds the inflated view to root
    // itself; root must then be non-null.
    return ViewDataBinding.<FragmentHistoricallInteractionBinding>inflateInternal(inflater, R.layout.fragment_historicall_interaction, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHistoricallInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout params are not resolved against any container, and
    // the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoricallInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null root with no attach, so the returned binding's root belongs to no hierarchy until the
    // caller adds it.
    return ViewDataBinding.<FragmentHistoricallInteractionBinding>inflateInternal(inflater, R.layout.fragment_historicall_interaction, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHistoricallInteractionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component, creating no new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoricallInteractionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited bind resolves the binding by this layout id; the cast succeeds only for a view
    // inflated from fragment_historicall_interaction.
    return (FragmentHistoricallInteractionBinding)bind(bindingComponent, view, R.layout.fragment_historicall_interaction);
  }
}
