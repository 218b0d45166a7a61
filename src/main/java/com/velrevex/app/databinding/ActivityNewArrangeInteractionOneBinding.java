/*
 * Declares the views of the activity_new_arrange_interaction_one layout and the
 * ArrangeInteractionViewModel it binds to. The constructor stores fifteen views, including the
 * project's AnimSwitch, VenueEditText and ClearEditText widgets, in public final fields. The
 * concrete subclass supplies those views and implements the model setter. Each static factory
 * inflates or binds that single layout id through ViewDataBinding and casts the result to this
 * type. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.ArrangeInteractionViewModel;
import com.velrevex.app.view.AnimSwitch;
import com.velrevex.app.view.ClearEditText;
import com.velrevex.app.view.VenueEditText;

/**
 * <p>This class is responsible to inflate / bind for a particular layout.</p>
 */
public abstract class ActivityNewArrangeInteractionOneBinding extends ViewDataBinding {

  /**
   * Holds the model passed to the subclass's setter. It is read back by
   * getArrangeInteractionViewModel and is null until set.
   */
  @Bindable
  protected ArrangeInteractionViewModel mArrangeInteractionViewModel;
  /**
   * A project AnimSwitch view, exposed as found in the layout.
   */
  @NonNull
  public final AnimSwitch checkAutomaticPlayback;
  @NonNull
  public final FrameLayout container;
  /**
   * editAdmin, editAnchor and editAssistant share the VenueEditText type, so swapping their
   * argument positions compiles but binds the wrong views.
   */
  @NonNull
  public final VenueEditText editAdmin;
  @NonNull
  public final VenueEditText editAnchor;
  @NonNull
  public final VenueEditText editAssistant;
  @NonNull
  public final ClearEditText editNickName;
  @NonNull
  public final FrameLayout frameBottomBar;
  @NonNull
  public final FrameLayout frameStartTime;
  @NonNull
  public final FrameLayout frameTitle;
  @NonNull
  public final ImageView imageBack;
  @NonNull
  public final LinearLayout linearContent;
  @NonNull
  public final TextView txtCreateRoom;
  @NonNull
  public final TextView txtEndTime;
  @NonNull
  public final TextView txtStartTime;
  @NonNull
  public final TextView txtTitle;
  /**
   * Arguments must follow this exact order. Several share a type, such as four TextViews, three
   * FrameLayouts and three VenueEditTexts, so a misordered call still compiles and silently binds
   * the wrong views.
   */
  protected ActivityNewArrangeInteractionOneBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull AnimSwitch checkAutomaticPlayback,
      @NonNull FrameLayout container, @NonNull VenueEditText editAdmin, @NonNull VenueEditText editAnchor,
      @NonNull VenueEditText editAssistant, @NonNull ClearEditText editNickName,
      @NonNull FrameLayout frameBottomBar, @NonNull FrameLayout frameStartTime,
      @NonNull FrameLayout frameTitle, @NonNull ImageView imageBack,
      @NonNull LinearLayout linearContent, @NonNull TextView txtCreateRoom,
      @NonNull TextView txtEndTime, @NonNull TextView txtStartTime, @NonNull TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
        this.checkAutomaticPlayback = checkAutomaticPlayback;
        this.container = container;
        this.editAdmin = editAdmin;
        this.editAnchor = editAnchor;
        this.editAssistant = editAssistant;
        this.editNickName = editNickName;
        this.frameBottomBar = frameBottomBar;
        this.frameStartTime = frameStartTime;
        this.frameTitle = frameTitle;
        this.imageBack = imageBack;
        this.linearContent = linearContent;
        this.txtCreateRoom = txtCreateRoom;
        this.txtEndTime = txtEndTime;
        this.txtStartTime = txtStartTime;
        this.txtTitle = txtTitle;
  }
  /**
   * Implementations must store the model in mArrangeInteractionViewModel and request a rebind.
   */
  public abstract void setArrangeInteractionViewModel(@Nullable ArrangeInteractionViewModel arrangeInteractionViewModel);
  @Nullable
  public ArrangeInteractionViewModel getArrangeInteractionViewModel() {
    return mArrangeInteractionViewModel;
  }

  @NonNull
  public static ActivityNewArrangeInteractionOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewArrangeInteractionOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters and may be null.
    return (ActivityNewArrangeInteractionOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_arrange_interaction_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewArrangeInteractionOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewArrangeInteractionOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement of the root view to the
    // caller.
    return (ActivityNewArrangeInteractionOneBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_arrange_interaction_one, null, false, component);
  }

  @NonNull
  public static ActivityNewArrangeInteractionOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewArrangeInteractionOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy that already exists instead of inflating one. The view should be the
    // root of this same layout.
    return (ActivityNewArrangeInteractionOneBinding)bind(component, view, R.layout.activity_new_arrange_interaction_one);
  }
}
