package com.velrevex.app.input;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrevex.app.databinding.LcimChatRecordLayoutBinding;

import java.io.File;
import java.io.IOException;

/**
 * "Hold to talk": pressing records a voice message through MediaRecorder into a file of its own,
 * named by its start time in the save path's folder; releasing ends it and hands that file and its
 * length in whole seconds to the listener. Sliding the finger up off the button and releasing
 * there cancels the recording and deletes the file.
 */
public class IMRecordButton extends AppCompatTextView {

    private static final String TAG = "IMRecordButton";
    private static final String TEXT_NORMAL = "按住 说话";
    private static final String TEXT_RECORDING = "松开 结束";
    private static final String TIP_RECORDING = "手指上滑，取消发送";
    private static final String TIP_CANCEL = "松开手指，取消发送";
    /** How far above the button the finger must go to cancel, in pixels. */
    private static final int CANCEL_DISTANCE = 100;

    /** Recording events. */
    public interface RecordEventListener {
        void onFinishedRecord(String audioPath, int secs);

        void onStartRecord();
    }

    private String savePath;
    private RecordEventListener recordEventListener;
    private MediaRecorder recorder;
    private long startTime;
    private String audioPath;
    private boolean cancel;
    private Dialog recordDialog;
    private LcimChatRecordLayoutBinding recordBinding;

    public IMRecordButton(Context context) {
        this(context, null);
    }

    public IMRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(TEXT_NORMAL);
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    public void setRecordEventListener(RecordEventListener listener) {
        recordEventListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    setCancel(event.getY() < -CANCEL_DISTANCE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                finishRecord(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRecord(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        if (savePath == null) {
            return;
        }
        File file = new File(savePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        startTime = System.currentTimeMillis();
        audioPath = new File(file.getParentFile(), "record_" + startTime).getPath();
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(audioPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot record to " + audioPath, e);
            mediaRecorder.release();
            return;
        }
        recorder = mediaRecorder;
        cancel = false;
        setText(TEXT_RECORDING);
        setPressed(true);
        showRecordDialog();
        if (recordEventListener != null) {
            recordEventListener.onStartRecord();
        }
    }

    private void setCancel(boolean cancel) {
        this.cancel = cancel;
        if (recordBinding != null) {
            recordBinding.textView.setText(cancel ? TIP_CANCEL : TIP_RECORDING);
        }
    }

    /**
     * Stops the recording. A cancelled one is deleted; a finished one goes to the listener with
     * its length rounded down to whole seconds.
     */
    private void finishRecord(boolean forceCancel) {
        if (recorder == null) {
            return;
        }
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no data to write
            stopped = false;
        }
        recorder.release();
        recorder = null;
        setText(TEXT_NORMAL);
        setPressed(false);
        if (recordDialog != null) {
            recordDialog.dismiss();
        }
        int secs = (int) ((System.currentTimeMillis() - startTime) / 1000);
        if (forceCancel || cancel || !stopped) {
            new File(audioPath).delete();
            return;
        }
        if (recordEventListener != null) {
            recordEventListener.onFinishedRecord(audioPath, secs);
        }
    }

    private void showRecordDialog() {
        if (recordDialog == null) {
            recordDialog = new Dialog(getContext());
            recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            recordBinding = LcimChatRecordLayoutBinding.inflate(LayoutInflater.from(getContext()));
            recordDialog.setContentView(recordBinding.getRoot(),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            recordDialog.setCancelable(false);
        }
        recordBinding.textView.setText(TIP_RECORDING);
        recordDialog.show();
    }
}
