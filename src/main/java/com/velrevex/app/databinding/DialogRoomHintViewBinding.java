/*
 * Holds typed references to the views of the dialog_room_hint_view layout, whose root is a
 * RelativeLayout holding two buttons, a LinearLayout and a WheelPicker. Both inflate overloads end
 * in bind. bind looks up each required child by id and either builds the binding or throws an
 * exception that names the first id it could not find. The public fields are final, so callers
 * read the same view objects for the life of the binding.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;
import com.velrevex.dialoglibrary.WheelPicker;

public final class DialogRoomHintViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCache;

  @NonNull
  public final Button btnSussces;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final WheelPicker wheelPicker;

  private DialogRoomHintViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCache,
      @NonNull Button btnSussces, @NonNull LinearLayout linearBar,
      @NonNull WheelPicker wheelPicker) {
    this.rootView = rootView;
    this.btnCache = btnCache;
    this.btnSussces = btnSussces;
    this.linearBar = linearBar;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomHintViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to resolve the root's layout
    // parameters against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomHintViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens in the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_hint_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomHintViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup. The message
    // therefore names the first missing view in this order: btnCache, btnSussces, linearBar,
    // wheelPicker.
    missingId: {
      id = R.id.btnCache;
      Button btnCache = ViewBindings.findChildViewById(rootView, id);
      if (btnCache == null) {
        break missingId;
      }

      id = R.id.btnSussces;
      Button btnSussces = ViewBindings.findChildViewById(rootView, id);
      if (btnSussces == null) {
        break missingId;
      }

      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.wheelPicker;
      WheelPicker wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogRoomHintViewBinding((RelativeLayout) rootView, btnCache, btnSussces,
          linearBar, wheelPicker);
    }
    // getResourceName turns the numeric id that failed into its resource name, so the exception
    // message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
