/*
 * Lets the user schedule a new interactive room or edit an existing one, collecting a name, start
 * time, duration, three login passwords and a playback flag, then sending a create or update
 * request through VenueWebApi. onCreate picks the mode from the presence of the "roomInfo" extra
 * and seeds the fields, either from that room or from defaults and random hints. The chosen
 * duration lives as a millisecond string in txtEndTime's tag, written at startup and by the
 * duration picker and read back by onSave. Keyboard show and hide events drive changeButton's
 * slide animations, whose extent depends on which password field was last touched.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityNewArrangeInteractionOneBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.ui.viewmodel.ArrangeInteractionViewModel;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.app.view.VenueDefaultTopBar;
import com.velrevex.dialoglibrary.DurationPickerDialog;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.CreateRoomReq;
import com.velrevex.sdk.webapi.req.UpdateRoomReq;
import com.velrevex.sdk.webapi.resp.CreateRoomResp;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.security.SecureRandom;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.util.DateUtil;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

public class ArrangeInteractionActivity extends BaseActivity {
    private ActivityNewArrangeInteractionOneBinding mBinding;
    /**
     * True when started with a "roomInfo" extra; onSave then sends an update instead of a create,
     * and roomInfoResp must have been filled in onCreate because update() reads its id.
     */
    private boolean isUpdate = false;
    private DurationPickerDialog durationPickerDialog;

    private TimePicker timePicker;

    private BasePicker.Interceptor interceptor;
    private TimePicker.OnTimeSelectListener onTimeSelectListener;
    private TimePicker.Formatter formatter;
    private DefaultCenterDecoration decoration;
    /**
     * Progress dialog created fresh by each onSave that reaches a request and dismissed by
     * whichever web callback fires.
     */
    private VenueProgressDialog dialog;
    private GetRoomInfoResp roomInfoResp;
    /**
     * Set true only by an ACTION_DOWN on editAdmin and set false by the other two password fields
     * or by a keyboard hide; changeButton reads it to decide whether linearContent moves along
     * with the bottom bar.
     */
    private volatile boolean isScroll = false;

    /**
     * Cancels the time picker and closes an open duration dialog first, then drops the picker
     * helpers, the dialogs and the binding, and calls super.onDestroy last.
     */
    @Override
    protected void onDestroy() {
        roomInfoResp = null;
        if (timePicker != null) {
            timePicker.onCancel();
        }
        if (durationPickerDialog != null && durationPickerDialog.isShowing()) {
            durationPickerDialog.dismiss();
        }
        durationPickerDialog = null;
        dialog = null;
        timePicker = null;
        interceptor = null;
        onTimeSelectListener = null;
        formatter = null;
        decoration = null;
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = bind(R.layout.activity_new_arrange_interaction_one);
        mBinding.setArrangeInteractionViewModel(initViewModel(ArrangeInteractionViewModel.class));
        // Each click stream is throttled to at most one event per second and passed through
        // BaseActivity.bindLifecycle. A tap on the empty container clears focus from the three
        // password fields and hides the keyboard.
        RxView.clicks(mBinding.container).throttleLatest(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(BaseActivity.bindLifecycle(this)).subscribe(unit -> {
            Util.requestFocus(mBinding.editAnchor, false);
            Util.requestFocus(mBinding.editAssistant, false);
            Util.requestFocus(mBinding.editAdmin, false);
            SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
        });
        RxView.clicks(mBinding.txtStartTime).throttleLatest(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(BaseActivity.bindLifecycle(this)).subscribe(unit -> {
            showTimePicker();
        });
        RxView.clicks(mBinding.txtEndTime).throttleLatest(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(BaseActivity.bindLifecycle(this)).subscribe(unit -> {
            if (durationPickerDialog == null) {
                durationPickerDialog = new DurationPickerDialog(this);
            }
            // The tag holds a duration in milliseconds as a string, set in both branches of
            // onCreate before the view can be clicked, so the parse has a value; a new room starts
            // at 1800000 (30 minutes).
            long voerTime = Long.parseLong((String) mBinding.txtEndTime.getTag());
            durationPickerDialog.show(voerTime, new DurationPickerDialog.OnTimePickerListener() {
                @Override
                public void onTime(long timelong) {
                    // Storing the picked length in both the label and the tag keeps the text, the
                    // next picker opening and onSave's end-time sum in agreement.
                    mBinding.getArrangeInteractionViewModel().txtEndTime.set(Util.generateTime(timelong));
                    mBinding.txtEndTime.setTag(String.valueOf(timelong));
                }
            });
        });
        RxView.clicks(mBinding.imageBack).throttleLatest(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(BaseActivity.bindLifecycle(this)).subscribe(unit -> {
            removeStack(this);
        });

        RxView.clicks(mBinding.txtCreateRoom).throttleLatest(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).as(BaseActivity.bindLifecycle(this)).subscribe(unit -> {
            SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
            onSave();
        });

        // The create button is enabled only while the name has non-whitespace text; a name of
        // spaces alone disables it, matching the trimmed check in onSave.
        RxTextView.textChanges(mBinding.editNickName).as(BaseActivity.bindLifecycle(this)).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence.toString().trim())) {
                    mBinding.txtCreateRoom.setEnabled(false);
                } else {
                    mBinding.txtCreateRoom.setEnabled(true);
                }
            }
        });
        isUpdate = getIntent().hasExtra("roomInfo");
        // One decoration is made here and applied by every time picker's interceptor, so reopening
        // the picker reuses it.
        decoration = new DefaultCenterDecoration(this);
        decoration.setMargin(0, 0, 0, 0);
        decoration.setLineColor(getResources().getColor(R.color.venue_1A000050));
        VenueSoftKeyBoardListener.setListener(this, new VenueSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                changeButton(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                changeButton(false, height);

            }
        });
        // Edit mode copies the room into the view model and derives the duration tag from its
        // times, e.g. begin 10:00 and end 11:30 give 5400000 ms.
        if (isUpdate) {
            roomInfoResp = (GetRoomInfoResp) getIntent().getSerializableExtra("roomInfo");
            mBinding.getArrangeInteractionViewModel().update(roomInfoResp);
            long tag = roomInfoResp.getEndTime() - roomInfoResp.getBeginTime();
            mBinding.txtEndTime.setTag(String.valueOf(tag));
            // Only a value of 1 checks the playback box; any other value leaves it unchecked.
            if (roomInfoResp.getOpenPlayBack() == 1) {
                mBinding.checkAutomaticPlayback.setChecked(true);
            } else {
                mBinding.checkAutomaticPlayback.setChecked(false);
            }
        } else {
            // New rooms default to starting one hour (3600000 ms) from now, the same lower bound
            // the time picker uses, and to a 30-minute duration whose label and tag (1800000 ms)
            // are set to match.
            long start = System.currentTimeMillis() + 1000 * 60 * 60;
            String beingTime = mBinding.getArrangeInteractionViewModel().getSDFFormat().format(new Date(start));
            String endTime = String.format(Locale.CHINESE, "%d分钟", 30);
            // random six-digit default passwords shown as hints
            SecureRandom random = new SecureRandom();
            // nextDouble is in [0, 1), so times 9 plus 1 lies in [1, 10) and times 100000
            // truncates to 100000 through 999999; e.g. 0.5 gives 5.5 and then 550000. The result
            // thus always has six digits, which onSave requires of the anchor and assistant
            // passwords.
            int hint1 = (int) ((random.nextDouble() * 9 + 1) * 100000);
            int hint2 = (int) ((random.nextDouble() * 9 + 1) * 100000);
            int hint3 = (int) ((random.nextDouble() * 9 + 1) * 100000);
            mBinding.txtEndTime.setTag(String.valueOf(1000 * 60 * 30));
            mBinding.getArrangeInteractionViewModel().initHint(beingTime, endTime, hint1, hint2, hint3);
            // Touch handlers are attached only for new rooms. Each forwards the event to the
            // field's own onTouch and, on ACTION_DOWN, focuses the field and shows the keyboard;
            // editAdmin sets isScroll so the content lifts with the keyboard, while the other two
            // clear it.
            RxView.touches(mBinding.editAdmin).as(BaseActivity.bindLifecycle(this)).subscribe(new Consumer<MotionEvent>() {
                @Override
                public void accept(MotionEvent motionEvent) throws Exception {
                    mBinding.editAdmin.onTouch(motionEvent);
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        Util.requestFocus(mBinding.editAdmin, true);
                        SoftInputUtils.showSoftInput(VenueApplication.getContext(), mBinding.editAdmin);
                        isScroll = true;
                    }
                }
            });
            RxView.touches(mBinding.editAnchor).as(BaseActivity.bindLifecycle(this)).subscribe(new Consumer<MotionEvent>() {
                @Override
                public void accept(MotionEvent motionEvent) throws Exception {
                    mBinding.editAnchor.onTouch(motionEvent);
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        Util.requestFocus(mBinding.editAnchor, true);
                        SoftInputUtils.showSoftInput(VenueApplication.getContext(), mBinding.editAnchor);
                        isScroll = false;
                    }
                }
            });
            RxView.touches(mBinding.editAssistant).as(BaseActivity.bindLifecycle(this)).subscribe(new Consumer<MotionEvent>() {
                @Override
                public void accept(MotionEvent motionEvent) throws Exception {
                    mBinding.editAssistant.onTouch(motionEvent);
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        Util.requestFocus(mBinding.editAssistant, true);
                        SoftInputUtils.showSoftInput(VenueApplication.getContext(), mBinding.editAssistant);
                        isScroll = false;
                    }
                }
            });

        }
    }


    /**
     * Slides the bottom bar up by the keyboard height when the keyboard shows and back when it
     * hides; e.g. height 800 animates translationY from 0 to -800. When isScroll is set,
     * linearContent also moves by the admin field height plus the checkbox height. Hiding resets
     * isScroll, so a later show from another field moves the bar only.
     */
    private void changeButton(boolean isShow, int height) {
        AnimatorSet animatorSetBottomBar = new AnimatorSet();
        int itemHeight = mBinding.editAdmin.getHeight() + mBinding.checkAutomaticPlayback.getHeight();
        if (isShow) {
            if (isScroll) {
                animatorSetBottomBar.playTogether(ObjectAnimator.ofFloat(mBinding.frameBottomBar, "translationY", 0F, -height), ObjectAnimator.ofFloat(mBinding.linearContent, "translationY", 0F, -itemHeight).setDuration(180));

            } else {
                animatorSetBottomBar.playTogether(ObjectAnimator.ofFloat(mBinding.frameBottomBar, "translationY", 0F, -height).setDuration(180));
            }

        } else {
            if (isScroll) {
                animatorSetBottomBar.playTogether(ObjectAnimator.ofFloat(mBinding.frameBottomBar, "translationY", -height, 0F), ObjectAnimator.ofFloat(mBinding.linearContent, "translationY", -itemHeight, 0F).setDuration(180));
            } else {
                animatorSetBottomBar.playTogether(ObjectAnimator.ofFloat(mBinding.frameBottomBar, "translationY", -height, 0F).setDuration(180));
            }
            isScroll = false;
        }
        animatorSetBottomBar.start();
    }


    /**
     * Builds a new picker on every call; the formatter, listener and interceptor are kept in
     * fields so onDestroy can release them.
     */
    private void showTimePicker() {

        formatter = (picker, type, position, num) -> {
            // 32 is the combined date column
            if (type == 32) {
                // A date whose day offset from now is 0 shows as "今天"; other dates use the view
                // model's date format, and all other columns are zero-padded by getTime.
                int days = DateUtil.getDayOffset(num, System.currentTimeMillis());
                if (days == 0) {
                    return "今天";
                } else {
                    return mBinding.getArrangeInteractionViewModel().getDateFormat().format(num);
                }
            } else {
                return getTime(num);
            }
        };
        onTimeSelectListener = (picker, date) -> {
            // The chosen date goes into the view model, from which onSave reads it back via
            // getStartTime.
            mBinding.getArrangeInteractionViewModel().setStartTime(date);
        };
        interceptor = (view, params) -> {
            view.setCenterDecoration(decoration);
            view.setColor(getResources().getColor(R.color.venue2F), getResources().getColor(R.color.venue_1A000050));
        };
        // The earliest selectable moment is one hour ahead, as for the default start; the range
        // end is a fixed timestamp and end dates are excluded.
        long startTimeLong = System.currentTimeMillis() + 60 * 60 * 1000;
        timePicker = new TimePicker.Builder(this, 56, onTimeSelectListener).setContainsEndDate(false).setTimeMinuteOffset(1).setRangDate(startTimeLong, 4133782799000L).setInterceptor(interceptor).setFormatter(formatter).create();
        // Tapping outside the picker dialog dismisses it.
        timePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        timePicker.setTopBar(new VenueDefaultTopBar(timePicker.getRootLayout()));
        timePicker.getTopBar().getTitleView().setText("请选择时间");
        timePicker.show();
    }


    /**
     * Gathers the form, fills blank password fields from the view model's values, then validates
     * in order; the first failure shows a tip and returns without any request. Input that passes
     * every check becomes a create or update request sent behind a progress dialog.
     */
    private void onSave() {
        ArrangeInteractionViewModel arrangeInteractionViewModel = mBinding.getArrangeInteractionViewModel();
        String name = mBinding.editNickName.getText().toString().trim();
        String startTime = arrangeInteractionViewModel.getStartTime();
        String endTimeTag = (String) mBinding.txtEndTime.getTag();
        String anchorPwd = mBinding.editAnchor.getText().toString().trim();

        // An empty anchor field falls back to the view model's value trimmed; the assistant and
        // admin fallbacks are used as returned.
        if (TextUtils.isEmpty(anchorPwd)) {
            anchorPwd=arrangeInteractionViewModel.getAnchor().trim();
        }
        String assistantPwd = mBinding.editAssistant.getText().toString().trim();
        if (TextUtils.isEmpty(assistantPwd)) {
            assistantPwd=arrangeInteractionViewModel.getAssistant();
        }
        String adminPwd = mBinding.editAdmin.getText().toString().trim();
        if (TextUtils.isEmpty(adminPwd)) {
            adminPwd=arrangeInteractionViewModel.getAdmin();
        }
        // The name must be 1 to 20 characters after trimming.
        if (TextUtils.isEmpty(name)) {
            showTip("请输入房间名称");
            return;
        }
        if (name.length() > 20) {
            showTip("请输入房间名称长度为(1-20位)");
            return;
        }
        // Passwords are compared after the fallback, so hint values count: all three must be
        // pairwise different.
        if (anchorPwd.equals(assistantPwd)) {
            showTip("主播与参会登录密码不能相同");
            return;
        }
        if (anchorPwd.equals(adminPwd)) {
            showTip("主播与管理员登录密码不能相同");
            return;
        }
        if (assistantPwd.equals(adminPwd)) {
            showTip("管理员与参会登录密码不能相同");
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Time may have passed since the picker opened, so a start earlier than now is rejected
        // here.
        if (arrangeInteractionViewModel.getTime(startTime) < currentTime) {
            showTip("请修改开始互动时间");
            return;
        }

        // Anchor and assistant passwords must be exactly six characters; the admin password's
        // length is not checked.
        if (anchorPwd.length() != 6) {
            showTip("主播密码不能少于6位");
            return;
        }
        if (assistantPwd.length() != 6) {
            showTip("参会密码不能少于6位");
            return;
        }

        // Connectivity is checked before the progress dialog is shown, so an offline save leaves
        // the form as it is.
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            return;
        }

        CreateRoomReq createRoomReq = new CreateRoomReq();
        if (!TextUtils.isEmpty(anchorPwd)) {
            createRoomReq.setAnchorPwd(anchorPwd);
        }
        if (!TextUtils.isEmpty(assistantPwd)) {
            createRoomReq.setAssistantPwd(assistantPwd);
        }
        if (!TextUtils.isEmpty(adminPwd)) {
            createRoomReq.setAdminPwd(adminPwd);
        }
        createRoomReq.setName(name);
        // The end time is the start plus the tag's duration, e.g. a 14:00 start with tag 1800000
        // ends at 14:30.
        createRoomReq.setBeginTime(arrangeInteractionViewModel.getTime(startTime));
        createRoomReq.setOpenPlayBack(mBinding.checkAutomaticPlayback.isChecked() ? 1 : 0);
        createRoomReq.setEndTime(arrangeInteractionViewModel.getTime(startTime) + Long.parseLong(endTimeTag));
        dialog = new VenueProgressDialog(this);
        dialog.show();
        if (!isUpdate) {
            create(createRoomReq);
        } else {
            // The update request carries the same fields plus the edited room's id from
            // roomInfoResp.
            UpdateRoomReq updateRoomReq = new UpdateRoomReq();
            updateRoomReq.setRoomId(roomInfoResp.getId());
            updateRoomReq.setName(name);
            updateRoomReq.setBeginTime(arrangeInteractionViewModel.getTime(startTime));
            updateRoomReq.setOpenPlayBack(mBinding.checkAutomaticPlayback.isChecked() ? 1 : 0);
            updateRoomReq.setEndTime(arrangeInteractionViewModel.getTime(startTime) + Long.parseLong(endTimeTag));
            if (!TextUtils.isEmpty(anchorPwd)) {
                updateRoomReq.setAnchorPwd(anchorPwd);
            }
            if (!TextUtils.isEmpty(assistantPwd)) {
                updateRoomReq.setAssistantPwd(assistantPwd);
            }
            if (!TextUtils.isEmpty(adminPwd)) {
                updateRoomReq.setAdminPwd(adminPwd);
            }

            update(updateRoomReq);
        }
    }

    /**
     * Sends a create request. On success the dialog closes, RESULT_OK is set and the screen is
     * removed from the stack; on failure a NetworkErrorException's own message is shown, any other
     * error shows the generic network text, and the screen stays open for another try.
     */
    private void create(CreateRoomReq createRoomReq) {
        VenueWebApi.getInstance().createRoom(createRoomReq, new VelreVexCallback<CreateRoomResp>() {
            @Override
            public void onSuccess(CreateRoomResp resp) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                setResult(Activity.RESULT_OK);
                removeStack(ArrangeInteractionActivity.this);

            }

            @Override
            public void onFailure(int err, Throwable exception) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (exception instanceof NetworkErrorException) {
                    showTip(exception.getMessage());
                } else {
                    showTip(ArrangeInteractionActivity.this.getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    /**
     * Works like create but for an existing room, setting the room id from roomInfoResp and
     * clearing the dialog reference in both callbacks.
     */
    private void update(UpdateRoomReq updateRoomReq) {
        updateRoomReq.setRoomId(roomInfoResp.getId());
        VenueWebApi.getInstance().updateRoom(updateRoomReq, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void resp) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = null;
                setResult(Activity.RESULT_OK);
                removeStack(ArrangeInteractionActivity.this);
            }

            @Override
            public void onFailure(int err, Throwable exception) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = null;
                if (exception instanceof NetworkErrorException) {
                    showTip(exception.getMessage());
                } else {
                    showTip(ArrangeInteractionActivity.this.getString(R.string.VenueNetworkError));
                }
            }
        });
    }


    /**
     * Zero-pads one-digit picker numbers for display: 5 becomes "05", 12 stays "12".
     */
    private String getTime(long time) {
        if (String.valueOf(time).length() == 1) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }
}
