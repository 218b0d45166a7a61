/*
 * Shows the extra actions for a chat contact whose ID comes in the "userID" extra: pinning the
 * conversation to the top, and deleting the contact. The pin flag lives in the local database as a
 * ConversationTop row keyed by the signed-in user's ID and the contact's ID. onCreate reads that
 * row to set the checkbox, and the row is written only when the screen is left by the back image
 * or the back key. Deleting goes through the Tencent IM friendship API and, on success, clears the
 * pin row and the local chat before handing a result back to the caller.
 */
package com.velrevex.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityUserDetailsMoreBinding;
import com.velrevex.app.db.ConversationTop;
import com.velrevex.app.db.VenueDB;
import com.velrevex.statuslibrary.StatusBarHelper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UserDetailsMoreActivity extends BaseActivity {

    private static final String TAG = "UserDetailsMoreActivity";

    private ActivityUserDetailsMoreBinding mBinding;

    /**
     * Contact's ID, used both as the pin row's ConversationId and as the peer of the one-to-one IM
     * conversation.
     */
    private String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityUserDetailsMoreBinding) bind(R.layout.activity_user_details_more);
        userID = getIntent().getStringExtra("userID");
        // throttleFirst keeps only the first tap in each 2-second window, so a double tap cannot
        // write the pin row twice or close the screen twice.
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    // Checked inserts the row for this user pair and unchecked deletes it, so
                    // toggling the box alone changes nothing until the user leaves the screen.
                    ConversationTop conversationTop = new ConversationTop();
                    conversationTop.ConversationId = userID;
                    conversationTop.userID = VenueApplication.getUserInfo().getUserId();
                    if (mBinding.checkTop.isChecked()) {
                        VenueDB.getInstance().getVenueDatabase().conversationTopDAO().insertTop(conversationTop);
                    } else {
                        VenueDB.getInstance().getVenueDatabase().conversationTopDAO().delete(conversationTop);
                    }
                    removeStack(UserDetailsMoreActivity.this);
                });
        RxView.clicks(mBinding.txtDeleteFriend)
                .throttleFirst(2,TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> deleteContact());

        // 查询是否被置顶
        ConversationTop conversationTop = VenueDB.getInstance().getVenueDatabase()
                .conversationTopDAO()
                .queryConversationTop(VenueApplication.getUserInfo().getUserId(),userID);
        // A row exists only when the pair is pinned, so a null result means unchecked.
        mBinding.checkTop.setChecked( conversationTop!=null);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key repeats the back-image logic so the pin state is saved on either
        // exit path; returning true consumes the event, so the default back handling never runs
        // and removeStack closes the screen instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConversationTop conversationTop = new ConversationTop();
            conversationTop.ConversationId = userID;
            conversationTop.userID = VenueApplication.getUserInfo().getUserId();
            if (mBinding.checkTop.isChecked()) {
                VenueDB.getInstance().getVenueDatabase().conversationTopDAO().insertTop(conversationTop);
            } else {
                VenueDB.getInstance().getVenueDatabase().conversationTopDAO().delete(conversationTop);
            }
            removeStack(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 删除好友
     */
    private void deleteContact() {

        // When offline, a tip is shown and no SDK call is made.
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            return;
        }

        //需要删除的好友 id 列表
        final List<String> deleteFriends = Collections.singletonList(userID);
        //删除类型，双向删除
        int deleteType = 2;
        TIMFriendshipManager.getInstance().deleteFriends(deleteFriends, deleteType, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                // Logs the SDK error code and description; the user only sees a generic tip.
                Debug.e(TAG, String.format(Locale.CHINESE,"deleteFriends---------------> %d----------%s",i,s));
                showTip("数据加载失败");
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                // The pin row and the local C2C conversation with its messages are removed so the
                // deleted contact leaves no trace in the local chat list.
                ConversationTop conversationTop = new ConversationTop();
                conversationTop.ConversationId = userID;
                conversationTop.userID = VenueApplication.getUserInfo().getUserId();
                VenueDB.getInstance().getVenueDatabase().conversationTopDAO().delete(conversationTop);
                TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C,userID);
                // The result is set only when the user taps the success tip: RESULT_OK with
                // "delete" set to true lets the opening screen react before this one closes.
                showTip("删除成功", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("delete", true);
                        setResult(RESULT_OK, intent);
                        removeStack(UserDetailsMoreActivity.this);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the binding's views; mBinding is nulled afterwards so no later callback keeps
        // the layout alive.
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
