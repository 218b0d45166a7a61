/*
 * A portrait chat input bar that switches between a compact row (a text preview with mic, camera,
 * live and more buttons) and an expanded edit row backed by the soft keyboard. Touching the
 * preview shows the edit row, focuses the editor after a short delay and reports a move to the
 * input-method panel, while the keyboard-closed callback and reset() fold it back. handleAnimator
 * remembers the previous PanelType and hands a listener two vertical offsets, derived from panel
 * heights, for each transition. Button clicks and sent text leave through OnInputListener, and the
 * on/off states set by setMicTag, setCameraTag and setLiveTag are stored as view tags that the
 * click handlers read back.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.utils.Util;
import com.velrevex.app.view.wechat.VenueUIUtil;
import com.velrevex.keyboard.IVenueInputPanel;
import com.velrevex.keyboard.OnInputPanelStateChangedListener;
import com.velrevex.keyboard.OnLayoutAnimatorHandleListener;
import com.velrevex.keyboard.PanelType;
import com.velrevex.keyboard.VenueKeyboardHelper;
import com.velrevex.sdk.bean.Role;

/**
 * Implements IVenueInputPanel, so a keyboard helper can drive it through the soft-keyboard open
 * and close callbacks and ask getPanelHeight for the space to reserve.
 */
public class VenuePortraitInput extends LinearLayout implements IVenueInputPanel {


    private String TAG = VenuePortraitInput.class.getSimpleName();

    private PanelType panelType = PanelType.NONE;
    /**
     * Both start at NONE; lastPanelType is the state the next transition is measured from, and
     * handleAnimator advances it only after the listener has been told.
     */
    private PanelType lastPanelType = panelType;

    private EditText et_content;
    private TextView txtContent;

    private ImageView imageMore;
    private ImageView imageLive;
    private ImageView imageMic;
    private ImageView imageCamera;
    private ImageView inputSendBar;

    private LinearLayout linearInput;
    private LinearLayout linearInputOption;

