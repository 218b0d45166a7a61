package com.velrevex.app.view.wechat;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.VenueLayoutExpressionPanelBinding;
import com.velrevex.app.input.face.Emoji;
import com.velrevex.app.input.face.FaceManager;
import com.velrevex.app.input.face.FacePager;
import com.velrevex.keyboard.IPanel;

/**
 * The emoji panel under the chat input bar. It is as high as the soft keyboard last measured in
 * the chat, so switching between the two keeps the bar in place.
 */
public class VenueFaceView extends FrameLayout implements IPanel {

    /** Taps on the panel: a face, the delete key, or a face of a custom tab. */
    public interface OnFaceListener extends FacePager.Listener {
    }

    private OnFaceListener onFaceListener;

    public VenueFaceView(Context context) {
        this(context, null);
    }

    public VenueFaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VenueFaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        VenueLayoutExpressionPanelBinding binding = VenueLayoutExpressionPanelBinding.inflate(LayoutInflater.from(context), this);
        new FacePager(context, binding.faceViewPager, binding.faceIndicator, binding.faceViewGroup,
                binding.faceFirstSet, new FacePager.Listener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                if (onFaceListener != null) {
                    onFaceListener.onEmojiClick(emoji);
                }
            }

            @Override
            public void onEmojiDelete() {
                if (onFaceListener != null) {
                    onFaceListener.onEmojiDelete();
                }
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {
                if (onFaceListener != null) {
                    onFaceListener.onCustomFaceClick(groupIndex, emoji);
                }
            }
        });
    }

    public void setOnFaceListener(OnFaceListener onFaceListener) {
        this.onFaceListener = onFaceListener;
    }

    /**
     * Backspace for the emoji panel: removes the face code ending at the cursor as a whole when
     * it is a known one, otherwise one character.
     */
    public void onEmojiDelete(EditText editText) {
        int selection = editText.getSelectionStart();
        Editable editable = editText.getText();
        if (selection <= 0) {
            return;
        }
        if (editable.charAt(selection - 1) == ']') {
            int open = editable.toString().lastIndexOf('[', selection - 2);
            if (open >= 0 && FaceManager.isFaceChar(editable.subSequence(open, selection).toString())) {
                editable.delete(open, selection);
                return;
            }
        }
        editable.delete(selection - 1, selection);
    }

    @Override
    public int getPanelHeight() {
        return VenueApplication.getUserInfo().getKeyboardChatHeight();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (changedView == this && layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = getPanelHeight();
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void reset() {
        post(() -> setVisibility(View.GONE));
    }
}
