/*
 * Gives typed access to the dialog_privacy_policy layout: a RelativeLayout root, a bar, a text
 * view named txtCancle and a WebView. inflate creates the tree, optionally adds it to a parent,
 * and passes it to bind, which reuses the root as frameOption and then searches the three children
 * in a fixed order. The holder is built only if all are found; otherwise a NullPointerException
 * carries the first missing resource name.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout frameOption;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final WebView webview;

  private DialogPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameOption, @NonNull LinearLayout linearBar,
      @NonNull TextView txtCancle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.frameOption = frameOption;
    this.linearBar = linearBar;
    this.txtCancle = txtCancle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; adding to it depends on attachToParent,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
    // before any child is checked.
    RelativeLayout frameOption = (RelativeLayout) rootView;

    int id;
    // Order is linearBar, txtCancle, webview; e.g. if the WebView is absent, id is left at
    // R.id.webview when the block exits.
    missingId: {
      id = R.id.linearBar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.txtCancle;
      TextView txtCancle = ViewBindings.findChildViewById(rootView, id);
      if (txtCancle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((RelativeLayout) rootView, frameOption, linearBar,
          txtCancle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
