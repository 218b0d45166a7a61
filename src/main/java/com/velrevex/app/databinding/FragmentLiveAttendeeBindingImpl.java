/*
 * Concrete binding for the attendee layout, which has no variables or observed fields. Its public
 * constructor lets mapBindings fill a five-slot array, with the root frame at slot 0 and four ided
 * views at slots 1 to 4, and hands them on. The dirty flag only records that a rebind is pending,
 * and executeBindings clears it.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.R;
import com.velrevex.app.view.VHomeViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentLiveAttendeeBindingImpl
  extends FragmentLiveAttendeeBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * All bits are set at creation, so a rebind counts as pending from the start.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    sViewsWithIds.put(R.id.linearControll, 1);
    sViewsWithIds.put(R.id.viewStatus, 2);
    sViewsWithIds.put(R.id.magicIndicator, 3);
    sViewsWithIds.put(R.id.viewpager, 4);
  }
  
  public FragmentLiveAttendeeBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  private FragmentLiveAttendeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // viewStatus from slot 2 is passed after magicIndicator from slot 3 because arguments follow
    // the superclass parameter order.
    super(bindingComponent, root, 0, (FrameLayout)bindings[0], (LinearLayout)bindings[1], (MagicIndicator)bindings[3], (View)bindings[2], (VHomeViewPager)bindings[4]);
    this.frameContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      long dirtyFlags = this.mDirtyFlags;
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  protected void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No observable fields are registered (localFieldCount is 0), so there is no change to react
    // to.
    return false;
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
