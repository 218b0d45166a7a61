/*
 * Landscape chat input bar: a text field and send button that tracks which bottom panel (none,
 * soft keyboard, expression, more, voice) is showing and reports each change, with vertical
 * offsets, to an animator listener. Releasing a touch on the field asks for focus and the keyboard
 * and, if the keyboard is not already open, switches to the input-method panel. The keyboard-close
 * callback and reset() switch back to NONE. Every panel change goes through handleAnimator, which
 * keeps lastPanelType, the state the keyboard callbacks and the touch handler both read.
 */
package com.velrevex.app.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.view.wechat.VenueUIUtil;
import com.velrevex.keyboard.IVenueInputPanel;
import com.velrevex.keyboard.OnInputPanelStateChangedListener;
import com.velrevex.keyboard.OnLayoutAnimatorHandleListener;
import com.velrevex.keyboard.PanelType;
import com.velrevex.keyboard.VenueKeyboardHelper;

/**
 * 横屏输入view
 *
 */
public class VenueLandscapeInput extends LinearLayout implements IVenueInputPanel {
    /**
     * Tag for the reset and panel-change debug logs.
     */
    private String TAG = "VenueInput";
    private EditText et_content;
    private Button inputSendBar;
    private PanelType panelType = PanelType.NONE;
    /**
     * Panel this view last switched to. It changes only at the end of handleAnimator, and a
     * request for the same type is ignored.
     */
    private PanelType lastPanelType = PanelType.NONE;
    /**
     * Set only by the soft-keyboard callbacks. The touch handler reads it so a tap while the
     * keyboard is up does not switch panels again.
     */
    private boolean isKeyboardOpened = false;
    private OnInputListener onInputListener;
    /**
     * Becomes true on any real panel change. reset() acts only while it is true and then clears
     * it, so a second reset() does nothing until another change happens.
     */
    private boolean isActive = false;
    /**
     * Main-looper handler, so the delayed focus, keyboard and panel calls run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private OnLayoutAnimatorHandleListener onLayoutAnimatorHandleListener = null ;
    private OnInputPanelStateChangedListener onInputPanelStateChangedListener = null ;


    public VenueLandscapeInput(Context context) {
        this(context, null);
    }

    public VenueLandscapeInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true adds the children to this layout before init() looks them
     * up by id. init() must run before setListeners(), which attaches to the fields init() fills.
     */
    public VenueLandscapeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.venue_landscape_layout_input_panel, this, true);
        init();
        setListeners();
    }


    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public EditText getEditText() {
        return et_content;
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM);
        et_content = findViewById(R.id.editContent);
        inputSendBar = findViewById(R.id.txtSend);
    }

    @Override
    public void onSoftKeyboardClosed() {
        Log.e("tester","横屏   onSoftKeyboardClosed");
        isKeyboardOpened = false;
        // Only collapses to NONE if the keyboard was the last panel. If another panel, such as
        // EXPRESSION, replaced the keyboard, that panel stays.
        if (lastPanelType == PanelType.INPUT_MOTHOD) {
            VenueUIUtil.loseFocus(et_content);
            VenueUIUtil.hideSoftInput(getContext(), et_content);
            handleAnimator(PanelType.NONE);
        }
    }

    @Override
    public void setOnLayoutAnimatorHandleListener(OnLayoutAnimatorHandleListener onLayoutAnimatorHandleListener) {
        this.onLayoutAnimatorHandleListener = onLayoutAnimatorHandleListener;
    }

    @Override
    public void onSoftKeyboardOpened() {
        Log.e("tester","横屏   onSoftKeyboardOpened");
        isKeyboardOpened = true;
        resetInputType();
    }

    @Override
    public void setOnInputStateChangedListener(OnInputPanelStateChangedListener onInputPanelStateChangedListener) {
        this.onInputPanelStateChangedListener = onInputPanelStateChangedListener;
    }


    public void resetInputType(){
    }

    @Override
    public int getPanelHeight() {
        // The height comes from the stored user info value for the landscape keyboard, not from
        // measuring this view.
        return VenueApplication.getUserInfo().getLandscapeKeyboardChatHeight();
    }

    @Override
    public void reset() {

        // Only runs if a panel change has happened since the last reset.
        if (isActive) {
            Log.d(TAG, "reset()");
            VenueUIUtil.loseFocus(et_content);
            VenueUIUtil.hideSoftInput(getContext(), et_content);
            // The switch to NONE is posted 100 ms after focus loss and keyboard hiding are
            // requested. isActive is cleared at once, so a second reset() within that window posts
            // nothing.
            handler.postDelayed(() -> handleAnimator(PanelType.NONE), 100);
            isActive = false;
        }

    }

    private void setListeners() {
        et_content.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            // Only the IME send action is consumed. It shows a short toast and does not pass the
            // text to onInputListener.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                flag = true;
                Toast.makeText(getContext(), "发送", Toast.LENGTH_SHORT).show();
            }
            return flag;
        });


        et_content.setOnTouchListener((v, event) -> {
            boolean flag = false;

            switch (event.getAction()) {
                // Only ACTION_UP is consumed. Other actions return false, so the EditText still
                // handles them itself.
                case MotionEvent.ACTION_UP: {
                    flag = true;
                    // Focus and the soft keyboard are requested 100 ms after the finger lifts.
                    handler.postDelayed(() -> {
                        VenueUIUtil.requestFocus(et_content);
                        VenueUIUtil.showSoftInput(getContext(), et_content);
                    }, 100);
                    // With the keyboard already open, the panel is assumed to be INPUT_MOTHOD and
                    // no change is reported.
                    if (!isKeyboardOpened){
                        resetInputType();
                        handleAnimator(PanelType.INPUT_MOTHOD);
                        onInputPanelStateChangedListener.onShowInputMethodPanel();
                    }
                    break;
                }
            }
            return flag;

        });


        // With no listener set, a tap does nothing and the text is left in place.
        inputSendBar.setOnClickListener(view -> {
            if (onInputListener != null) {
                String content = et_content.getText().toString().trim();
                // Whitespace-only text is cleared and nothing is sent. For example, "  hi " is
                // trimmed and sent as "hi".
                if (TextUtils.isEmpty(content)) {
                    et_content.setText("");
                    return;
                }
                onInputListener.onSendText(content);
                et_content.setText("");

            }
        });


    }

    /**
     * Computes the offsets for a change from lastPanelType to the requested type, notifies the
     * listener, then records the new type.
     */
    private void handleAnimator(PanelType panelType) {

        Log.d(TAG, "lastPanelType = " + lastPanelType + "\tpanelType = " + panelType);

        // A repeated type returns before isActive or the listener is touched. For example, a
        // second tap while the field is still in INPUT_MOTHOD reports nothing.
        if (lastPanelType == panelType){
            return;
        }

        // Offsets are negated panel heights, and 0 means no shift. panelOffset is for the panel
        // being shown and lastPanelOffset for the one being closed. Closing VOICE or NONE leaves
        // lastPanelOffset at 0.
        float panelOffset = 0f;
        float lastPanelOffset = 0f;

        isActive = true;
        Log.d(TAG, "isActive = " + isActive);

        this.panelType = panelType;
        switch (panelType) {
            case INPUT_MOTHOD:
                switch (lastPanelType) {
                    case NONE:
                        panelOffset = -VenueKeyboardHelper.getInputPanelHeight();
                        break;
                    // Example: EXPRESSION to INPUT_MOTHOD gives lastPanelOffset = -expression
                    // height and panelOffset = -input height.
                    case EXPRESSION:
                        lastPanelOffset = -VenueKeyboardHelper.getExpressionPanelHeight();
                        panelOffset = -VenueKeyboardHelper.getInputPanelHeight();
                        break;
                    case MORE:
                        lastPanelOffset = -VenueKeyboardHelper.getMorePanelHeight();
                        panelOffset = -VenueKeyboardHelper.getInputPanelHeight();
                        break;
                    case VOICE:
                        panelOffset = -VenueKeyboardHelper.getInputPanelHeight();
                        break;
                    default:
                        break;
                }
                break;
            case EXPRESSION:
                switch (lastPanelType) {
                    case NONE:
                        panelOffset = -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case INPUT_MOTHOD:
                        lastPanelOffset = -VenueKeyboardHelper.getInputPanelHeight();
                        panelOffset = -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case MORE:
                        lastPanelOffset = -VenueKeyboardHelper.getMorePanelHeight();
                        panelOffset = -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case VOICE:
                        panelOffset = -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    default:
                        break;
                }
                break;
            case MORE:
                switch (lastPanelType) {
                    case NONE:
                        panelOffset = -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    case INPUT_MOTHOD:
                        lastPanelOffset = -VenueKeyboardHelper.getInputPanelHeight();
                        panelOffset = -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    case EXPRESSION:
                        lastPanelOffset = -VenueKeyboardHelper.getExpressionPanelHeight();
                        panelOffset = -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    case VOICE:
                        panelOffset = -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    default:
                        break;
                }
                break;
            // VOICE and NONE never set panelOffset to anything but 0, so only the height of the
            // panel being closed is reported.
            case VOICE:
                switch (lastPanelType) {
                    case NONE:
                        panelOffset = 0f;
                        break;
                    case INPUT_MOTHOD:
                        lastPanelOffset = -VenueKeyboardHelper.getInputPanelHeight();
                        break;
                    case EXPRESSION:
                        lastPanelOffset = -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case MORE:
                        lastPanelOffset = -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    default:
                        break;
                }
                break;
            case NONE:
                switch (lastPanelType) {
                    case NONE:
                        panelOffset = 0f;
                        break;
                    case INPUT_MOTHOD:
                        lastPanelOffset = -VenueKeyboardHelper.getInputPanelHeight();
                        break;
                    case EXPRESSION:
                        lastPanelOffset = -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case MORE:
                        lastPanelOffset = -VenueKeyboardHelper.getMorePanelHeight();
                        break;
                    case VOICE:
                        panelOffset = 0f;
                        break;
                    default:
                        break;
                }
                break;
            default:break;
        }

       // The listener is optional. It gets the old type and offsets before lastPanelType is
       // overwritten.
       if (onLayoutAnimatorHandleListener != null){
           onLayoutAnimatorHandleListener.invoke(panelType,lastPanelType,lastPanelOffset,panelOffset);
       }

        // Recorded even when no listener is set, so later changes are computed from this state.
        lastPanelType = panelType;
    }


    /**
     * Receives the trimmed, non-empty text from the send button.
     */
    public interface OnInputListener {

        void onSendText(String text);
    }


}
