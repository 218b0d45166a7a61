/*
 * Exposes the title, indicator row and ViewPager of layout_cycle_view under a LinearLayout root.
 * bind looks up each child by id in a fixed order and builds the binding only when all three
 * exist. Otherwise it throws, naming the resource of the first id that was not found.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.app.R;

public final class LayoutCycleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cycleIndicator;

  @NonNull
  public final TextView cycleTitle;

  @NonNull
  public final ViewPager cycleViewPager;

  private LayoutCycleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cycleIndicator, @NonNull TextView cycleTitle,
      @NonNull ViewPager cycleViewPager) {
    this.rootView = rootView;
    this.cycleIndicator = cycleIndicator;
    this.cycleTitle = cycleTitle;
    this.cycleViewPager = cycleViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent's layout parameters without adding the view, so the view is
    // attached exactly once, below.
    View root = inflater.inflate(R.layout.layout_cycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCycleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cycle_indicator;
      // The lookup order decides which id the error reports: if both the title and the pager are
      // missing, only cycle_title is named, because the block exits at the first null.
      LinearLayout cycleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cycleIndicator == null) {
        break missingId;
      }

      id = R.id.cycle_title;
      TextView cycleTitle = ViewBindings.findChildViewById(rootView, id);
      if (cycleTitle == null) {
        break missingId;
      }

      id = R.id.cycle_view_pager;
      ViewPager cycleViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cycleViewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutCycleViewBinding((LinearLayout) rootView, cycleIndicator, cycleTitle,
          cycleViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
