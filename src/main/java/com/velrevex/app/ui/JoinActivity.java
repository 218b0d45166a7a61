/*
 * Lets a user fill in a room id, password, nickname and media-service address, validates them,
 * signs into the room through VenueWebApi and opens LiveActivity with the response and the voice,
 * camera, beauty and 154 options. onCreate ties text-change and throttled click streams to the
 * activity lifecycle. Every observed text change re-evaluates whether the login button is enabled,
 * and attemptLogin checks the fields in a fixed order before showing a progress dialog and calling
 * loginRoom. The static isCheckJoin flag makes onResume retry login two seconds after each return.
 * One Handler carries all delayed work, so onDestroy can cancel it.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityJoinBinding;
import com.velrevex.app.dialog.RoomHintsDialog;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.ui.viewmodel.JoinViewModel;
import com.velrevex.app.utils.SharedPrefUtil;
import com.velrevex.app.utils.Util;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class JoinActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread, so posted runnables run on the UI thread.
     * onDestroy drops all of its pending callbacks, including the delayed LiveActivity launch and
     * auto-join retries.
     */
    private Handler handler = new Handler();

    /**
     * Set in onCreate and nulled in onDestroy. The login success callback checks it for null, so a
     * response that arrives after destruction does nothing.
     */
    private ActivityJoinBinding mBinding;

    /**
     * Static, so its value outlives this instance and is seen by any later JoinActivity. When
     * true, each onResume schedules an automatic login.
     */
    public static boolean isCheckJoin = false;
    /**
     * Static flag mirroring check154, passed as the last argument of getLiveIntent on success. It
     * is only updated when the activity is started without roomId and password extras; otherwise
     * the value left by an earlier instance stays.
     */
    public static boolean isCheckJoin154 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityJoinBinding) bind(R.layout.activity_join);
        mBinding.setViewModel(initViewModel(JoinViewModel.class));

        // Caps typed input at 15 characters; attemptLogin repeats the 15-character limit as its
        // own check.
        mBinding.editNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        String nickName = VenueApplication.getUserInfo().getNickName();
        // With no stored nickname, the field falls back to the secure-settings value under
        // bluetooth_name; onResume repeats this lookup.
        if (TextUtils.isEmpty(nickName)) {
            nickName = Settings.Secure.getString(getContentResolver(), "bluetooth_name");
        }
        mBinding.editNickName.setText(nickName);
        // RxTextView.textChanges emits the current text on subscribe, so editIsNull also runs once
        // at startup. The media-service field is not observed, so it never affects the button
        // state.
        RxTextView.textChanges(mBinding.editMeetingId)
                .as(bindLifecycle(this))
                .subscribe(o -> editIsNull());
        RxTextView.textChanges(mBinding.editPassword)
                .as(bindLifecycle(this))
                .subscribe(o -> editIsNull());
        RxTextView.textChanges(mBinding.editNickName)
                .as(bindLifecycle(this))
                .subscribe(o -> editIsNull());
        // throttleFirst passes the first click and drops the rest within one second, so a double
        // tap starts only one login.
        RxView.clicks(mBinding.btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(o -> attemptLogin());
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(o -> removeJoinStack(this));
        // A tap on the background clears focus from the three main fields and hides the soft
        // keyboard using the container's window token.
        RxView.clicks(mBinding.container)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        mBinding.editNickName.clearFocus();
                        mBinding.editPassword.clearFocus();
                        mBinding.editMeetingId.clearFocus();
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                    }
                });
        RxView.clicks(mBinding.imageDropDown)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        showHint();
                    }
                });
        RxView.clicks(mBinding.imageMediaServiceDropDown)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        showMediaServiceHint();
                    }
                });

        // Hands the checked state and the password field to Util.checkNumPassword each time the
        // toggle changes.
        mBinding.checkPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Util.checkNumPassword(b, mBinding.editPassword);
            }
        });
        // initHint shows the drop-down only if saved room names exist; refreshRoom prefills the
        // meeting id from the previous room preference.
        initHint();
        refreshRoom();
        mBinding.editPassword.requestLayout();

        Intent intent = getIntent();
        // When both extras are present, the fields are filled and login starts at once, and the
        // checkJoin and check154 listeners are never attached.
        if (intent.hasExtra("roomId") && intent.hasExtra("password")) {
            mBinding.editMeetingId.setText(intent.getStringExtra("roomId"));
            mBinding.editPassword.setText(intent.getStringExtra("password"));
            attemptLogin();
        } else {
            mBinding.checkJoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Any toggle, on or off, stores the state and posts a login attempt, so the
                    // attempt runs after this callback returns.
                    isCheckJoin = isChecked;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            attemptLogin();
                        }
                    });
                }
            });

            mBinding.check154.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    isCheckJoin154 = isChecked;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so any nickname typed before leaving the screen is replaced by the
        // stored one or the fallback.
        String nickName = VenueApplication.getUserInfo().getNickName();
        if (TextUtils.isEmpty(nickName)) {
            nickName = Settings.Secure.getString(getContentResolver(), "bluetooth_name");
        }
        mBinding.editNickName.setText(nickName);
        mBinding.frameCycleJoin.setVisibility(View.GONE);
        // With auto-join on, each return from LiveActivity queues another attempt after 2000 ms.
        // Only onDestroy's handler cleanup cancels it.
        if (isCheckJoin) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    attemptLogin();
                }
            }, 2000);
        }
    }

    private void showHint() {
        // Reads the saved room-name set, defaulting to an empty set. An empty selection from the
        // dialog reloads the previous room id and re-checks whether the drop-down should stay
        // visible. Any other selection fills the meeting id.
        Set<String> hint = SharedPrefUtil.get().getStringSet(R.string.pref_room_name_key, new HashSet<String>());
        new RoomHintsDialog(this).show(hint, RoomHintsDialog.Key.JOIN, s -> {
            if (TextUtils.isEmpty(s)) {
                refreshRoom();
                initHint();
            } else {
                mBinding.editMeetingId.setText(s);
            }
        });
    }

    /**
     * Offers a fixed set of three server addresses. An empty selection fills in one of them as the
     * default instead of clearing the field.
     */
    private void showMediaServiceHint() {
        Set<String> hint = new HashSet<>();
        hint.add("https://192.168.2.131:8080");
        hint.add("https://203.0.113.10:8080");
        hint.add("https://192.168.2.222:8080");
        new RoomHintsDialog(this).show(hint, RoomHintsDialog.Key.JOIN, s -> {
            if (TextUtils.isEmpty(s)) {
                mBinding.editMediaService.setText("https://203.0.113.10:8080");
            } else {
                mBinding.editMediaService.setText(s);
            }
        });
    }

    private void refreshRoom() {
        // Sets the meeting id to the stored previous room when it is non-empty, and to an empty
        // string otherwise.
        String roomName = SharedPrefUtil.get().getString(R.string.pref_previous_room_ID, R.string.pref_previous_room_ID_default);
        if (!TextUtils.isEmpty(roomName)) {
            mBinding.editMeetingId.setText(roomName);
        } else {
            mBinding.editMeetingId.setText("");
        }
    }

    private void initHint() {
        Set<String> room = SharedPrefUtil.get().getStringSet(R.string.pref_room_name_key, new HashSet<String>());
        // An empty saved set hides the drop-down icon, so showHint can only be reached when at
        // least one room name is stored.
        if (room.size() == 0) {
            mBinding.imageDropDown.setVisibility(View.GONE);
        } else {
            mBinding.imageDropDown.setVisibility(View.VISIBLE);
        }
    }

    private void editIsNull() {
        // Enables login only when the trimmed meeting id, password and nickname are non-empty and
        // the trimmed password has at least 6 characters. For example, a password of "  12345 "
        // trims to 5 characters, so the button stays disabled.
        if (!TextUtils.isEmpty(mBinding.editMeetingId.getText().toString().trim()) &&
                !TextUtils.isEmpty(mBinding.editPassword.getText().toString().trim()) &&
                !TextUtils.isEmpty(mBinding.editNickName.getText().toString().trim()) &&
                mBinding.editPassword.getText().toString().trim().length() >= 6) {
            mBinding.btnLogin.setEnabled(true);
        } else {
            mBinding.btnLogin.setEnabled(false);
        }
    }

    /**
     * 进行登录操作
     */
    private void attemptLogin() {
        // Values are read untrimmed. This method is also called directly from the intent path, the
        // checkJoin toggle and onResume, so it cannot rely on the button having been enabled.
        String roomId = mBinding.editMeetingId.getText().toString();
        String password = mBinding.editPassword.getText().toString();
        String nickname = mBinding.editNickName.getText().toString();
        String mediaService = mBinding.editMediaService.getText().toString();
        // Focus is cleared first so that a failing check's requestFocus leaves focus only on the
        // field that failed.
        mBinding.editMeetingId.clearFocus();
        mBinding.editPassword.clearFocus();
        mBinding.editNickName.clearFocus();
        // 会议号不能为空
        if (TextUtils.isEmpty(roomId)) {
            showTip(getString(R.string.VenueMeetingIdHint));
            mBinding.editMeetingId.requestFocus();
            return;
        }
        // 服务器地址不能为空
        if (TextUtils.isEmpty(mediaService)) {
            // This tip is a literal string rather than a string resource.
            showTip("请输入服务器地址");
            mBinding.editMediaService.requestFocus();
            return;
        }
        // 密码不能为空
        if (TextUtils.isEmpty(password)) {
            showTip(getString(R.string.VenuePasswordHint));
            mBinding.editPassword.requestFocus();
            return;
        }

        // 用户名不能为空
        if (TextUtils.isEmpty(nickname)) {
            showTip(getString(R.string.VenueNickNameHint));
            mBinding.editNickName.requestFocus();
            return;
        }
        // 用户名不能超过15位
        if (nickname.length() > 15) {
            showTip(getString(R.string.VenueNickNameLimit));
            mBinding.editNickName.requestFocus();
            return;
        }
        // 当前网络是否可用
        if (!isConnectingToInternet()) {
            // A network failure shows a tip but moves focus nowhere.
            showTip(getString(R.string.VenueNetworkError));
            return;
        }

        // Shown before the request. On failure it is dismissed at once; on success it is dismissed
        // only inside the delayed runnable, just before the intent is built.
        final VenueProgressDialog dialog = new VenueProgressDialog(this);
        dialog.show();
        // Passes room id, password, nickname and a fixed string argument.
        VenueWebApi.getInstance().loginRoom(roomId, password, nickname, "2.1.8",
                new VelreVexCallback<LoginRoomResp>() {
                    @Override
                    public void onSuccess(LoginRoomResp response) {
                        if (mBinding == null) {
                            return;
                        }
                        // The launch is deferred 1000 ms on the handler. The voice and camera
                        // arguments are the negated checkbox states, so checking checkVoice passes
                        // false for that argument.
                        handler.postDelayed(() -> {
                            dialog.dismiss();
                            Intent intent = LiveActivity
                                    .getLiveIntent(JoinActivity.this,
                                            response,
                                            !mBinding.checkVoice.isChecked(),
                                            !mBinding.checkCamera.isChecked(),
                                            mBinding.checkBeautyEffect.isChecked(),
                                            isCheckJoin154);
                            // Request code 1000 is the one matched in onActivityResult.
                            startActivityForResult(intent, 1000);
                        }, 1000);
                    }

                    @Override
                    public void onFailure(int errorCode, Throwable throwable) {
                        dialog.dismiss();
                        // A NetworkErrorException shows its own message; any other failure shows
                        // the generic network-error string.
                        if (throwable instanceof NetworkErrorException) {
                            showTip(throwable.getMessage());
                        } else {
                            showTip(getString(R.string.VenueNetworkError));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tip is shown only for RESULT_OK on request 1000 with a non-empty "message" extra;
        // every other case returns silently.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1000: {
                if (data == null) {
                    return;
                }
                String message = data.getStringExtra("message");
                if (TextUtils.isEmpty(message)) {
                    return;
                }
                showTip(message);
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable before the binding is released, so no queued
        // login or launch touches mBinding after it becomes null.
        handler.removeCallbacksAndMessages(null);
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }
}
