/*
 * Declares typed references to the five views of the attendee layout: a content frame, a control
 * row, a tab indicator, a status view and a pager. The layout has no bound variables. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads
 * reach ViewDataBinding.bind. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.view.VHomeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentLiveAttendeeBinding
  extends ViewDataBinding
{
  @NonNull
  public final FrameLayout frameContent;
  @NonNull
  public final LinearLayout linearControll;
  @NonNull
  public final MagicIndicator magicIndicator;
  @NonNull
  public final View viewStatus;
  @NonNull
  public final VHomeViewPager viewpager;
  
  /**
   * Only stores views the subclass has already resolved; localFieldCount goes to the base class,
   * which sizes its observer storage from it.
   */
  protected FragmentLiveAttendeeBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameContent, LinearLayout linearControll, MagicIndicator magicIndicator, View viewStatus, VHomeViewPager viewpager)
  {
    super(bindingComponent, root, localFieldCount);
    this.frameContent = frameContent;
    this.linearControll = linearControll;
    this.magicIndicator = magicIndicator;
    this.viewStatus = viewStatus;
    this.viewpager = viewpager;
  }
  
  @NonNull
  public static FragmentLiveAttendeeBinding inflate(@NonNull LayoutInflater inflater)
  {
    // Uses no parent, does not attach, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static FragmentLiveAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentLiveAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // Inflates R.layout.fragment_live_attendee, into root when attachToRoot is true, and casts the
    // binding created for it to this type.
    return (FragmentLiveAttendeeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_attendee, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static FragmentLiveAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    return (FragmentLiveAttendeeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_live_attendee, null, false, component);
  }
  
  public static FragmentLiveAttendeeBinding bind(@NonNull View view)
  {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentLiveAttendeeBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The component argument is forwarded unchanged together with this layout id.
    return (FragmentLiveAttendeeBinding)bind(component, view, R.layout.fragment_live_attendee);
  }
}
