/*
 * Gives typed access to the views of the meeting_fragment layout, among them a RadioGroup with two
 * RadioButtons and a ViewPager. A binding comes from one of the inflate overloads, which build a
 * new tree, or from bind, which wraps an existing one. The overloads that take a component pass
 * the layout id to ViewDataBinding, and the rest forward to them with the default component. The
 * views are kept in final fields set once by the constructor.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.app.R;

/**
 * Abstract; a subclass finds the views and supplies them through the protected constructor.
 */
public abstract class MeetingFragmentBinding extends ViewDataBinding {
  /**
   * Each field is final and non-null; viewLine and viewStatus are typed only as View, so any view
   * class is accepted for them.
   */
  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioHistoricalInteraction;

  @NonNull
  public final RadioButton radioNewInteraction;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtNetWorkError;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewStatus;

  /**
   * The views are taken in the order of the fields they fill, and _localFieldCount goes to
   * ViewDataBinding.
   */
  protected MeetingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameBack, ImageView imageAvatar, RadioGroup radioGroup,
      RadioButton radioHistoricalInteraction, RadioButton radioNewInteraction,
      RelativeLayout relativeLayout, TextView textView8, TextView txtAvatar,
      TextView txtNetWorkError, View viewLine, ViewPager viewPager, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameBack = frameBack;
    this.imageAvatar = imageAvatar;
    this.radioGroup = radioGroup;
    this.radioHistoricalInteraction = radioHistoricalInteraction;
    this.radioNewInteraction = radioNewInteraction;
    this.relativeLayout = relativeLayout;
    this.textView8 = textView8;
    this.txtAvatar = txtAvatar;
    this.txtNetWorkError = txtNetWorkError;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewStatus = viewStatus;
  }

  @NonNull
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<MeetingFragmentBinding>inflateInternal(inflater, R.layout.meeting_fragment, null, false, component);
  }

  @NonNull
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to the inflater with the layout id.
    return ViewDataBinding.<MeetingFragmentBinding>inflateInternal(inflater, R.layout.meeting_fragment, root, attachToRoot, component);
  }

  public static MeetingFragmentBinding bind(@NonNull View view) {
    // Wraps an existing meeting_fragment tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by this layout's id and casts to this type.
    return (MeetingFragmentBinding)bind(component, view, R.layout.meeting_fragment);
  }
}
