/*
 * Wraps a LinearLayout root holding three image buttons and gives typed access to them. bind looks
 * up the camera, file and picture buttons in that order. It stops at the first missing one and
 * throws a NullPointerException that names that view's resource. The inflate overloads inflate the
 * layout, optionally attach it to a parent, and then go through bind.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class FragmentInputMoreBinding
  implements ViewBinding
{
  @NonNull
  public final ImageButton inputBarBtnCamera;
  @NonNull
  public final ImageButton inputBarBtnFile;
  @NonNull
  public final ImageButton inputBarBtnPicture;
  @NonNull
  private final LinearLayout rootView;
  
  private FragmentInputMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageButton inputBarBtnCamera, @NonNull ImageButton inputBarBtnFile, @NonNull ImageButton inputBarBtnPicture)
  {
    this.rootView = rootView;
    this.inputBarBtnCamera = inputBarBtnCamera;
    this.inputBarBtnFile = inputBarBtnFile;
    this.inputBarBtnPicture = inputBarBtnPicture;
  }
  
  @NonNull
  public static FragmentInputMoreBinding bind(@NonNull View rootView)
  {
    // id of the view currently looked up, reported if it is missing
    int id = R.id.input_bar_btn_camera;
    ImageButton inputBarBtnCamera = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.input_bar_btn_camera);
    if (inputBarBtnCamera != null) {
      id = R.id.input_bar_btn_file;
      ImageButton inputBarBtnFile = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.input_bar_btn_file);
      if (inputBarBtnFile != null) {
        id = R.id.input_bar_btn_picture;
        ImageButton inputBarBtnPicture = (ImageButton)ViewBindings.findChildViewById(rootView, R.id.input_bar_btn_picture);
        if (inputBarBtnPicture != null) {
          // The root is cast to LinearLayout, so binding a view of another type throws
          // ClassCastException.
          return new FragmentInputMoreBinding((LinearLayout)rootView, inputBarBtnCamera, inputBarBtnFile, inputBarBtnPicture);
        }
      }
    }
    // Example: if the camera button is found but the file button is not, id still holds
    // input_bar_btn_file here, so the message names that view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static FragmentInputMoreBinding inflate(@NonNull LayoutInflater inflater)
  {
    // With no parent, the inflated view gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentInputMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // Inflates without attaching, so the parent only supplies layout parameters; attaching is done
    // below, so bind always receives the new view itself as its root.
    View view = inflater.inflate(R.layout.fragment_input_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