    private OnInputListener onInputListener;
    /**
     * Mirrors the keyboard callbacks and setKeyboardOpened; the preview touch handler ignores taps
     * while this is true.
     */
    private boolean isKeyboardOpened = false;
    /**
     * Set by handleAnimator when a real panel switch happens and cleared by reset, so reset hides
     * the keyboard and animates back once per activation.
     */
    private boolean isActive = false;
    /**
     * Bound to the main looper, so the delayed focus and animation posts run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public VenuePortraitInput(Context context) {
        this(context, null);
    }

    public VenuePortraitInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenuePortraitInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, the layout's children become children of this LinearLayout,
        // which is what lets init() find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.venue_portrait_layout_input_panel, this,
                true);
        init();
        // Must follow init(), because every listener is attached to a view that init() looks up.
        setListeners();
    }

    public EditText getEditText() {
        return et_content;
    }

    private void init() {
        setOrientation(VERTICAL);
        // Bottom gravity keeps whichever row is visible against the lower edge of the bar.
        setGravity(Gravity.BOTTOM);

        et_content = findViewById(R.id.editContent);
        txtContent = findViewById(R.id.txtContent);

        imageMore = findViewById(R.id.more);
        imageLive = findViewById(R.id.imageLive);
        imageMic = findViewById(R.id.imageMic);
        imageCamera = findViewById(R.id.imageCamera);

        inputSendBar = findViewById(R.id.txtSend);

        linearInput = findViewById(R.id.linearInput);
        linearInputOption = findViewById(R.id.linearInputOption);
    }

    @Override
    public void onSoftKeyboardClosed() {
        Log.e("jdoe", "竖屏   onSoftKeyboardClosed");
        isKeyboardOpened = false;
        // Only a keyboard that was opened from this bar collapses it; when the last panel is
        // expression or more, a keyboard close leaves the layout unchanged.
        if (lastPanelType == PanelType.INPUT_MOTHOD) {
            linearInput.setVisibility(View.GONE);
            linearInputOption.setVisibility(View.VISIBLE);
            VenueUIUtil.loseFocus(et_content);
            VenueUIUtil.hideSoftInput(getContext(), et_content);
            // With lastPanelType INPUT_MOTHOD and target NONE, the listener gets translationY
            // equal to minus the portrait keyboard height and a layout offset of 0.
            handleAnimator(PanelType.NONE);
        }
    }

    private OnInputPanelStateChangedListener onInputPanelStateChangedListener = null;

    @Override
    public void onSoftKeyboardOpened() {
        Log.e("jdoe", "竖屏   onSoftKeyboardOpened");
        isKeyboardOpened = true;
        resetInputType();
    }

    @Override
    public void setOnInputStateChangedListener(OnInputPanelStateChangedListener listener) {
        this.onInputPanelStateChangedListener = listener;
    }

    private OnLayoutAnimatorHandleListener onLayoutAnimatorHandleListener = null;

    @Override
    public void setOnLayoutAnimatorHandleListener(OnLayoutAnimatorHandleListener listener) {
        this.onLayoutAnimatorHandleListener = listener;
    }

    @Override
    public int getPanelHeight() {
        // Reads the portrait keyboard chat height stored in the user info, the same value
        // handleAnimator uses for every transition into or out of the input method.
        return VenueApplication.getUserInfo().getPortraitKeyboardChatHeight();
    }

    @Override
    public void reset() {
        Log.d(TAG, "reset()");
        // The rows are swapped back on every call, even when inactive; hiding the keyboard and
        // animating happen only after an activation.
        linearInput.setVisibility(View.GONE);
        linearInputOption.setVisibility(View.VISIBLE);
        if (!isActive)
            return;
        Log.d(TAG, "reset1111111111111()");
        VenueUIUtil.loseFocus(et_content);
        VenueUIUtil.hideSoftInput(getContext(), et_content);
        // The NONE transition reaches the listener 100 ms later through the main handler, after
        // the focus loss and hide request have been issued.
        handler.postDelayed(() -> handleAnimator(PanelType.NONE), 100);
        // Cleared at once rather than in the posted task, so a second reset inside the delay
        // returns early and posts nothing.
        isActive = false;
    }

    private void setListeners() {
        imageMic.setOnClickListener(view -> {
            // The tag holds the current state as a Boolean written by setMicTag, so that setter
            // has to run before the button can be clicked; the listener receives the current
            // state, not a toggled one.
            boolean on = (boolean) imageMic.getTag();
            if (onInputListener != null) {
                onInputListener.onMic(on);
            }
        });
        imageCamera.setOnClickListener(view -> {
            boolean on = (boolean) imageCamera.getTag();
            if (onInputListener != null) {
                onInputListener.onCamera(on);
            }
        });
        imageMore.setOnClickListener(view -> {
            if (onInputListener != null) {
                onInputListener.onMore();
            }
        });
        imageLive.setOnClickListener(view -> {
            boolean live = (boolean) imageLive.getTag();
            if (onInputListener != null) {
                onInputListener.onLive(live);
            }
        });
        et_content.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // The keyboard's send action only shows a short toast and consumes the event; text
                // reaches onSendText only through the send button.
                Toast.makeText(getContext(), "发送", Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Copies every edit into the preview, so the compact row shows the draft while the
                // edit row is hidden.
                txtContent.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        inputSendBar.setOnClickListener(view -> {
            // Without a listener the click does nothing, not even clear the field.
            if (onInputListener != null) {
                String input = this.et_content.getText().toString();
                // TextUtils.isEmpty is true only for null or zero length, so text made only of
                // spaces is still sent; either way the field ends up cleared.
                if (!TextUtils.isEmpty(input)) {
                    this.onInputListener.onSendText(input);
                    this.et_content.setText("");
                } else {
                    this.et_content.setText("");
                }
            }
        });
        txtContent.setOnTouchListener((v, event) -> {
            // Only ACTION_UP is handled and consumed; down and move events return false and pass
            // on.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isKeyboardOpened) {
                    // The focus request and showSoftInput run 100 ms after this tap, once the edit
                    // row containing the editor has been made visible below.
                    handler.postDelayed(() -> {
                        VenueUIUtil.requestFocus(et_content);
                        VenueUIUtil.showSoftInput(getContext(), et_content);
                    }, 100);
                    linearInput.setVisibility(View.VISIBLE);
                    linearInputOption.setVisibility(View.GONE);
                    resetInputType();
                    // From NONE this yields translationY 0 and a layout offset of minus the
                    // keyboard height, since the preview bar only starts this transition while the
                    // keyboard is closed.
                    handleAnimator(PanelType.INPUT_MOTHOD);
                    // This listener is called without a null check, so
                    // setOnInputStateChangedListener has to run before the first tap on the
                    // preview.
                    onInputPanelStateChangedListener.onShowInputMethodPanel();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Lets the owner correct the keyboard flag when it learns the state from somewhere other than
     * the two keyboard callbacks.
     */
    public void setKeyboardOpened(boolean isKeyboardOpened) {
        this.isKeyboardOpened = isKeyboardOpened;
    }

