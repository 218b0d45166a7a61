/*
 * Wraps the dialog_list layout so callers get typed references to its title text, bar,
 * RecyclerView and root container instead of looking views up by ID. Both inflate overloads end in
 * bind, which resolves every child once and hands them to the private constructor, so an instance
 * exists only when all required views were found. A missing child makes bind throw a
 * NullPointerException naming that resource, and a root that is not a RelativeLayout fails even
 * earlier, on the cast.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class DialogListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout frameOption;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitle;

  private DialogListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameOption, @NonNull LinearLayout linearBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.frameOption = frameOption;
    this.linearBar = linearBar;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and the
    // returned view is the layout's own top view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBinding bind(@NonNull View rootView) {
    RelativeLayout frameOption = (RelativeLayout) rootView;

    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id at the first view not
    // found; e.g. if linearBar resolves but recyclerView does not, the exception names
    // recyclerView and txtTitle is never searched.
    missingId: {
      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogListBinding((RelativeLayout) rootView, frameOption, linearBar, recyclerView,
          txtTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
