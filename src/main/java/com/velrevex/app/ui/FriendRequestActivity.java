/*
 * Lets the user send a friend request, with editable wording, to the user whose identifier arrives
 * in the launching intent. onCreate wires throttled taps on back, send and hide, pre-fills the
 * input with the user's own nickname, and registers a keyboard listener that drives changeButton.
 * onResume captures the send button's bottom margin, which changeButton needs to lift the button
 * above the keyboard. onSendFriendRequest checks the network and login, then calls the IM SDK's
 * addFriend. On success, removeActivity posts a friendship event on the default EventBus and
 * closes the screen once the tip is dismissed.
 */
package com.velrevex.app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.config.IMErrorCode;
import com.velrevex.app.databinding.ActivityFriendRequestMessageBinding;
import com.velrevex.app.event.VIMEvent;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VIMUtils;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.statuslibrary.StatusBarHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FriendRequestActivity extends BaseActivity {

    private final String TAG = "FriendRequestActivity";

    private ActivityFriendRequestMessageBinding mBinding;
    /**
     * Layout bottom margin of the send button, read in onResume and subtracted in changeButton so
     * that the margin is not lifted twice.
     */
    private int bottomMargin;
    /**
     * Target user of the request, taken from the "identifier" intent extra and passed to the
     * TIMFriendRequest constructor.
     */
    private String identifier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityFriendRequestMessageBinding) bind(R.layout.activity_friend_request_message);
        identifier = getIntent().getStringExtra("identifier");

        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // close the screen twice or send duplicate requests.
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> removeStack(this));
        RxView.clicks(mBinding.linearSendRequest).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this))
                .subscribe(unit -> {
                    onSendFriendRequest();
                });
        RxView.clicks(mBinding.linearHide)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    Debug.e(TAG, "---------");
                    // Hides the keyboard using the input's window token; the keyboard listener
                    // then runs changeButton to animate both bars back.
                    SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.editRequest.getWindowToken());
                });
        mBinding.editRequest.setText(String.format(Locale.CHINESE, "\u6211\u662f%s", VenueApplication.getUserInfo().getNickName()));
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
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Captured again on every resume from the layout params; changeButton relies on it being
        // set before the keyboard first appears.
        bottomMargin = ((ConstraintLayout.LayoutParams) mBinding.linearSendRequest.getLayoutParams()).bottomMargin;
    }

    /**
     * Slides the hide bar up 75dp and the send button up by the keyboard height minus 75dp minus
     * bottomMargin, and reverses both on hide. Example: height 800px, 75dp = 150px at density 2,
     * bottomMargin 40px gives a send translation of -610px. Only the send animator gets the
     * explicit 180 ms duration; the hide animator keeps the default.
     */
    private void changeButton(boolean isShow, int height) {
        AnimatorSet animatorSet = new AnimatorSet();
        if (isShow) {
            animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.linearHide, "translationY", 0f, -Util.dip2px(75f)),
                    ObjectAnimator.ofFloat(mBinding.linearSendRequest, "translationY", 0f, -(height - Util.dip2px(75f) - bottomMargin)).setDuration(180));
        } else {
            animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.linearHide, "translationY", -Util.dip2px(75f), 0f),
                    ObjectAnimator.ofFloat(mBinding.linearSendRequest, "translationY", -(height - Util.dip2px(75f) - bottomMargin), 0f).setDuration(180));
        }
        animatorSet.start();
    }

    private void onSendFriendRequest() {
        // The trimmed input text is the wording sent with the request.
        String userIdList = mBinding.editRequest.getText().toString().trim();
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            return;
        }
        // When not logged in, a tip is shown and onLogout runs from its callback; nothing is sent.
        if (!VIMUtils.isLogin()) {
            delayedFinishTip(getResources().getString(R.string.VenueTokenExpired), v -> onLogout());
            return;
        }
        final TIMFriendRequest timFriendRequest = new TIMFriendRequest(identifier);
        timFriendRequest.setAddWording(userIdList);
        timFriendRequest.setAddSource("AddSource_Type_android");

        // The result comes back through this callback. On error, the code is mapped to a message
        // and shown, and the screen stays open for another try.
        TIMFriendshipManager.getInstance().addFriend(timFriendRequest, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int i, String s) {
                final String message = IMErrorCode.onRelationshipChainErrorCode(i);
                Debug.e(TAG, String.format(Locale.CHINESE, "addFriend---------------> %d----------%s", i, message));
                showTip(message);
            }

            @Override
            public void onSuccess(TIMFriendResult timFriendResult) {
                // Every result that reaches onSuccess, whatever its result code, is turned into a
                // message and closes the screen.
                final String message = IMErrorCode.onAddFriendSuccessCode(timFriendResult.getResultCode());
                Debug.e(TAG, String.format(Locale.CHINESE, "addFriend---------------> %d----------%s", timFriendResult.getResultCode(), message));
                removeActivity(message);
            }
        });
    }

    private void removeActivity(String message) {
        // The onAddFriends event is posted before the tip appears. The screen leaves the stack
        // only from the tip's callback.
        VIMEvent.VIMFriendshipEvent vimFriendshipEvent = new VIMEvent.VIMFriendshipEvent();
        vimFriendshipEvent.setType(VIMEvent.VIMFriendshipEvent.TYPE.onAddFriends);
        EventBus.getDefault().post(vimFriendshipEvent);
        showTip(message,view -> removeStack(this));
    }

    @Override
    protected void onDestroy() {
        // The binding is unbound and cleared before super.onDestroy runs.
        if (mBinding != null) mBinding.unbind();
        mBinding = null;
        super.onDestroy();
    }
}
