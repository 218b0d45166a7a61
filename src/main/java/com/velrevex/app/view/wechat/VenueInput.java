/*
 * Chat input bar that switches between the soft keyboard, an emoji panel, a "more" panel and a
 * hold-to-talk voice button, and reports each switch to an animator listener as a pair of vertical
 * offsets. Each button handler compares the requested panel with lastPanelType: tapping the button
 * of the panel already showing returns to the keyboard, otherwise it hides the keyboard and opens
 * that panel. Every switch goes through handleAnimator, which records the new panel. Keyboard
 * callbacks update isKeyboardOpened and collapse the bar when the keyboard is dismissed directly.
 * Typed text swaps the more button for a send button, and sent text and finished recordings go to
 * OnInputListener. The animator and state listeners must be set before any switch, since those
 * paths call them unguarded.
 */
package com.velrevex.app.view.wechat;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.input.IMRecordButton;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.keyboard.IVenueInputPanel;
import com.velrevex.keyboard.OnInputPanelStateChangedListener;
import com.velrevex.keyboard.OnLayoutAnimatorHandleListener;
import com.velrevex.keyboard.PanelType;
import com.velrevex.keyboard.VenueKeyboardHelper;

/**
 * 输入控件
 */
public class VenueInput extends LinearLayout implements IVenueInputPanel {


    private String TAG = "VenueInput";
    /*
     * 编辑框
     * */
    private EditText et_content;

    /*表情*/
    private ImageButton btn_expression;

    /*更多*/
    private ImageButton btn_more;

    /*键盘*/
    private ImageButton btn_keyboard;

    /*语音*/
    private ImageButton btn_voice;

    /*按住说话*/
    private IMRecordButton btn_voice_pressed;

    /*发送消息按钮*/
    private ImageButton inputSendBar;

    private PanelType panelType = PanelType.NONE;

    /**
     * Panel this view believes is showing; every toggle compares against it, and handleAnimator
     * overwrites it only after notifying the animator listener, so the listener sees the old value
     * as its second argument.
     */
    private PanelType lastPanelType = PanelType.NONE;

    /**
     * Set by the soft-keyboard callbacks; the edit-box touch handler reads it so it does not
     * reopen a keyboard that is already up.
     */
    private boolean isKeyboardOpened = false;

    /**
     * True once handleAnimator has performed a switch; reset() does nothing while it is false, and
     * clears it when it runs.
     */
    private boolean isActive = false;

    /**
     * Main-looper handler for the 100 ms delayed focus and animation posts.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private OnLayoutAnimatorHandleListener onLayoutAnimatorHandleListener = null;

    private OnInputPanelStateChangedListener onInputPanelStateChangedListener = null;

    private OnInputListener onInputListener;

    // 输入事件回调
    public interface OnInputListener {

        /**
         * Called when the voice button is tapped; the switch to hold-to-talk happens only when
         * onClickVoice() is called afterwards.
         */
        void onRequestPermissionsAudio();

        /**
         * Receives the recording path and its length in seconds; zero-second recordings never
         * reach it.
         */
        void onSendSound(String audioPath, int second);

        /**
         * Receives the untrimmed text, after which the box is cleared.
         */
        void onSendText(String text);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public EditText getEditText() {
        return et_content;
    }

    public VenueInput(Context context) {
        this(context, null);
    }

    public VenueInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // init() can look them up with findViewById.
        LayoutInflater.from(context).inflate(R.layout.venue_layout_input_panel, this, true);

