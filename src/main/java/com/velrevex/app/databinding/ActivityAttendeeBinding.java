/*
 * Exposes the attendee screen's title bar, back image, title text and a FrameLayout container as
 * final fields. It also provides static inflate and bind entry points for
 * R.layout.activity_attendee. The two-argument and one-argument overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which do the real
 * call into ViewDataBinding.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;

public abstract class ActivityAttendeeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * A subclass passes the four views after locating them in the inflated layout. Together with the
   * root view and local field count they reach ViewDataBinding's constructor.
   */
  protected ActivityAttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView imageBack, RelativeLayout relativeLayoutTitleBar,
      TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.imageBack = imageBack;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  @NonNull
  public static ActivityAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Passing attachToRoot false still lets root size the
    // new view without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAttendeeBinding>inflateInternal(inflater, R.layout.activity_attendee, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the returned root detached, and it gets no layout
    // parameters from any parent.
    return ViewDataBinding.<ActivityAttendeeBinding>inflateInternal(inflater, R.layout.activity_attendee, null, false, component);
  }

  public static ActivityAttendeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAttendeeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of an activity_attendee layout; the cast relies on bind
    // producing this binding type.
    return (ActivityAttendeeBinding)bind(component, view, R.layout.activity_attendee);
  }
}
