/*
 * Shows a beauty-filter preview. It keeps the screen on, turns on the engine's beauty mode,
 * renders the local camera into the layout's renderer, then requests network, audio, camera and
 * storage permissions. Four seek bars share one listener. It maps each bar's progress onto that
 * filter's own range with range(), stores the result in a field and writes all four current values
 * to their text views through setBeautyLevel.
 */
package com.velrevex.app.ui.interactive;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.velrevex.app.R;
import com.velrevex.app.databinding.ActivityBeautyBinding;
import com.velrevex.sdk.webrtc.v2.VenueEngine;
import com.velrevex.statuslibrary.StatusBarHelper;

/**
 * 美颜设置
 */
public class BeautyActivity extends Activity {

    private ActivityBeautyBinding mBinding;
    /**
     * Starting values held until the matching seek bar first changes; each bar then overwrites
     * only its own field.
     */
    private float toneLevel = 1, beautyLevel = 1, brightLevel = 24, stepoffset = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the camera preview is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_beauty);
        //开启美颜
        VenueEngine.getInstance().setBeauty(true);
        //本地视频渲染
        VenueEngine.getInstance().setLocalVideoRender(mBinding.localVideoRenderer);
        // Renderer and beauty mode are set before this permission check runs.
        joinRoom();
        onBeauty();
    }


    private void onBeauty() {
        SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (seekBar.getId()){
                    case R.id.seekBeauty:
                        // Progress 30 maps to 1 * 30 / 100 + 0 = 0.3.
                        beautyLevel = range(progress, 0, 1);
                        setBeautyLevel();
                        break;
                    case R.id.seekBright:
                        // Progress 40 maps to 5 * 40 / 100 + 0 = 2.0.
                        brightLevel = range(progress, 0, 5);
                        setBeautyLevel();
                        break;
                    case R.id.seekTone:
                        toneLevel = range(progress, -1, 1);
                        setBeautyLevel();
                        break;
                    case R.id.seekTexelOffset:
                        // Same 0 to 5 range as brightness; progress 100 gives 5.0.
                        stepoffset = range(progress, 0, 5);
                        setBeautyLevel();
                        break;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        };
        mBinding.seekBeauty.setOnSeekBarChangeListener(onSeekBarChangeListener);
        mBinding.seekBright.setOnSeekBarChangeListener(onSeekBarChangeListener);
        mBinding.seekTone.setOnSeekBarChangeListener(onSeekBarChangeListener);
        mBinding.seekTexelOffset.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    /**
     * 显示美颜参数
     */
    private void setBeautyLevel() {
        // All four values are rewritten on every change, not just the one whose bar moved.
        mBinding.txtBeauty.setText(String.valueOf(beautyLevel));
        mBinding.txtBright.setText(String.valueOf(brightLevel));
        mBinding.txtTone.setText(String.valueOf(toneLevel));
        mBinding.txtTexelOffset.setText(String.valueOf(stepoffset));
    }

    private void joinRoom() {
        String[] permissions = new String[]{
                Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Dialog texts shown when permissions are refused; setCreateNewTask(true) lets the
        // permission flow start its screen in a new task.
        Permissions.Options options = new Permissions.Options()
                .setCreateNewTask(true)
                .setSettingsDialogTitle("提示")
                .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                .setRationaleDialogTitle("提示")
                .setSettingsText("前往开启权限");
        Permissions.check(this, permissions, null, options, new PermissionHandler() {
            @Override
            public void onGranted() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }

    /**
     * 根据seekbar的取值范围把seekbar的数值范围映射成程序中对应的数值范围
     *
     * @param percentage
     *            seekbar中的数值
     * @param start
     *            映射后的最小值
     * @param end
     *            映射后的最大值
     * @return 映射后的值
     */
    protected float range(final int percentage, final float start, final float end) {
        // Linear map assuming progress 0 to 100: percentage 25 with start 0 and end 5 gives 5 * 25
        // / 100 + 0 = 1.25. Progress beyond 100 would extrapolate past end.
        return (float)(end-start)*percentage/100.0f+start;
    }
}
