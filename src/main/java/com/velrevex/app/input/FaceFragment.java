package com.velrevex.app.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velrevex.app.databinding.FragmentFaceBinding;
import com.velrevex.app.input.face.Emoji;
import com.velrevex.app.input.face.FacePager;

/**
 * The emoji panel of the chat input bar, as a fragment. Taps go to the listener set last.
 */
public class FaceFragment extends Fragment {

    /** Taps on the emoji panel: a face, the delete key, or a face of a custom tab. */
    public interface OnEmojiClickListener extends FacePager.Listener {
    }

    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentFaceBinding binding = FragmentFaceBinding.inflate(inflater, container, false);
        new FacePager(getContext(), binding.faceViewPager, binding.faceIndicator, binding.faceViewGroup,
                binding.faceFirstSet, new FacePager.Listener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                if (listener != null) {
                    listener.onEmojiClick(emoji);
                }
            }

            @Override
            public void onEmojiDelete() {
                if (listener != null) {
                    listener.onEmojiDelete();
                }
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {
                if (listener != null) {
                    listener.onCustomFaceClick(groupIndex, emoji);
                }
            }
        });
        return binding.getRoot();
    }
}
