/*
 * Holds typed references to the views of activity_perfect_information, including two ClearEditText
 * fields, and to a PerfectInformationViewModel variable. The static inflate overloads create the
 * tree from R.layout.activity_perfect_information, and bind attaches to an existing one. Both
 * routes pass the layout id to ViewDataBinding and cast the returned binding to this type. The
 * constructor stores the views once, and setViewModel is left to a subclass.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.PerfectInformationViewModel;
import com.velrevex.app.view.ClearEditText;

/**
 * Generated binding for activity_perfect_information: one field per view with an id, in alphabetical order.
 */
public abstract class ActivityPerfectInformationBinding extends ViewDataBinding {

  @NonNull
  public final Button btnNextStep;

  /**
   * container is the root view of the layout rather than a child, as the subclass passes slot 0
   * for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ClearEditText editCompanyName;

  @NonNull
  public final ClearEditText editNickName;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout linearCompanyBule;

  @NonNull
  public final LinearLayout linearNickBule;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected PerfectInformationViewModel mViewModel;

  /**
   * The view parameters are in alphabetical field order, from btnNextStep to linearNickBule, and
   * each is assigned to the field of the same name.
   */
  protected ActivityPerfectInformationBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount,
      @NonNull Button btnNextStep,
      @NonNull ConstraintLayout container,
      @NonNull ClearEditText editCompanyName,
      @NonNull ClearEditText editNickName,
      @NonNull ImageView imageBack,
      @NonNull LinearLayout linearCompanyBule,
      @NonNull LinearLayout linearNickBule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.container = container;
    this.editCompanyName = editCompanyName;
    this.editNickName = editNickName;
    this.imageBack = imageBack;
    this.linearCompanyBule = linearCompanyBule;
    this.linearNickBule = linearNickBule;
  }

  public abstract void setViewModel(@Nullable PerfectInformationViewModel viewModel);

  @Nullable
  public PerfectInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPerfectInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is whatever DataBindingUtil.setDefaultComponent last
    // stored and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast, so this relies on the layout id being mapped to a subclass of this type.
    return (ActivityPerfectInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the three-argument inflate with a null parent and attachToRoot false.
    return (ActivityPerfectInformationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfect_information, null, false, component);
  }

  @NonNull
  public static ActivityPerfectInformationBinding bind(@NonNull View view) {
    // view must already be the root of an inflated activity_perfect_information tree; no new views
    // are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPerfectInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPerfectInformationBinding)bind(component, view, R.layout.activity_perfect_information);
  }
}
