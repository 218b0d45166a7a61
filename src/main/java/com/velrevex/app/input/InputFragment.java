/*
 * Builds the chat input bar: a text field with a send button, a voice/keyboard toggle around a
 * record button, and a panel container (more_groups) that shows either the emoji FaceFragment or
 * the camera/picture InputMoreFragment. Text changes decide whether the send button or the "more"
 * button shows. Text, voice and emoji input end in calls to the host activity's
 * OnInputInteractionListener, tagged with identifier. The voice path first asks for RECORD_AUDIO
 * and only switches to the record layout once permission is granted, or directly on pre-M devices.
 * The host must implement OnInputInteractionListener or onAttach throws. folder, provider and
 * identifier set here are forwarded to InputMoreFragment each time the panel opens.
 */
package com.velrevex.app.input;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.input.face.Emoji;
import com.velrevex.app.input.face.FaceManager;
import com.velrevex.app.utils.CacheFileUtil;

/**
 * 聊天输入框和录音控件的整合
 */
public class InputFragment extends Fragment implements InputMoreFragment.InputMoreListener {

  //现聊天输入框
  private View viewContent;
  private EditText contentEditText;
  private View sendTextBtn;
  private View inputMore;
  private View inputFace;
  private View inputClose;
  private View more_groups;

  private View voiceBtn;
  private View keyboardBtn;
  /**
   * Request code for the microphone request, matched in onRequestPermissionsResult and
   * dispatchIntent.
   */
  private static final int REQUEST_RECORD_AUDIO = 5;
  private IMRecordButton recordBtn;

  private String identifier;
  private OnInputInteractionListener mListener;

  private FragmentManager mFragmentManager;
  private InputMoreFragment mInputMoreFragment;
  /**
   * folder and provider are not used here; they are only forwarded to InputMoreFragment in
   * showInputMoreLayout.
   */
  private String folder;
  private String provider;

  private FaceFragment mFaceFragment;

  /**
   * Milliseconds the send button stays disabled after a message goes out.
   */
  final private int MIN_INTERVAL_SEND_MESSAGE = 1000;

  public static InputFragment newInstance() {
    return new InputFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getArguments();
  }

  /**
   * Valid only after onCreateView has assigned contentEditText; used as the token when hiding the
   * soft keyboard.
   */
  public IBinder getEditWindowToken() {
    return contentEditText.getWindowToken();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    viewContent = inflater.inflate(R.layout.lcim_chat_input_bottom_bar_layout, container, false);
    contentEditText = viewContent.findViewById(R.id.input_bar_et_content);
    sendTextBtn = viewContent.findViewById(R.id.input_bar_btn_send_text);
    voiceBtn = viewContent.findViewById(R.id.input_bar_btn_voice);
    keyboardBtn = viewContent.findViewById(R.id.input_bar_btn_keyboard);
    recordBtn = viewContent.findViewById(R.id.input_bar_btn_record);
    inputMore = viewContent.findViewById(R.id.input_bar_btn_more);
    inputFace = viewContent.findViewById(R.id.input_bar_btn_face);
    inputClose = viewContent.findViewById(R.id.input_bar_btn_close);
    more_groups = viewContent.findViewById(R.id.more_groups);


    // Listeners are attached after every findViewById so the views they touch are already
    // assigned.
    setEditTextChangeListener();

    initRecordBtn();
    onClick();
    return viewContent;
  }

