/*
 * Binds the chat input panel, inflated directly into a caller-supplied parent that becomes the
 * binding's root. The panel has five image buttons, a record button and an edit text. bind
 * resolves all seven children under the root in a fixed order and fails on the first absent one,
 * naming it by resource name. Callers keep the returned holder to reach the views, since its
 * fields are final and set once.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;
import com.velrevex.app.input.IMRecordButton;

public final class VenueLayoutInputPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnExpression;

  @NonNull
  public final ImageButton btnKeyboard;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnVoice;

  @NonNull
  public final IMRecordButton btnVoicePressed;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageButton inputSendBar;

  private VenueLayoutInputPanelBinding(@NonNull View rootView,
      @NonNull ImageButton btnExpression, @NonNull ImageButton btnKeyboard,
      @NonNull ImageButton btnMore, @NonNull ImageButton btnVoice,
      @NonNull IMRecordButton btnVoicePressed, @NonNull EditText etContent,
      @NonNull ImageButton inputSendBar) {
    this.rootView = rootView;
    this.btnExpression = btnExpression;
    this.btnKeyboard = btnKeyboard;
    this.btnMore = btnMore;
    this.btnVoice = btnVoice;
    this.btnVoicePressed = btnVoicePressed;
    this.etContent = etContent;
    this.inputSendBar = inputSendBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueLayoutInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to inflate into and nothing to serve as root, so null
    // fails immediately with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.venue_layout_input_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static VenueLayoutInputPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource id, so the code after the block knows which view to name. Reaching the return means
    // all seven views were found.
    missingId: {
      id = R.id.btn_expression;
      ImageButton btnExpression = ViewBindings.findChildViewById(rootView, id);
      if (btnExpression == null) {
        break missingId;
      }

      id = R.id.btn_keyboard;
      ImageButton btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageButton btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      // btn_voice_pressed must resolve to an IMRecordButton. The generic lookup result is assigned
      // to that type, so a different view class under this id fails with ClassCastException.
      id = R.id.btn_voice_pressed;
      IMRecordButton btnVoicePressed = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicePressed == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.inputSendBar;
      ImageButton inputSendBar = ViewBindings.findChildViewById(rootView, id);
      if (inputSendBar == null) {
        break missingId;
      }

      return new VenueLayoutInputPanelBinding(rootView, btnExpression, btnKeyboard, btnMore,
          btnVoice, btnVoicePressed, etContent, inputSendBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
