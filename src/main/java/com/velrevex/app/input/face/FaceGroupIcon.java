package com.velrevex.app.input.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.velrevex.app.databinding.FaceGroupIconBinding;

/**
 * A tab of the emoji panel's tab strip: the group's picture on a background that turns grey
 * while the tab is selected.
 */
public class FaceGroupIcon extends FrameLayout {

    private final FaceGroupIconBinding binding;

    public FaceGroupIcon(Context context) {
        this(context, null);
    }

    public FaceGroupIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FaceGroupIconBinding.inflate(LayoutInflater.from(context), this, true);
        setSelected(false);
    }

    public void setFaceTabIcon(Bitmap bitmap) {
        binding.faceGroupTabIcon.setImageBitmap(bitmap);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? Color.parseColor("#E0E2E6") : Color.TRANSPARENT);
    }
}