        // init() must run before setListeners(), which uses the views it looks up.
        init();
        setListeners();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        setGravity(Gravity.BOTTOM);

        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_77cbcbcb));

        et_content = findViewById(R.id.et_content);

        btn_expression = findViewById(R.id.btn_expression);

        btn_keyboard = findViewById(R.id.btn_keyboard);

        btn_voice = findViewById(R.id.btn_voice);

        btn_more = findViewById(R.id.btn_more);

        btn_voice_pressed = findViewById(R.id.btn_voice_pressed);

        inputSendBar = findViewById(R.id.inputSendBar);

        //默认不显示
        btn_keyboard.setTag(false);
    }


    /**
     * 键盘关闭
     */
    @Override
    public void onSoftKeyboardClosed() {

        isKeyboardOpened = false;

        // Button handlers call handleAnimator right after hiding the keyboard, so when they switch
        // panels lastPanelType already names the new panel and this collapse is skipped; only a
        // dismissal while the keyboard is still the current panel collapses the bar to NONE.
        if (lastPanelType == PanelType.INPUT_MOTHOD) { //用户直接点击收起键盘
            VenueUIUtil.loseFocus(et_content);
            VenueUIUtil.hideSoftInput(getContext(), et_content);
            handleAnimator(PanelType.NONE);
        }
    }

    /**
     * 键盘展示
     */
    @Override
    public void onSoftKeyboardOpened() {
        isKeyboardOpened = true;
        resetInputType();
    }

    @Override
    public void setOnInputStateChangedListener(OnInputPanelStateChangedListener onInputPanelStateChangedListener) {
        this.onInputPanelStateChangedListener = onInputPanelStateChangedListener;
    }

    @Override
    public void setOnLayoutAnimatorHandleListener(OnLayoutAnimatorHandleListener onLayoutAnimatorHandleListener) {
        this.onLayoutAnimatorHandleListener = onLayoutAnimatorHandleListener;
    }

    @Override
    public int getPanelHeight() {
        // Read from the stored user info; handleAnimator uses the same value as the keyboard's
        // offset.
        return VenueApplication.getUserInfo().getKeyboardChatHeight();
    }

    @Override
    public void reset() {

        // After one reset the flag stays false until another panel switch, so repeated resets do
        // nothing.
        if (!isActive)
            return;

        Log.d(TAG, "reset()");

        VenueUIUtil.loseFocus(et_content);

        VenueUIUtil.hideSoftInput(getContext(), et_content);

        // The collapse to NONE is posted 100 ms after the keyboard hide request rather than run
        // alongside it.
        handler.postDelayed(() -> handleAnimator(PanelType.NONE), 100);

        btn_expression.setImageResource(R.drawable.ic_svg_input_face);

        btn_more.setImageResource(R.drawable.ic_svg_input_more);

        btn_keyboard.setTag(false);

        isActive = false;
    }

    public void resetInputType() {

    }



    /**
     * 点击按住说话
     */
    public void onClickVoice() {

        // Voice mode is showing, so this tap returns to text input with the keyboard.
        if (lastPanelType == PanelType.VOICE) { //键盘
            btn_voice_pressed.setVisibility(View.GONE);
            btn_voice.setImageResource(R.drawable.ic_svg_input_mic);
            et_content.setVisibility(View.VISIBLE);
            VenueUIUtil.requestFocus(et_content);
            VenueUIUtil.showSoftInput(getContext(), et_content);
            handleAnimator(PanelType.INPUT_MOTHOD);
            resetInputType();
            // Checks trimmed text, so a box holding only spaces leaves the buttons as they are,
            // whereas the text watcher counts spaces as content.
            if (et_content.getText().toString().trim().length() > 0){ //如果有文本信息,切换到键盘的时候,仍然显示发送按钮
                inputSendBar.setVisibility(View.VISIBLE);
                btn_more.setVisibility(View.GONE);
            }
        } else {  //按住说话
            btn_voice_pressed.setVisibility(View.VISIBLE);
            et_content.setVisibility(View.GONE);
            VenueUIUtil.loseFocus(et_content);
            VenueUIUtil.hideSoftInput(getContext(), et_content);
            handleAnimator(PanelType.VOICE);
            btn_voice.setImageResource(R.drawable.ic_svg_input_keybord);
            btn_expression.setImageResource(R.drawable.ic_svg_input_face);

            //语音则显示更多按钮
            inputSendBar.setVisibility(View.GONE);
            btn_more.setVisibility(View.VISIBLE);

            // Notified only when entering voice mode, not when leaving it.
            onInputPanelStateChangedListener.onShowVoicePanel();
        }
    }

    /*
     *  添加事件
     * */
    private void setListeners() {

        //按住说话
        btn_voice.setOnClickListener(v -> {
            // Only asks the listener for audio permission; the panel is not switched here.
            if (null != onInputListener) {
                onInputListener.onRequestPermissionsAudio();
            }
        });

        //添加表情
        btn_expression.setOnClickListener(v -> {

            btn_voice_pressed.setVisibility(View.GONE);
            et_content.setVisibility(View.VISIBLE);

            if (lastPanelType == PanelType.EXPRESSION) {   //键盘
                btn_expression.setImageResource(R.drawable.ic_svg_input_face);
                VenueUIUtil.requestFocus(et_content);
                VenueUIUtil.showSoftInput(getContext(), et_content);
                handleAnimator(PanelType.INPUT_MOTHOD);
                resetInputType();
            } else { //表情
                VenueUIUtil.loseFocus(et_content);
                VenueUIUtil.hideSoftInput(getContext(), et_content);
                handleAnimator(PanelType.EXPRESSION);
                btn_voice.setImageResource(R.drawable.ic_svg_input_mic);
                btn_expression.setImageResource(R.drawable.ic_svg_input_face);

                onInputPanelStateChangedListener.onShowExpressionPanel();
            }

            // The tag follows the panel now showing, whichever branch ran above. The icon set here
            // overrides the one set in the branch. reset() puts the tag back to false.
            if (lastPanelType != PanelType.EXPRESSION) {
                btn_expression.setImageResource(R.drawable.ic_svg_input_face);
                btn_keyboard.setTag(false);
            } else {
                btn_expression.setImageResource(R.drawable.ic_svg_input_keybord);
                btn_keyboard.setTag(true);
            }
        });

        //添加更多
        btn_more.setOnClickListener(v -> {

            btn_voice_pressed.setVisibility(View.GONE);
            et_content.setVisibility(View.VISIBLE);

            // A second tap while the more panel is open returns to the keyboard and restores the
            // more icon; otherwise the icon becomes a close icon while the panel shows.
            if (lastPanelType == PanelType.MORE) {
                VenueUIUtil.requestFocus(et_content);
                btn_more.setImageResource(R.drawable.ic_svg_input_more);
                VenueUIUtil.showSoftInput(getContext(), et_content);
                handleAnimator(PanelType.INPUT_MOTHOD);
                resetInputType();
            } else {
                VenueUIUtil.loseFocus(et_content);
                VenueUIUtil.hideSoftInput(getContext(), et_content);
                btn_more.setImageResource(R.drawable.ic_svg_input_close);
                btn_voice.setImageResource(R.drawable.ic_svg_input_mic);
                handleAnimator(PanelType.MORE);
                onInputPanelStateChangedListener.onShowMorePanel();
            }
        });

        /*
         * monitor send key
         * */
        et_content.setOnEditorActionListener((v, actionId, event) -> {

            // Returning true means the IME's send action is handled here; the text stays in the
            // box and onSendText is not called from this path.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                Toast.makeText(getContext(), "发送", Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        });

        /*
         * 编辑框
         * */
        et_content.setOnTouchListener((v, event) -> {
            // Consumes every ACTION_UP. When the keyboard is closed, the animation and state
            // listener fire at once while focus and the keyboard request follow 100 ms later.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!isKeyboardOpened) {
                    handler.postDelayed(() -> {
                        VenueUIUtil.requestFocus(et_content);
                        VenueUIUtil.showSoftInput(getContext(), et_content);

                    }, 100);
                    resetInputType();
                    handleAnimator(PanelType.INPUT_MOTHOD);
                    onInputPanelStateChangedListener.onShowInputMethodPanel();
                }
                return true;
            }
            return false;
        });

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character counts, spaces included. Example: typing "a" into an empty box
                // shows send and hides more; deleting it reverses this. The visibility checks
                // limit each swap to the moment the state flips.
                boolean hasSend = s.length() > 0;
                if (hasSend && inputSendBar.getVisibility() == GONE) {
                    //切换成文本按钮
                    inputSendBar.setVisibility(View.VISIBLE);
                    btn_more.setVisibility(View.GONE);
                } else if (!hasSend && inputSendBar.getVisibility() == View.VISIBLE) {
                    //切换成更多按钮
                    inputSendBar.setVisibility(View.GONE);
                    btn_more.setVisibility(View.VISIBLE);
                }

                // The box switches to the multi-line background once the text wraps past one line,
                // and back when it fits on one.
                if (et_content.getLineCount() > 1) {
                    et_content.setBackgroundResource(R.drawable.venue_input_edittext_lines_bg);
                } else {
                    et_content.setBackgroundResource(R.drawable.venue_input_edittext_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
         * 发送文字消息
         * */
        inputSendBar.setOnClickListener(view -> {
            if (onInputListener != null) {
                // Sent as typed, without trimming.
                String inputContent = et_content.getText().toString();
                onInputListener.onSendText(inputContent);
                // Clearing fires onTextChanged with empty text, which swaps the send button back
                // to the more button.
                et_content.setText("");
            }
        });

        /*
         * 录音完成
         * */
        btn_voice_pressed.setSavePath(CacheFileUtil.getRecordPathByCurrentTime());
        // The save path is chosen once, at setup, from the current time; it is renewed only in
        // onFinishedRecord when the returned path is empty.
        btn_voice_pressed.setRecordEventListener(new IMRecordButton.RecordEventListener() {
            @Override
            public void onStartRecord() {

            }

            @Override
            public void onFinishedRecord(final String audioPath, int secs) {

                // Zero-second recordings are dropped without notifying the listener.
                if (secs == 0) {
                    return;
                }


                if (TextUtils.isEmpty(audioPath)) {
                    btn_voice_pressed.setSavePath(CacheFileUtil.getRecordPathByCurrentTime());
                }
                if (onInputListener != null){
                    onInputListener.onSendSound(audioPath, secs);
                }
            }
        });
    }

    /**
     * 处理动画
     *
     * @param panelType 需要执行动画的布局
     */
    private void handleAnimator(PanelType panelType) {

        Log.d(TAG, "lastPanelType = " + lastPanelType + "\tpanelType = " + panelType);

        // The same panel requested twice gives no animation, and isActive and lastPanelType stay
        // unchanged.
        if (lastPanelType == panelType)
            return;

        isActive = true;

        Log.d(TAG, "isActive = " + isActive);

        this.panelType = panelType;

        // Offsets are negative pixel heights: from is the height of the panel being left and to is
        // that of the panel being shown, while NONE and VOICE take no height and keep 0. Example:
        // going from MORE (300 px) to EXPRESSION (400 px) gives from -300, to -400.
        float from = 0f;
        float to = 0f;

        switch (lastPanelType) {

            case INPUT_MOTHOD:

                switch (panelType) {

                    case EXPRESSION:

                        from = -VenueApplication.getUserInfo().getKeyboardChatHeight();
                        to = -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;

                    case MORE:

                        from = -VenueApplication.getUserInfo().getKeyboardChatHeight();
                        to = -VenueKeyboardHelper.getMorePanelHeight();

                        break;

                    // Leaving the keyboard for NONE or VOICE leaves to at 0, so the bar slides
                    // back to the bottom.
                    case NONE:

                        from = -VenueApplication.getUserInfo().getKeyboardChatHeight();
                        break;

                    case VOICE:

                        from = -VenueApplication.getUserInfo().getKeyboardChatHeight();

                        break;
                }

                break;

            case EXPRESSION:
                switch (panelType) {

                    case INPUT_MOTHOD:

                        from = -VenueKeyboardHelper.getExpressionPanelHeight();
                        to = -VenueApplication.getUserInfo().getKeyboardChatHeight();
                        break;

                    case MORE:
                        from = -VenueKeyboardHelper.getExpressionPanelHeight();
                        to = -VenueKeyboardHelper.getMorePanelHeight();

                        break;

                    case NONE:

                        from = -VenueKeyboardHelper.getExpressionPanelHeight();

                        break;

                    case VOICE:

                        from = -VenueKeyboardHelper.getExpressionPanelHeight();

                        break;
                }

                break;

            case MORE:
                switch (panelType) {

                    case INPUT_MOTHOD:

                        from = -VenueKeyboardHelper.getMorePanelHeight();
                        to = -VenueApplication.getUserInfo().getKeyboardChatHeight();

                        break;

                    case EXPRESSION:

                        from = -VenueKeyboardHelper.getMorePanelHeight();
                        to = -VenueKeyboardHelper.getExpressionPanelHeight();

                        break;

                    case NONE:

                        from = -VenueKeyboardHelper.getMorePanelHeight();
                        break;

                    case VOICE:

                        from = -VenueKeyboardHelper.getMorePanelHeight();

                        break;
                }

                break;

            // Starting from NONE, from stays 0 and to is the new panel's height. NONE to VOICE
            // leaves both at 0, but the listener is still called.
            case NONE:

                switch (panelType) {
                    case INPUT_MOTHOD:
                        to = -VenueApplication.getUserInfo().getKeyboardChatHeight();

                        break;
                    case EXPRESSION:

                        to = -VenueKeyboardHelper.getExpressionPanelHeight();
                        break;
                    case MORE:

                        to = -VenueKeyboardHelper.getMorePanelHeight();

                        break;
                    default:
                        break;
                }

                break;

            // VOICE as a starting point is treated like NONE: from stays 0.
            case VOICE:

                switch (panelType) {

                    case INPUT_MOTHOD:
                        to = -VenueApplication.getUserInfo().getKeyboardChatHeight();
                        break;

                    case EXPRESSION:
                        to = -VenueKeyboardHelper.getExpressionPanelHeight();

                        break;

                    case MORE:
                        to = -VenueKeyboardHelper.getMorePanelHeight();
                        break;

                    default:
                        break;
                }
                break;
        }

        // Receives the new panel, the previous panel and both offsets; lastPanelType is updated
        // only after this call.
        onLayoutAnimatorHandleListener.invoke(panelType, lastPanelType, from, to);
        lastPanelType = panelType;
    }

}