    public void resetInputType() {
    }

    /**
     * Computes the content offset (translationY) and layout offset (translationLayoutY)
     * for switching from the last panel to the given one and notifies the listener.
     */
    private void handleAnimator(PanelType panelType) {
        Log.d(TAG, "lastPanelType = " + lastPanelType + "\tpanelType = " + panelType);

        // Asking for the panel already showing sends no callback and leaves isActive unchanged.
        if (lastPanelType == panelType) return;

        isActive = true;
        Log.d(TAG, "isActive = " + isActive);

        this.panelType = panelType;

        // Throughout the switch, translationY is minus the height of the panel being left (0 for
        // NONE or VOICE) and translationLayoutY is minus the height of the panel being entered (0
        // for NONE or VOICE); with a keyboard height of 800 and a more-panel height of 600,
        // INPUT_MOTHOD to MORE gives -800 and -600.
        float translationY = 0;
        float translationLayoutY = 0;
        switch (panelType) {
            case INPUT_MOTHOD:
                translationY = 0;
                switch (lastPanelType) {
                    case NONE:
                    case VOICE:
                        translationLayoutY = -VenueApplication.getUserInfo().getPortraitKeyboardChatHeight();
                        break;
                    case EXPRESSION:
                        translationY =
                                -VenueKeyboardHelper.getExpressionPanelHeight();
                        translationLayoutY = -VenueApplication.getUserInfo().getPortraitKeyboardChatHeight();
                        break;
                    case MORE:
                        translationY =
                                -VenueKeyboardHelper.getMorePanelHeight();
                        translationLayoutY = -VenueApplication.getUserInfo().getPortraitKeyboardChatHeight();
                        break;
                    case INPUT_MOTHOD:
                    default:
                        break;
                }

                break;
            case EXPRESSION:
                switch (lastPanelType) {
                    case NONE:
                        translationLayoutY =
                                -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case VOICE:
                        translationLayoutY =
                                -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case MORE:
                        translationLayoutY =
                                -VenueKeyboardHelper.getExpressionPanelHeight();
                        translationY = -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    case INPUT_MOTHOD:
                        translationLayoutY =
                                -VenueKeyboardHelper.getExpressionPanelHeight();
                        translationY =
                                -VenueApplication.getUserInfo().getPortraitKeyboardChatHeight();
                        break;
                    case EXPRESSION:
                    default:
                        break;
                }

                break;
            case VOICE:
                switch (lastPanelType) {
                    case NONE:
                        break;
                    case EXPRESSION:
                        translationY =
                                -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case MORE:
                        translationY = -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    case INPUT_MOTHOD:
                        translationY =
                                -VenueApplication.getUserInfo().getPortraitKeyboardChatHeight();
                        break;
                    case VOICE:
                    default:
                        break;
                }

                break;
            case MORE:
                switch (lastPanelType) {
                    case NONE:
                        translationY = 0;
                        translationLayoutY =
                                -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    case VOICE:
                        translationLayoutY =
                                -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    case EXPRESSION:
                        translationLayoutY =
                                (-VenueKeyboardHelper.getMorePanelHeight());
                        translationY = -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case INPUT_MOTHOD:
                        translationLayoutY =
                                (-VenueKeyboardHelper.getMorePanelHeight());
                        translationY =
                                -VenueApplication.getUserInfo().getPortraitKeyboardChatHeight();
                        break;
                    case MORE:
                    default:
                        break;
                }

                break;
            case NONE:
                switch (lastPanelType) {
                    case NONE:
                        break;
                    case VOICE:
                        break;
                    case EXPRESSION:
                        translationY =
                                -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case MORE:
                        translationY = -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    case INPUT_MOTHOD:
                        translationY =
                                -VenueApplication.getUserInfo().getPortraitKeyboardChatHeight();
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
        // The listener gets the new and old types before lastPanelType moves on; it is called
        // without a null check, so setOnLayoutAnimatorHandleListener must run before any switch.
        onLayoutAnimatorHandleListener.invoke(panelType, lastPanelType, translationY,
                translationLayoutY);
        lastPanelType = panelType;
    }

    /**
     * The Boolean tag is the state the click handler and getMicTag read back; the icon is changed
     * to match.
     */
    public void setMicTag(boolean on) {
        imageMic.setTag(on);
        if (on) {
            imageMic.setImageResource(R.drawable.venue_portrait_mic_on);
        } else {
            imageMic.setImageResource(R.drawable.venue_portrait_mic_off);
        }
    }

    public void setCameraTag(boolean on) {
        imageCamera.setTag(on);
        if (on) {
            imageCamera.setImageResource(R.drawable.venue_portrait_camera_on);
        } else {
            imageCamera.setImageResource(R.drawable.venue_portrait_camera_off);
        }
    }

    /**
     * A true value means a live session is running, so the button shows the stop image; false
     * shows the start image.
     */
    public void setLiveTag(boolean live) {
        imageLive.setTag(live);
        if (live) {
            imageLive.setImageResource(R.drawable.venue_portrait_stop_live);
        } else {
            imageLive.setImageResource(R.drawable.venue_portrait_start_live);
        }
    }

    /**
     * Unboxes the tag, so setMicTag must have been called first; the same holds for getCameraTag
     * and the camera tag.
     */
    public boolean getMicTag() {
        return (boolean) imageMic.getTag();
    }

    public boolean getCameraTag() {
        return (boolean) imageCamera.getTag();
    }

    /**
     * Eleven entries: index 0 is the plain mic-on image and 1 to 10 are decibel images, with the
     * last two the same; audio levels index this array directly, so they must fall in 0 to 10.
     */
    private int[] micLevelRes = {R.drawable.venue_portrait_mic_on,
            R.drawable.ic_portrait_decibel_1, R.drawable.ic_portrait_decibel_2,
            R.drawable.ic_portrait_decibel_3, R.drawable.ic_portrait_decibel_4,
            R.drawable.ic_portrait_decibel_5, R.drawable.ic_portrait_decibel_6,
            R.drawable.ic_portrait_decibel_7, R.drawable.ic_portrait_decibel_8,
            R.drawable.ic_portrait_decibel_9, R.drawable.ic_portrait_decibel_9,};

    /**
     * Admin sees only the live button, Anchor sees all three, Assistant sees mic and camera; any
     * other role leaves visibility as it was.
     */
    public void setRole(Role role) {
        if (role == Role.Admin) {
            imageCamera.setVisibility(GONE);
            imageMic.setVisibility(GONE);
            imageLive.setVisibility(VISIBLE);
        } else if (role == Role.Anchor) {
            imageCamera.setVisibility(VISIBLE);
            imageMic.setVisibility(VISIBLE);
            imageLive.setVisibility(VISIBLE);
        } else if (role == Role.Assistant) {
            imageCamera.setVisibility(VISIBLE);
            imageMic.setVisibility(VISIBLE);
            imageLive.setVisibility(GONE);
        }
    }

    public void audioInputLevel(double audioLevel) {
        // Only while the mic tag is true, so a muted mic keeps its off icon; the array index comes
        // from Util.getAudioLevel.
        if (getMicTag()) {
            imageMic.setImageResource(micLevelRes[Util.getAudioLevel(audioLevel)]);
        }
    }

    public void audioInputLevel(int audioLevel) {
        // The int level is used as the array index as is, so it must lie in 0 to 10; 0 shows the
        // plain mic-on image.
        if (getMicTag()) {
            imageMic.setImageResource(micLevelRes[audioLevel]);
        }
    }

    public void setTest(boolean test) {
        // Only hides the live button; passing false does not make it visible again.
        if (test) {
            imageLive.setVisibility(GONE);
        }
    }

    /**
     * Receives the bar's user actions; the boolean callbacks get the state stored in the button's
     * tag at the moment of the click.
     */
    public interface OnInputListener {
        void onMic(boolean on);

        void onLive(boolean on);

        void onCamera(boolean on);

        void onMore();

        void onSendText(String input);
    }
}