  /**
   * click事件
   */
  private void onClick() {
    contentEditText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The panel is collapsed before the keyboard opens so the two do not stack.
        closeMore();
        SoftInputUtils.showSoftInput(getContext(),contentEditText);
        onInputAreaClick();
      }
    });

    keyboardBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        closeMore();
        showTextLayout();
        SoftInputUtils.showSoftInput(getContext(),contentEditText);
      }
    });

    voiceBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The layout is not switched here; dispatchIntent does that once permission is granted.
        requestPermissions(Manifest.permission.RECORD_AUDIO,REQUEST_RECORD_AUDIO);
      }
    });

    sendTextBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // trim runs before newlines are removed, so "  hi\nthere " becomes "hithere", and "a \n b"
        // becomes "a  b" with both inner spaces kept.
        final String content = contentEditText.getText().toString().trim().replaceAll("\n", "");
        // Whitespace-only input just clears the field; nothing is sent and the button stays
        // enabled.
        if (TextUtils.isEmpty(content)) {
          contentEditText.setText("");
          return;
        }
        contentEditText.setText("");
        // Throttles sending: the Handler is created on the click's (main) thread and re-enables
        // the button after MIN_INTERVAL_SEND_MESSAGE ms.
        sendTextBtn.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            sendTextBtn.setEnabled(true);
          }
        }, MIN_INTERVAL_SEND_MESSAGE);

        // The field is already cleared here; onSendText drops the content if no listener is
        // attached.
        onSendText(content);
      }
    });

    inputFace.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showFaceViewGroup();
        onInputAreaClick();
      }
    });

    inputMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showMore();
      }
    });


      recordBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              closeMore();
          }
      });

    inputClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        closeMore();
      }
    });
  }

  private void showFaceViewGroup() {
      // The activity's fragment manager is fetched lazily; the cast requires the context to be a
      // FragmentActivity.
      if(mFragmentManager == null)
          mFragmentManager = ((FragmentActivity)getContext()).getSupportFragmentManager();
      if(mFaceFragment == null)
          mFaceFragment = new FaceFragment();

      // onHideInput hides more_groups through closeMore, so it has to run before the container is
      // made visible again.
      onHideInput();
      more_groups.setVisibility(View.VISIBLE);
      contentEditText.requestFocus();
      // The listener is replaced on every open, so it always edits the current contentEditText.
      mFaceFragment.setListener(new  FaceFragment.OnEmojiClickListener() {

          @Override
          public void onEmojiDelete() {
              // If the character before the cursor is ']', the span back to the nearest '[' is
              // removed whole when FaceManager accepts it as a face. Otherwise one character is
              // removed. For "ab[smile]" with the cursor at 9, the scan finds '[' at 2 and, if
              // "[smile]" is a face, deletes 2..9, leaving "ab".
              int selection = contentEditText.getSelectionStart();
              Editable editable = contentEditText.getText();
              boolean isDelete = false;
              if (selection <= 0){
                  return ;
              }
              // 光标前是 ']' 时，尝试整体删除最近一个 '[' 起的表情
              if (editable.charAt(selection - 1) == ']') {
                  for (int i = selection - 2; i >= 0; i--){
                      if (editable.charAt(i) == '['){
                          String str = editable.subSequence(i, selection).toString();
                          if (FaceManager.isFaceChar(str)){
                              isDelete = true;
                              editable.delete(i, selection);
                          }
                          // The scan stops at the first '[' found, whether it matched or not; a
                          // non-face span falls through to single-character deletion.
                          break;
                      }
                  }
              }
              if (!isDelete) {
                  editable.delete(selection - 1, selection);
              }
          }

          @Override
          public void onEmojiClick(Emoji emoji) {
              int index = contentEditText.getSelectionStart();
              Editable editable = contentEditText.getText();
              // The emoji's filter text is inserted at the cursor, then the whole field text is
              // handed to FaceManager.handlerEmojiText.
              editable.insert(index, emoji.getFilter());
              FaceManager.handlerEmojiText(contentEditText,editable.toString());

          }

          @Override
          public void onCustomFaceClick(int groupIndex, Emoji faceInfo) {

          }
      });


      // replace swaps out whatever panel sits in more_groups, and commitAllowingStateLoss still
      // commits after the activity's state is saved.
      mFragmentManager.beginTransaction().replace(R.id.more_groups,mFaceFragment).commitAllowingStateLoss();
  }

  private void showInputMoreLayout() {
      if(mFragmentManager == null)
          mFragmentManager = ((FragmentActivity)getContext()).getSupportFragmentManager();

      if(mInputMoreFragment == null){
          mInputMoreFragment = InputMoreFragment.newInstance();
      }
      // All setters are re-applied on each show, so a reused instance gets the latest listener,
      // folder, provider and identifier.
      mInputMoreFragment.setMoreListener(this);
      mInputMoreFragment.setFolder(folder);
      mInputMoreFragment.setProvider(provider);
      mInputMoreFragment.setIdentifier(identifier);

      more_groups.setVisibility(View.VISIBLE);
      mFragmentManager.beginTransaction().replace(R.id.more_groups, mInputMoreFragment).commitAllowingStateLoss();

  }

  /**
   * 初始化录音控件
   */
  private void initRecordBtn() {
    // A fresh time-based path is set again after each sent recording, so a new recording does not
    // reuse the previous file path.
    recordBtn.setSavePath(CacheFileUtil.getRecordPathByCurrentTime());
    recordBtn.setRecordEventListener(new IMRecordButton.RecordEventListener() {
      @Override
      public void onFinishedRecord(final String audioPath, int secs) {
        // Zero-second recordings are not sent and keep the current save path.
        if (secs > 0) {
          onSendSound(audioPath, secs);
          recordBtn.setSavePath(CacheFileUtil.getRecordPathByCurrentTime());
        }
      }

      @Override
      public void onStartRecord() {
        closeMore();
      }
    });
  }

  /**
   * 输入框页面
   */
  private void showTextLayout() {
    contentEditText.setVisibility(View.VISIBLE);
    recordBtn.setVisibility(View.GONE);
    // The voice button shows only for an empty field and the send button only for non-empty text,
    // so exactly one of the two is visible.
    voiceBtn.setVisibility(contentEditText.getText().length() > 0 ? View.GONE : View.VISIBLE);
    sendTextBtn.setVisibility(contentEditText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    keyboardBtn.setVisibility(View.GONE);
    contentEditText.requestFocus();
  }

  /**
   * 录音按钮页面
   */
  private void showAudioLayout() {
    contentEditText.setVisibility(View.GONE);
    recordBtn.setVisibility(View.VISIBLE);
    voiceBtn.setVisibility(View.GONE);
    keyboardBtn.setVisibility(View.VISIBLE);
    // Hides the keyboard through the edit field's window token, with the application context.
    SoftInputUtils.hideSoftInput(VenueApplication.getContext(), getEditWindowToken());
  }

  private void showMore() {
    // The close button takes the more button's place while the panel is open.
    inputMore.setVisibility(View.GONE);
    inputClose.setVisibility(View.VISIBLE);

    // Switches back to the text layout first, so opening the panel from audio mode restores the
    // text field.
    showTextLayout();
    showInputMoreLayout();
    SoftInputUtils.hideSoftInput(VenueApplication.getContext(), getEditWindowToken());
    onInputAreaClick();
  }

  /**
   * 输入框内容变化监听
   */
  private void setEditTextChangeListener() {
    contentEditText.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Also fires on the setText("") after a send, which hides the send button and brings back
        // the more button.
        boolean isHaveContent = s.length() > 0;
        keyboardBtn.setVisibility(View.GONE);
        sendTextBtn.setVisibility(isHaveContent ? View.VISIBLE : View.GONE);
        inputMore.setVisibility(isHaveContent ? View.GONE : View.VISIBLE);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }
    });
  }

  /**
   * 关闭更多
   */
  private void closeMore() {
    // Only hides the container; the hosted fragment stays in place for the next open.
    more_groups.setVisibility(View.GONE);
    inputMore.setVisibility(View.VISIBLE);
    inputClose.setVisibility(View.GONE);
  }

  /**
   * hide more、input layout and input cursor
   * 隐藏底部输入状态
   */
  public void onHideInput() {
      closeMore();
      SoftInputUtils.hideSoftInput(VenueApplication.getContext(), getEditWindowToken());
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Throws RuntimeException for a host that does not implement the listener.
    if (context instanceof OnInputInteractionListener) {
      mListener = (OnInputInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so later callbacks become no-ops through the null checks in the send methods.
    mListener = null;
  }

  private void requestPermissions(String permission, int requestCode) {
    // Runtime permission requests exist from API 23; older devices have install-time permissions
    // and go straight to dispatchIntent.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      this.requestPermissions(new String[]{permission}, requestCode);
    } else {
      dispatchIntent(requestCode);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[],
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_RECORD_AUDIO) {
      // The tip shows only when the first result is a denial; any other result, including an empty
      // array, switches to the audio layout.
      if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        showTip("麦克风已被禁用，请至设置中心开启麦克风权限");
      } else {
        dispatchIntent(requestCode);
      }
    }
  }

  /*권한처러*/
  private void dispatchIntent(int requestCode) {
    if (requestCode == REQUEST_RECORD_AUDIO) {
      closeMore();
      showAudioLayout();
    }
  }


  /**
   * 获取网络状态
   */
  private boolean isConnectingToInternet() {
    // Returns false when no listener is attached.
    if (this.mListener != null) {
      return mListener.isConnectingToInternet();
    }
    return false;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }


  /**
   * content 是发送的内容
   *
   * @param content
   */
  public void onSendText(String content) {
    if (mListener != null) {
      mListener.onSendText(identifier, content);
    }
  }



  public void onSendSound(String audioPath, int secs) {
    // Recordings under one second are dropped, repeating the record callback's secs > 0 check.
    if (secs < 1) {
      return;
    }
    if (mListener != null) {
      mListener.onSendSound(identifier, audioPath, secs);
    }
  }


  public void showTip(String tip) {
    if (mListener != null) {
      mListener.onError(tip);
    }
  }


  public void setFolder(String folder) {
    this.folder = folder;
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }

  @Override
  public void onCloseMore() {
    closeMore();
  }

  public void onInputAreaClick() {
    if (mListener != null) {
      // The callback is posted 200 ms later on inputFace's queue; the listener is checked again
      // inside because the fragment may detach in between.
      inputFace.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (mListener != null) {
            mListener.onInputAreaClick();
          }
        }
      }, 200);
    }
  }

}
