/*
 * Shows the details of one interactive room and the actions allowed for its current state. The
 * activity reads a Room from the launching intent's "data" extra, then on every resume fetches
 * fresh room info from VenueWebApi and fills the layout from that response. mRoomInfo is the state
 * shared by the network callback, updateData and the click handlers, and each button does nothing
 * until it has been set. Buttons open the invitation or share dialog, the recording list or the
 * edit screen, or log into the room and open the live screen. An OK result from the edit screen is
 * passed back to the caller and this screen closes.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.VCallBack;
import com.velrevex.app.databinding.ActivityInteractionDetailsBinding;
import com.velrevex.app.dialog.InvitbDialog;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.utils.DateTimeUtil;
import com.velrevex.app.utils.Util;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class InteractionDetailsActivity extends BaseActivity {
    /**
     * Request code for the edit screen; an OK result for it makes onActivityResult report
     * "isUpdateRoom" to the caller and close this screen.
     */
    private final int RESULT_CODE = 101;

    /**
     * Request code for the live screen; an OK result for it only shows an optional message.
     */
    private final int RESULT_JOIN_CODE = 1000;

    private ActivityInteractionDetailsBinding mBinding;

    /**
     * Formats a time of day in the device locale, e.g. 9:05 pm becomes "21:05".
     */
    private final SimpleDateFormat SDFHour = new SimpleDateFormat("HH:mm", Locale.getDefault());

    private final SimpleDateFormat SDF = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    /**
     * Comes from the intent and must be present, because getRoomDetails and updateData use it
     * without a null check; only its id and isTest() are read.
     */
    private Room room;
    /**
     * Latest server copy of the room; null until the first getRoomInfo call succeeds.
     */
    private GetRoomInfoResp mRoomInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        // Paired with the removeStack(this) calls used below to leave this screen.
        addStack();
        mBinding = (ActivityInteractionDetailsBinding) bind(R.layout.activity_interaction_details);
        room = (Room) getIntent().getSerializableExtra("data");
        // Every button uses the same chain: throttleFirst lets the first click through and drops
        // further clicks within one second, so a double tap does not open two dialogs or screens.
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(InteractionDetailsActivity.this);
                    }
                });
        RxView.clicks(mBinding.txtInteractiveInvitation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // The button is live before the first fetch returns, so clicks are ignored
                        // until mRoomInfo exists.
                        if (mRoomInfo == null) {
                            return;
                        }
                        new InvitbDialog(InteractionDetailsActivity.this).showInvitb(mRoomInfo);
                    }
                });
        RxView.clicks(mBinding.imageShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (mRoomInfo == null) {
                            return;
                        }
                        new InvitbDialog(InteractionDetailsActivity.this).showShare(mRoomInfo);
                    }
                });
        RxView.clicks(mBinding.txtVideo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (mRoomInfo == null) {
                            return;
                        }
                        // The recording list gets only the numeric room id, not the whole
                        // response.
                        Intent intent = new Intent(InteractionDetailsActivity.this, HistoricalVideoActivity.class);
                        intent.putExtra("roomId", mRoomInfo.getId());
                        startActivity(intent);
                    }
                });

        RxView.clicks(mBinding.txtEditorInteraction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (mRoomInfo == null) {
                            return;
                        }
                        Intent intent = new Intent(InteractionDetailsActivity.this, ArrangeInteractionActivity.class);
                        intent.putExtra("roomInfo", mRoomInfo);
                        // The edit screen's OK result is handled in onActivityResult under
                        // RESULT_CODE.
                        startActivityForResult(intent, RESULT_CODE);
                    }
                });
        RxView.clicks(mBinding.txtStartInteraction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (mRoomInfo == null) {
                            return;
                        }
                        // Status 2 is the state updateData labels "已结束"; such a room is not logged
                        // into directly, and the user must first pass the isAuth check and then
                        // edit the start time.
                        if (mRoomInfo.getStatus() == 2) {
                            // isAuth returns true after it has shown its own tip, so nothing else
                            // happens here.
                            if (isAuth()) {
                                return;
                            }
                            showJoinInteraction();
                        } else {
                            // The dialog is dismissed in both callbacks, so it never stays open
                            // after the request finishes.
                            VenueProgressDialog dialog = new VenueProgressDialog(InteractionDetailsActivity.this);
                            dialog.show();
                            // Logs in with the room id, the anchor password, the current user's
                            // nickname and a fixed version string; on success the live intent is
                            // built from the login response.
                            VenueWebApi.getInstance().loginRoom(String.valueOf(mRoomInfo.getId()), mRoomInfo.getAnchorPwd(), VenueApplication.getUserInfo().getNickName(), "2.1.8", new VelreVexCallback<LoginRoomResp>() {
                                @Override
                                public void onSuccess(LoginRoomResp resp) {
                                    dialog.dismiss();
                                    startActivityForResult(LiveActivity.getLiveIntent(InteractionDetailsActivity.this, resp), RESULT_JOIN_CODE);
                                }

                                @Override
                                public void onFailure(int code, Throwable throwable) {
                                    dialog.dismiss();
                                    // A NetworkErrorException carries a message that is shown as
                                    // is; any other failure shows the generic network error text.
                                    if (throwable instanceof NetworkErrorException) {
                                        showTip(throwable.getMessage());
                                    } else {
                                        showTip(getString(R.string.VenueNetworkError));
                                    }
                                }
                            });
                        }
                    }
                });
        mBinding.viewLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The live screen may return a "message" extra; it is shown only when it is non-empty.
            case RESULT_JOIN_CODE:
                if (data != null) {
                    String msg = data.getStringExtra("message");
                    if (!TextUtils.isEmpty(msg)) {
                        showTip(msg);
                    }
                }
                break;
            // After a saved edit this screen does not reload; it reports the change to its caller
            // and closes.
            case RESULT_CODE:
                Intent intent = new Intent();
                intent.putExtra("isUpdateRoom", true);
                setResult(Activity.RESULT_OK, intent);
                removeStack(this);
                break;
        }
    }

    /**
     * Fills every view from mRoomInfo, which must be non-null; it is called only from the
     * getRoomInfo success path after the binding check.
     */
    private void updateData() {
        mBinding.interactionTitle.setText(mRoomInfo.getName());
        mBinding.interactionStartTimeHour.setText(SDFHour.format(new Date(mRoomInfo.getBeginTime())));//开始时间时刻
        mBinding.interactionStartTime.setText(SDF.format(new Date(mRoomInfo.getBeginTime())));//开始时间(year/month/day)
        // Duration in milliseconds, used both for the day suffix and for the duration text.
        long time = mRoomInfo.getEndTime() - mRoomInfo.getBeginTime();
        // Whole days by integer division, e.g. begin 10:00 and end 11:00 the next day gives
        // 90,000,000 ms, so day is 1.
        int day = (int) (time / 86400000L);
        // The "+N" text uses day, but whether it is shown depends on DateTimeUtil.formatDay(time)
        // being above 1; otherwise the label is cleared.
        String sd = DateTimeUtil.formatDay(time) > 1 ? String.format(Locale.CHINA, "+%d", day) : "";
        String sd1 = SDFHour.format(new Date(mRoomInfo.getEndTime()));
        mBinding.txtAddOne.setText(sd);
        mBinding.interactionEndTimeHour.setText(sd1);//结束时间
        mBinding.interactionEndTime.setText(SDF.format(new Date(mRoomInfo.getEndTime())));
        mBinding.interactionDuration.setText(Util.generateTime(time));//时间段
        mBinding.txtRoomNumber.setText(String.valueOf(mRoomInfo.getId()));
        mBinding.txtAnchorPassword.setText(mRoomInfo.getAnchorPwd());
        mBinding.txtAssistantPassword.setText(mRoomInfo.getAssistantPwd());
        mBinding.txtAdminPassword.setText(mRoomInfo.getAdminPwd());
        // Status 0 is not started and 1 is live; any other value than 0, 1 or 2 leaves every
        // visibility as it was before this call.
        switch (mRoomInfo.getStatus()) {
            case 0://需要开始
                mBinding.interactionStats.setText("未开始");//状态
                mBinding.interactionStats.setTextColor(getResources().getColor(R.color.venueBlue));
                mBinding.txtVideo.setVisibility(View.GONE);
                mBinding.txtInteractiveInvitation.setVisibility(View.VISIBLE);
                mBinding.txtEditorInteraction.setVisibility(View.VISIBLE);
                mBinding.imageShare.setVisibility(View.VISIBLE);
                mBinding.txtStartInteraction.setText(getResources().getString(R.string.VenueStartInteraction));
                mBinding.relativeEdit.setVisibility(View.VISIBLE);
                break;
            case 1://直播中
                mBinding.interactionStats.setText("直播中");//状态
                mBinding.interactionStats.setTextColor(getResources().getColor(R.color.venueOrange));
                mBinding.txtEditorInteraction.setVisibility(View.GONE);
                mBinding.txtVideo.setVisibility(View.GONE);
                mBinding.txtInteractiveInvitation.setVisibility(View.VISIBLE);
                mBinding.imageShare.setVisibility(View.VISIBLE);
                mBinding.txtStartInteraction.setText(getResources().getString(R.string.VenueStartInteraction));
                mBinding.relativeEdit.setVisibility(View.VISIBLE);
                break;
            case 2://已结束
                // The recording button appears only when haveRecord is exactly 1.
                if (mRoomInfo.getHaveRecord() == 1) {
                    mBinding.txtVideo.setVisibility(View.VISIBLE);
                } else {
                    mBinding.txtVideo.setVisibility(View.GONE);
                }
                mBinding.interactionStats.setText("已结束");//状态
                mBinding.interactionStats.setTextColor(getResources().getColor(R.color.venueDarkGray));
                // The ended state hides the edit area and share icon but leaves the invitation and
                // edit buttons as they were.
                mBinding.relativeEdit.setVisibility(View.GONE);
                mBinding.imageShare.setVisibility(View.GONE);
                mBinding.txtStartInteraction.setText("再次开始");
                break;
            default:
                break;
        }
        // Runs after the switch, so a test room hides the edit button even in the states that
        // showed it.
        if (room.isTest()) {
            mBinding.txtEditorInteraction.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume makes the screen current again after returning from the edit
        // or live screen.
        getRoomDetails();
    }

    /**
     * Returns true, and shows a tip whose callback opens VerifiedActivity, when the stored user's
     * isAuth() is true; otherwise returns false and shows nothing.
     */
    private boolean isAuth() {
        if (VenueApplication.getUserInfo().isAuth()) {
            showTip("受监管要求、使用产品请先进行实名认证。", new VCallBack() {
                @Override
                public void onCall() {
                    startActivity(new Intent(InteractionDetailsActivity.this, VerifiedActivity.class));
                }
            });
            return true;
        }
        return false;
    }

    private void showJoinInteraction() {
        // The "编辑" button opens the edit screen with the same request code as the edit button, so
        // its result takes the same path in onActivityResult.
        showTip("必须重新编辑开始时间，新的互动才可开始", "取消", "编辑", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InteractionDetailsActivity.this, ArrangeInteractionActivity.class);
                intent.putExtra("roomInfo", mRoomInfo);
                startActivityForResult(intent, RESULT_CODE);
            }
        });
    }

    private void getRoomDetails() {
        // When offline, only a tip is shown and any earlier mRoomInfo is kept.
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            return;
        }
        VenueWebApi.getInstance().getRoomInfo(room.getId(), new VelreVexCallback<GetRoomInfoResp>() {
            @Override
            public void onSuccess(GetRoomInfoResp resp) {
                mRoomInfo = resp;
                // The response is still stored when the binding is gone, but no view is touched
                // after onDestroy.
                if (mBinding == null) {
                    return;
                }
                updateData();
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                // A failed fetch leaves the previous mRoomInfo and views unchanged.
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing mBinding is what the null check in the getRoomInfo callback relies on when a
        // response arrives after destruction.
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
