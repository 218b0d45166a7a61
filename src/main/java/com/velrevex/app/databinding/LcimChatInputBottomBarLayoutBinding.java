/*
 * Gives typed access to the chat input bar in lcim_chat_input_bottom_bar_layout: six ImageButtons,
 * an IMRecordButton, an EditText and a RelativeLayout. inflate builds the tree and passes its root
 * to bind. bind looks up the nine children by id in declaration order and constructs the binding
 * only if every one is found. A single missing view aborts the whole bind with a
 * NullPointerException naming that view's resource.
 */
package com.velrevex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrevex.app.R;
import com.velrevex.app.input.IMRecordButton;

/**
 * Immutable once built: every field is final and set only by the private constructor, which only
 * bind calls.
 */
public final class LcimChatInputBottomBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton inputBarBtnClose;

  @NonNull
  public final ImageButton inputBarBtnFace;

  @NonNull
  public final ImageButton inputBarBtnKeyboard;

  @NonNull
  public final ImageButton inputBarBtnMore;

  /**
   * The lookup result is cast to IMRecordButton on assignment. A layout that declares a different
   * class at input_bar_btn_record therefore fails bind with ClassCastException, not with the
   * missing-id error.
   */
  @NonNull
  public final IMRecordButton inputBarBtnRecord;

  @NonNull
  public final ImageButton inputBarBtnSendText;

  @NonNull
  public final ImageButton inputBarBtnVoice;

  @NonNull
  public final EditText inputBarEtContent;

  @NonNull
  public final RelativeLayout moreGroups;

  private LcimChatInputBottomBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton inputBarBtnClose, @NonNull ImageButton inputBarBtnFace,
      @NonNull ImageButton inputBarBtnKeyboard, @NonNull ImageButton inputBarBtnMore,
      @NonNull IMRecordButton inputBarBtnRecord, @NonNull ImageButton inputBarBtnSendText,
      @NonNull ImageButton inputBarBtnVoice, @NonNull EditText inputBarEtContent,
      @NonNull RelativeLayout moreGroups) {
    this.rootView = rootView;
    this.inputBarBtnClose = inputBarBtnClose;
    this.inputBarBtnFace = inputBarBtnFace;
    this.inputBarBtnKeyboard = inputBarBtnKeyboard;
    this.inputBarBtnMore = inputBarBtnMore;
    this.inputBarBtnRecord = inputBarBtnRecord;
    this.inputBarBtnSendText = inputBarBtnSendText;
    this.inputBarBtnVoice = inputBarBtnVoice;
    this.inputBarEtContent = inputBarEtContent;
    this.moreGroups = moreGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LcimChatInputBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LcimChatInputBottomBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lcim_chat_input_bottom_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LcimChatInputBottomBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so the error path always names the first absent view.
      // For example, a layout missing both the close and send buttons reports only
      // input_bar_btn_close.
      id = R.id.input_bar_btn_close;
      ImageButton inputBarBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnClose == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_face;
      ImageButton inputBarBtnFace = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnFace == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_keyboard;
      ImageButton inputBarBtnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnKeyboard == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_more;
      ImageButton inputBarBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnMore == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_record;
      IMRecordButton inputBarBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnRecord == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_send_text;
      ImageButton inputBarBtnSendText = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnSendText == null) {
        break missingId;
      }

      id = R.id.input_bar_btn_voice;
      ImageButton inputBarBtnVoice = ViewBindings.findChildViewById(rootView, id);
      if (inputBarBtnVoice == null) {
        break missingId;
      }

      id = R.id.input_bar_et_content;
      EditText inputBarEtContent = ViewBindings.findChildViewById(rootView, id);
      if (inputBarEtContent == null) {
        break missingId;
      }

      id = R.id.more_groups;
      RelativeLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // shows up only once every id lookup has succeeded.
      return new LcimChatInputBottomBarLayoutBinding((LinearLayout) rootView, inputBarBtnClose,
          inputBarBtnFace, inputBarBtnKeyboard, inputBarBtnMore, inputBarBtnRecord,
          inputBarBtnSendText, inputBarBtnVoice, inputBarEtContent, moreGroups);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
