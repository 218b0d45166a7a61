/*
 * Holds references to the calendar-video screen's views and exposes static factories for
 * R.layout.activity_calendar_video. Among those views are a CalendarLayout and CalendarView from
 * the com.haibin calendarview library, a VenueCalendarLinearLayout, and a RecyclerView inside a
 * SmartRefreshLayout. The inflate overloads build the layout under an optional parent or detached,
 * and the bind overloads wrap a view already inflated from it. The overloads without a component
 * argument supply DataBindingUtil's default component and delegate to the deprecated versions,
 * which call into ViewDataBinding.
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

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.velrevex.app.view.VenueCalendarLinearLayout;

public abstract class ActivityCalendarVideoBinding extends ViewDataBinding {
  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final VenueCalendarLinearLayout linearContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayoutTitleBar;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView txtWeChatTitle;

  /**
   * Receives eight views in alphabetical field-name order, starting with calendarLayout and ending
   * with txtWeChatTitle, plus the root view and local field count passed to ViewDataBinding.
   */
  protected ActivityCalendarVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarLayout calendarLayout, CalendarView calendarView,
      ImageView imageBack, VenueCalendarLinearLayout linearContent, RecyclerView recyclerView,
      RelativeLayout relativeLayoutTitleBar, SmartRefreshLayout smartRefresh,
      TextView txtWeChatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.imageBack = imageBack;
    this.linearContent = linearContent;
    this.recyclerView = recyclerView;
    this.relativeLayoutTitleBar = relativeLayoutTitleBar;
    this.smartRefresh = smartRefresh;
    this.txtWeChatTitle = txtWeChatTitle;
  }

  @NonNull
  public static ActivityCalendarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only measured against
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarVideoBinding>inflateInternal(inflater, R.layout.activity_calendar_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalendarVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent variant: it goes through the component overload, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false. The caller has to place the returned
    // root in a view hierarchy.
    return ViewDataBinding.<ActivityCalendarVideoBinding>inflateInternal(inflater, R.layout.activity_calendar_video, null, false, component);
  }

  public static ActivityCalendarVideoBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view must be the root of an activity_calendar_video layout, since the returned
    // binding is cast to this type.
    return (ActivityCalendarVideoBinding)bind(component, view, R.layout.activity_calendar_video);
  }
}
