/*
 * Abstract typed handle for the main layout: it holds one final field per view the layout gives an
 * id, plus a bindable HomeViewModel slot, and leaves setViewModel to a subclass. The static
 * inflate and bind methods route through ViewDataBinding, which builds the concrete subclass for
 * R.layout.activity_main. That subclass then passes the looked-up views into the protected
 * constructor. Callers read views from the public fields and the model through getViewModel.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.qingyc.fixedanimatedradiobutton.FixedAnimatedRadioButton;
import com.velrevex.app.R;
import com.velrevex.app.ui.viewmodel.HomeViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final LinearLayout linearAbout;

  @NonNull
  public final LinearLayout linearContactUs;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearService;

  @NonNull
  public final LinearLayout linearSetting;

  @NonNull
  public final FixedAnimatedRadioButton radioContactPerson;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FixedAnimatedRadioButton radioHome;

  @NonNull
  public final FixedAnimatedRadioButton radioMeeting;

  @NonNull
  public final FixedAnimatedRadioButton radioMessage;

  @NonNull
  public final FixedAnimatedRadioButton radioVideo;

  @NonNull
  public final RelativeLayout relativeUserInfo;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewContact;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMessage;

  /**
   * Stays null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Views arrive already found and cast by the subclass. The parameter order is fixed, so swapping
   * two arguments of the same type, such as the two FrameLayouts or five
   * FixedAnimatedRadioButtons, would compile and point fields at the wrong views. _localFieldCount
   * is the number of observable fields the base tracks.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, DrawerLayout drawerlayout, FrameLayout frameAvatar,
      FrameLayout frameContainer, ImageView imageAvatar, LinearLayout linearAbout,
      LinearLayout linearContactUs, LinearLayout linearLayout, LinearLayout linearService,
      LinearLayout linearSetting, FixedAnimatedRadioButton radioContactPerson, RadioGroup radioGroup,
      FixedAnimatedRadioButton radioHome, FixedAnimatedRadioButton radioMeeting,
      FixedAnimatedRadioButton radioMessage, FixedAnimatedRadioButton radioVideo,
      RelativeLayout relativeUserInfo, TextView txtAvatar, TextView txtTitle, View viewContact,
      View viewLine, View viewMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerlayout = drawerlayout;
    this.frameAvatar = frameAvatar;
    this.frameContainer = frameContainer;
    this.imageAvatar = imageAvatar;
    this.linearAbout = linearAbout;
    this.linearContactUs = linearContactUs;
    this.linearLayout = linearLayout;
    this.linearService = linearService;
    this.linearSetting = linearSetting;
    this.radioContactPerson = radioContactPerson;
    this.radioGroup = radioGroup;
    this.radioHome = radioHome;
    this.radioMeeting = radioMeeting;
    this.radioMessage = radioMessage;
    this.radioVideo = radioVideo;
    this.relativeUserInfo = relativeUserInfo;
    this.txtAvatar = txtAvatar;
    this.txtTitle = txtTitle;
    this.viewContact = viewContact;
    this.viewLine = viewLine;
    this.viewMessage = viewMessage;
  }

  /**
   * Implemented by the subclass; the shown base never writes mViewModel itself.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    // With a null root, the parameters declared on the layout's root element are dropped.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
