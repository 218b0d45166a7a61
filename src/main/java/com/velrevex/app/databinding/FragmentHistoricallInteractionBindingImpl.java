/*
 * Binds a layout that holds a refresh container, a list and placeholder and network-error views.
 * The layout has no bound variables, so a rebind only clears the pending flag. The public
 * constructor lets mapBindings walk the root view into an eight-slot array, with the root at slot
 * 0 and the seven ided views at the slots set in the static block. It then hands them to the
 * superclass and schedules a first rebind.
 */
package com.velrevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrevex.app.R;
import com.velrevex.app.view.recylerview.widget.MyRecyclerView;

public class FragmentHistoricallInteractionBindingImpl
  extends FragmentHistoricallInteractionBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;
  
  static
  {
    // Slot numbers must stay unique and below the array size of 8 passed to mapBindings.
    sViewsWithIds.put(R.id.smartRefresh, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.framePlaceholder, 3);
    sViewsWithIds.put(R.id.linearNetWorkError, 4);
    sViewsWithIds.put(R.id.txtLoad, 5);
    sViewsWithIds.put(R.id.placeholder, 6);
    sViewsWithIds.put(R.id.imagePlaceholder, 7);
  }
  
  public FragmentHistoricallInteractionBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  private FragmentHistoricallInteractionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Casts follow the superclass parameter order, not slot order; for example, framePlaceholder
    // from slot 3 is the second view argument.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (FrameLayout)bindings[3], (ImageView)bindings[7], (LinearLayout)bindings[4], (LinearLayout)bindings[6], (MyRecyclerView)bindings[2], (SmartRefreshLayout)bindings[1], (TextView)bindings[5]);
    this.container.setTag(null);
    // Stores this binding in the root view's tag so the binding can be looked up from the view
    // later.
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
      // There is nothing to write to the views, so clearing the flag is all the work, and
      // hasPendingBindings returns false until the next invalidateAll.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    return true;
  }
}
