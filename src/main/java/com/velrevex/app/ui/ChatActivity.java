/*
 * Runs a one-to-one chat screen: it resolves the peer from the intent, opens that peer's
 * conversation, and loads history into IMChatAdapter ten messages at a time, trying the local
 * store before the server. New messages and send-status updates arrive through EventBus between
 * onCreate and onDestroy and are merged into the same adapter. One VenueKeyboardHelper coordinates
 * the soft keyboard, the emoji panel and the more panel, and reset() is called on it before
 * leaving the screen, opening a picker or after sending media. Gallery images, camera shots and
 * documents come back through onActivityResult and are size-checked before being sent as an image
 * or a file message. Actions on message rows (links, images, files, rooms, resend, profiles) come
 * in through the IWechatListener methods.
 */
package com.velrevex.app.ui;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.jakewharton.rxbinding3.view.RxView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.IMChatAdapter;
import com.velrevex.app.bean.IWechatListener;
import com.velrevex.app.bean.WeChatEntity;
import com.velrevex.app.databinding.ActivityChatBinding;
import com.velrevex.app.db.FileEntity;
import com.velrevex.app.db.VenueDB;
import com.velrevex.app.event.VIMEvent;
import com.velrevex.app.input.Utils;
import com.velrevex.app.input.face.Emoji;
import com.velrevex.app.input.face.FaceManager;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.utils.FileUtil;
import com.velrevex.app.utils.ImageUtil;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VIMUtils;
import com.velrevex.app.view.wechat.VenueFaceView;
import com.velrevex.app.view.wechat.VenueInput;
import com.velrevex.app.view.wechat.VenueMoreView;
import com.velrevex.app.view.wechat.VenueUIUtil;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.keyboard.OnKeyboardStateListener;
import com.velrevex.keyboard.VenueKeyboardHelper;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One-to-one chat screen for the peer in the "wechat" extra, or in the "identifier", "avatar" and
 * "nickName" extras of a notification tap. It also handles the IWechatListener callbacks raised
 * from message rows through IMChatAdapter.
 */
public class ChatActivity extends BaseActivity implements IWechatListener {

    private static final String TAG = "ChatActivity";
    private ActivityChatBinding mBinding;
    private WeChatEntity weChatEntity;
    /**
     * Conversation with the peer, resolved once in onCreate. Every send, resend, read mark and
     * history query in this class goes through it, so it must be set before initInput starts the
     * first history load.
     */
    private TIMConversation conversation;
    private IMChatAdapter itemAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Paging cursor: the last element of the most recently loaded page, passed back on
     * pull-to-refresh so the next query continues from it. An empty page leaves it unchanged, so
     * another pull asks for the same page again.
     */
    private TIMMessage lastMessage;

    /**
     * Released and set to null in onDestroy. The click, touch and permission callbacks call
     * reset() on it, so they must only run while the activity is alive.
     */
    private VenueKeyboardHelper keyboardHelper;
    /**
     * The two private request codes and the two public ones below are told apart in one if/else
     * chain in onActivityResult, so all four must stay distinct.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 0x01;
    private static final int REQUEST_IMAGE_PICK = 0x02;
    /**
     * Absolute path the camera app is told to write to. openCamera sets it before the capture
     * starts, and onActivityResult reads it back for REQUEST_IMAGE_CAPTURE.
     */
    private String localCameraPath;
    /**
     * Result code for LiveActivity; its optional "message" extra is shown as a tip when the room
     * screen returns.
     */
    public static final int REQUEST_CODE_JOIN_ROOM = 1000;
    public static final int REQUEST_CODE_FILE = 1011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate and before the layout is bound.
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. The onEvent handlers use itemAdapter, which
        // initInput creates later in this same onCreate call.
        EventBus.getDefault().register(this);
        // Counterpart of the removeStack(this) call made by the back button.
        addStack();

        mBinding = bind(R.layout.activity_chat);

        // The caller puts a WeChatEntity under "wechat", since its identifier is used right away
        // to open the conversation; a notification tap (NotificationUtil) gives its fields instead.
        weChatEntity = (WeChatEntity) getIntent().getSerializableExtra("wechat");
        // A WeChatEntity is rebuilt from the three string extras only when no serialized entity
        // was given; a missing extra leaves that field null.
        if (weChatEntity == null) {
            weChatEntity = new WeChatEntity();
            weChatEntity.setIdentifier(getIntent().getStringExtra("identifier"));
            weChatEntity.setAvatar(getIntent().getStringExtra("avatar"));
            weChatEntity.setNickName(getIntent().getStringExtra("nickName"));
        }

        // Every later step depends on this identifier: onData picks the title from it, and the
        // more button passes it to UserDetailsMoreActivity.
        conversation = VIMUtils.getConversation(weChatEntity.getIdentifier());

        onClick();

        onData();

        // The order matters: onData and initInput need mBinding and weChatEntity from above, and
        // initInput also starts the first history load through conversation.
        initInput();
    }

    /**
     * When the peer identifier equals the signed-in user's id, the chat is with oneself and the
     * title becomes the fixed text "文件传输助手" (file transfer assistant); any other peer shows its
     * nickname.
     */
    private void onData() {
        String userId = VenueApplication.getUserInfo().getUserId();
        if (userId.equals(String.valueOf(weChatEntity.getIdentifier()))) {
            mBinding.txtWeChatTitle.setText("文件传输助手");
        } else {
            mBinding.txtWeChatTitle.setText(weChatEntity.getNickName());
        }
    }

    /**
     * Wires the keyboard helper, the refreshable message list and all input listeners, then asks
     * for the newest page of history.
     */
    private void initInput() {

        int keyboardChatHeight = VenueApplication.getUserInfo().getKeyboardChatHeight();

        // Panel height comes from the last keyboard height saved on the user info. 0 means it was
        // never measured, so two fifths of the screen is used: a 2000 px screen gives 2000 / 5 * 2
        // = 800. Integer division runs first, so 1999 px gives 399 * 2 = 798.
        if (keyboardChatHeight == 0) {
            keyboardChatHeight = VenueUIUtil.getScreenHeight(getApplicationContext()) / 5 * 2;
        }
        // Saved back so the fallback is used until onOpened records a real keyboard height.
        VenueApplication.getUserInfo().setKeyboardChatHeight(keyboardChatHeight);

        keyboardHelper = new VenueKeyboardHelper(this);
        // Binds the list, input bar, both panels and root layout to one helper so they open and
        // close as a group.
        keyboardHelper.bindRecyclerView(mBinding.recyclerView)
                .setScrollBodyLayout(true)
                .bindInputPanel(mBinding.chatInputPanel)
                .bindExpressionPanel(mBinding.expressionPanel)
                .bindMorePanel(mBinding.morePanel)
                .setKeyboardHeight(keyboardChatHeight)
                .bindRootLayout(mBinding.layoutMain)
                .setOnKeyboardStateListener(new OnKeyboardStateListener() {
                    @Override
                    public void onOpened(int keyboardHeight) {
                        // Each real keyboard opening overwrites the saved height, and the next
                        // initInput reads it at the top of this method.
                        VenueApplication.getUserInfo().setKeyboardChatHeight(keyboardHeight);
                    }

                    @Override
                    public void onClosed() {
                    }
                });

        // Header and footer are the library's Falsify variants; only pull-to-refresh has a
        // listener here, and it loads further history.
        mBinding.smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        mBinding.smartRefresh.setRefreshFooter(new FalsifyFooter(this));

        mBinding.recyclerView.setHasFixedSize(true);
        itemAdapter = new IMChatAdapter(this, this);
        itemAdapter.resetRecycledViewPoolSize(mBinding.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutFrozen(false);
        // With an item view cache of 0, rows that scroll off go straight to the recycled pool
        // sized by resetRecycledViewPoolSize and are rebound when they come back.
        mBinding.recyclerView.setItemViewCacheSize(0);
        mBinding.recyclerView.setFocusableInTouchMode(false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(itemAdapter);

        // A pull passes lastMessage, so updateMessage takes its append branch and adds the page
        // with addMessageList.
        mBinding.smartRefresh.setOnRefreshListener(refreshLayout -> getHistroyMessage(lastMessage));

        // A null cursor marks the first load, which updateMessage treats as replacing the whole
        // list and scrolling to the bottom.
        getHistroyMessage(null);

        // 设置聊天窗口触摸事件，当触摸事件抬起的时候隐藏部件
        mBinding.recyclerView.setOnTouchListener((v, event) -> {
            // Lifting a finger on the list closes keyboard and panels. Returning false leaves the
            // event to the RecyclerView, so scrolling still works.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboardHelper.reset();
            }
            return false;
        });

        //设置表情面板点击事件

        mBinding.expressionPanel.setOnFaceListener(new VenueFaceView.OnFaceListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // The emoji's filter string is inserted at the caret, and then the field's full
                // text is passed to FaceManager.handlerEmojiText with the EditText.
                int startPosition = mBinding.chatInputPanel.getEditText().getSelectionStart();
                Editable text = mBinding.chatInputPanel.getEditText().getText();
                text.insert(startPosition, emoji.getFilter());
                FaceManager.handlerEmojiText(mBinding.chatInputPanel.getEditText(), text.toString());
            }

            @Override
            public void onEmojiDelete() {
                // Deletion is left to the expression panel, which edits the same EditText.
                mBinding.expressionPanel.onEmojiDelete(mBinding.chatInputPanel.getEditText());
            }

            @Override
            public void onCustomFaceClick(int index, Emoji emoji) {

            }
        });

        mBinding.chatInputPanel.setOnInputListener(new VenueInput.OnInputListener() {
            @Override
            public void onSendText(String content) {
                // Nothing is added to the adapter here; onEvent is the only place where single
                // live messages are added to the list.
                VIMUtils.sendText(conversation, content);
            }

            @Override
            public void onSendSound(String filePath, int duration) {
                // Same as text: the recorded file path and its duration go to the conversation,
                // and the list is filled elsewhere.
                VIMUtils.sendSound(conversation, filePath, duration);
            }

            @Override
            public void onRequestPermissionsAudio() {
                // Recording needs RECORD_AUDIO. Only the granted case continues, into
                // chatInputPanel.onClickVoice; unlike the picture, camera and file handlers, this
                // one overrides no onDenied.
                String[] permissions = {Manifest.permission.RECORD_AUDIO};

                // Options shared by all four checks: the settings screen opens as a new task, with
                // the title "提示" (notice), a message saying some features won't work once the
                // permission is denied, and a button "前往开启权限" (go enable it).
                Permissions.Options options = new Permissions.Options()
                        .setCreateNewTask(true)
                        .setSettingsDialogTitle("提示")
                        .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                        .setRationaleDialogTitle("提示")
                        .setSettingsText("前往开启权限");
                Permissions.check(ChatActivity.this, permissions, null, options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        mBinding.chatInputPanel.onClickVoice();
                    }
                });
            }
        });

        mBinding.morePanel.setOnMoreLinstener(new VenueMoreView.OnMoreLinstener() {
            @Override
            public void onRequestPermissionsPicture() {
                // Picking from the gallery asks only for WRITE_EXTERNAL_STORAGE.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

                Permissions.Options options = new Permissions.Options()
                        .setCreateNewTask(true)
                        .setSettingsDialogTitle("提示")
                        .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                        .setRationaleDialogTitle("提示")
                        .setSettingsText("前往开启权限");


                Permissions.check(ChatActivity.this, permissions, null, options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Panels close before the gallery picker opens, so the list is uncovered
                        // when the result comes back.
                        keyboardHelper.reset();

                        selectPic();
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // permission denied, block the feature.
                        ToastDialog.makeText(ChatActivity.this, getString(R.string.VenuePermissionsError), 3000);
                    }
                });

            }

            @Override
            public void onRequestPermissionsCamera() {
                // The camera needs only CAMERA. The output file is created in openCamera after the
                // grant.
                String[] permissions = {Manifest.permission.CAMERA};

                Permissions.Options options = new Permissions.Options()
                        .setCreateNewTask(true)
                        .setSettingsDialogTitle("提示")
                        .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                        .setRationaleDialogTitle("提示")
                        .setSettingsText("前往开启权限");

                Permissions.check(ChatActivity.this, permissions, null, options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // Same order as the gallery: panels close first, then openCamera runs.
                        keyboardHelper.reset();

                        openCamera();
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // permission denied, block the feature.
                        ToastDialog.makeText(ChatActivity.this, getString(R.string.VenuePermissionsError), 3000);
                    }
                });
            }

            @Override
            public void onRequestPermissionsFile() {
                // Both storage permissions must be granted before the system file picker opens.
                String[] PERMISSIONS_STARTUP = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                };

                Permissions.Options options = new Permissions.Options()
                        .setCreateNewTask(true)
                        .setSettingsDialogTitle("提示")
                        .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                        .setRationaleDialogTitle("提示")
                        .setSettingsText("前往开启权限");


                Permissions.check(ChatActivity.this, PERMISSIONS_STARTUP, null, options,
                        new PermissionHandler() {
                            @Override
                            public void onGranted() {
                                keyboardHelper.reset();

                                // gotoFiles starts the picker; its result arrives as
                                // REQUEST_CODE_FILE.
                                gotoFiles();
                            }

                            @Override
                            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                                ToastDialog.makeText(ChatActivity.this, getString(R.string.VenuePermissionsError), 3000);
                            }
                        });
            }
        });
    }

    /**
     * Scrolls to the last adapter position, count minus one: with 25 rows that is position 24.
     */
    private void scrollToBottom() {
        mBinding.recyclerView.scrollToPosition(itemAdapter.getItemCount() - 1);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no MAIN-thread event reaches the adapter after the binding is
        // released. keyboardHelper is nulled, so nothing may use it after this point.
        EventBus.getDefault().unregister(this);
        keyboardHelper.release();
        keyboardHelper = null;
        if (mBinding != null) mBinding.unbind();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Runs on every onStop, so the read mark is also sent when another screen such as
        // UserDetailsMoreActivity, the camera or a picker covers this one.
        super.onStop();

        //将消息标记成已读
        VIMUtils.readMessage(conversation);
    }

    private void onClick() {
        // Both buttons take only the first click in each second, so a double tap runs the action
        // once; each subscription passes through bindLifecycle(this).
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Panels close before removeStack(this) is called for this activity.
                        keyboardHelper.reset();

                        removeStack(ChatActivity.this);
                    }
                });

        RxView.clicks(mBinding.imageMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        keyboardHelper.reset();

                        // UserDetailsMoreActivity gets the peer identifier under the "userID" key.
                        Intent intent = new Intent(ChatActivity.this, UserDetailsMoreActivity.class);
                        intent.putExtra("userID", weChatEntity.getIdentifier());
                        startActivity(intent);
                    }
                });
    }

    /**
     * Shared by the first load (null) and by pull-to-refresh (lastMessage); every request starts
     * with the local store.
     */
    public void getHistroyMessage(TIMMessage lastMsg) {
        getLocalMessage(lastMsg);
    }

    private void getLocalMessage(final TIMMessage lastMsg) {
        // Asks the local store for up to 10 messages starting from lastMsg. A non-empty page is
        // shown without asking the server; an empty one falls through to getNetWorkMessage with
        // the same cursor. An error only ends the refresh animation and leaves the list unchanged.
        conversation.getLocalMessage(10, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Debug.d(TAG, "onError:" + code + "---" + desc);
                mBinding.smartRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {

                Debug.d(TAG, "getLocalMessage:" + timMessages.size());

                if (timMessages.size() == 0) {
                    getNetWorkMessage(lastMsg);
                } else {
                    updateMessage(timMessages, lastMsg);
                }
            }
        });
    }

    private void getNetWorkMessage(TIMMessage lastMsg) {
        // Server query with the same page size and cursor. Any successful result, even an empty
        // page, goes to updateMessage, which also stops the refresh.
        conversation.getMessage(10, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Debug.d(TAG, String.format(Locale.CHINESE, "getMessage---------------> %d----------%s", code, desc));
                mBinding.smartRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {

                Debug.d(TAG, "getNetWorkMessage:" + timMessages.size());
                updateMessage(timMessages, lastMsg);
            }
        });
    }

    /**
     * Example: the first load returns 10 messages, so the list is replaced, lastMessage becomes
     * the 10th element, and the list scrolls to the bottom. A later pull asks for up to 10 more
     * from that element, and they are added without moving the scroll position.
     */
    private void updateMessage(List<TIMMessage> timMessages, TIMMessage lastMsg) {

        Debug.d(TAG, "updateMessage:" + timMessages.size());

        // An empty page keeps the previous cursor, so the next pull repeats the same query.
        if (timMessages.size() > 0) {
            lastMessage = timMessages.get(timMessages.size() - 1);
        }

        if (lastMsg == null) {
            // A pull on an empty chat also asks for the newest page, so its refresh ends here too.
            mBinding.smartRefresh.finishRefresh();
            itemAdapter.setMessageList(timMessages);
            itemAdapter.notifyDataSetChanged();
            scrollToBottom();
        } else {
            // Refresh ends before the adapter changes, on both branches.
            mBinding.smartRefresh.finishRefresh();

            itemAdapter.addMessageList(timMessages);
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Live messages arrive on the main thread. A message is added when it belongs to a C2C
     * conversation with the same peer, or when its sender is the signed-in user and it has no
     * conversation yet (the copy shown before it is sent). Either condition alone is enough.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIMEvent.VNewMessages messages) {

        // A null or empty batch returns early, so it also causes no scroll.
        if (messages == null) return;

        if (messages.getList().size() <= 0) return;

        for (TIMMessage msg : messages.getList()) {

            boolean isAdd = false;

            if (msg.getConversation() != null) {
                // Needs both a matching peer and the C2C type; a group conversation with the same
                // peer id is not added.
                if (conversation.getPeer().equals(msg.getConversation().getPeer()) && msg.getConversation().getType() == TIMConversationType.C2C) {
                    isAdd = true;
                }
            }

            // Runs even when the first test already matched. Because of short-circuit evaluation,
            // getSender is only reached when the message has no conversation.
            if (msg.getConversation() == null && msg.getSender().equals(VenueApplication.getUserInfo().getUserId()))
                isAdd = true;

            if (isAdd) {
                itemAdapter.addMessage(msg);
            }
        }

        // Scrolls after every non-empty batch, even when no message in it belonged to this chat.
        scrollToBottom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIMEvent.VMessageStatus status) {
        if (status == null) return;

        // Null events are dropped. Otherwise the list view, the success flag, the message id and
        // the new status are passed to itemAdapter.onRefreshStatus.
        itemAdapter.onRefreshStatus(mBinding.recyclerView, status.isSussces(), status.getMsgId(), status.getStatus());
    }

    @Override
    public void gotoUserDetails(String senderName) {
        // Looks up the sender's profile and opens UserDetailsActivity from the application
        // context, which is not an Activity and therefore needs FLAG_ACTIVITY_NEW_TASK. A failed
        // lookup is ignored, so the tap then does nothing.
        VIMUtils.queryUserProfile(senderName, new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                Intent intent = new Intent(VenueApplication.getContext(), UserDetailsActivity.class);
                intent.putExtra("timUserProfile", timUserProfile);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                VenueApplication.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void messageResend(TIMMessage tdContent) {
        // Resends the failed message through the same conversation it was first sent in.
        VIMUtils.onResendMessage(conversation, tdContent);
    }

    @Override
    public void joinRoom(String vRoomId, String vPassword) {

        // The dialog stays up while VenueWebApi.loginRoom runs, and it is dismissed on both
        // success and failure.
        VenueProgressDialog venueProgressDialog = new VenueProgressDialog(this);
        venueProgressDialog.show();

        VenueWebApi.getInstance().loginRoom(vRoomId, vPassword,
                VenueApplication.getUserInfo().getNickName(), "2.1.8", new VelreVexCallback<LoginRoomResp>() {
            @Override
            public void onSuccess(LoginRoomResp roomResp) {
                venueProgressDialog.dismiss();
                // The room result comes back under REQUEST_CODE_JOIN_ROOM, and onActivityResult
                // shows its "message" extra.
                startActivityForResult(LiveActivity.getLiveIntent(ChatActivity.this, roomResp), REQUEST_CODE_JOIN_ROOM);
            }

            @Override
            public void onFailure(int errorCode, Throwable t) {

                venueProgressDialog.dismiss();
                // A NetworkErrorException shows its own message; any other failure shows the
                // generic network error string.
                if (t instanceof NetworkErrorException) {
                    showTip(t.getMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }


    @Override
    public void onTelLinkClick(String telAdr) {
        // ACTION_DIAL only fills in the dialer with the number from the "tel:" URI; the user still
        // has to place the call.
        Intent tel = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telAdr);
        tel.setData(data);
        startActivity(tel);
    }

    @Override
    public void onMailLinkClick(String mailAdr) {
        // The address goes into EXTRA_EMAIL as a one-element array, with an empty subject and
        // body. The chooser title "请选择邮件" means "choose a mail app".
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailAdr});
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setType("application/octet-stream");
        intent.setType("plain/text");
        startActivity(Intent.createChooser(intent, "请选择邮件"));
    }

    @Override
    public void onWebUrlLinkClick(String url) {
        // The link opens in whichever app handles ACTION_VIEW for that URI.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void openOriginalImage(TIMImageElem element) {
        // For each entry, an Original image supplies the URL when the device is online, and a
        // Thumb supplies it when offline; any other entry supplies none. If an entry yields no
        // URL, the element's local path is used. The first non-empty result opens the preview and
        // returns. So when getPath is non-empty, the first list entry already ends the loop, and
        // the type checks only matter for elements without a local path.
        for (int i = 0; i < element.getImageList().size(); i++) {
            TIMImage image = element.getImageList().get(i);
            String url = null;

            // 有网络
            if (Util.isConnectingToInternet()) {
                if (image.getType() == TIMImageType.Original) {
                    url = image.getUrl();
                }
            } else {//没有网络
                if (image.getType() == TIMImageType.Thumb) {
                    url = image.getUrl();
                }
            }

            // 存在网络图片的时候
            if (!TextUtils.isEmpty(url)) {
                url = image.getUrl();
            } else {
                url = element.getPath();
            }

            if (!TextUtils.isEmpty(url)) {
                // Preview with drag-to-close in both directions, download and close buttons, an
                // error placeholder, and its folder set to the available cache directory.
                ImagePreview
                        .getInstance()
                        .setContext(this)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setShowDownButton(true)
                        .setShowCloseButton(true)
                        .setErrorPlaceHolder(R.drawable.venue_chat_image_error)
                        .setIndex(0)
                        .setFolderName(CacheFileUtil.getAvailableCacheDir().getAbsolutePath())
                        .setImage(url)
                        .start();

                return;
            }
        }
    }

    @Override
    public void gotoWatchLive(String watchLink) {
        // Watch links open in whichever app handles ACTION_VIEW for the URL.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(watchLink);
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 如果文件类型是图片，就用ImagePreview预览，
     * 其他类型就用外部app打开.
     */
    private void openFile(File file) {
        if (ImageUtil.isImage(file)) {
            ImagePreview
                    .getInstance()
                    .setContext(this)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .setShowDownButton(true)
                    .setShowCloseButton(true)
                    .setErrorPlaceHolder(R.drawable.venue_chat_image_error)
                    .setIndex(0)
                    .setFolderName(CacheFileUtil.getAvailableCacheDir().getAbsolutePath())
                    .setImage(file.getAbsolutePath())
                    .start();
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String siffix = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(siffix);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(this, "com.velrevex.app.file", file);
                intent.setDataAndType(contentUri, mime);
            } else {
                intent.setDataAndType(Uri.fromFile(file), mime);
            }

            startActivity(intent);
        }
    }

    /**
     * 打开远端文件时，先查询数据库，如果该uuid对应的文件有本地路径，就读取这个路径.
     * 要是本地有这个文件，就打开本地文件.
     */
    @Override
    public void openFile(TIMFileElem file) {
        // The lookup by the element's uuid runs on the io scheduler and delivers on the main
        // thread. Nothing opens when there is no record, the saved path is empty, or the file is
        // no longer on disk. Errors are only logged.
        VenueDB.getInstance().getVenueDatabase().fileDAO().queryFile(file.getUuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<FileEntity>() {
                    @Override
                    public void accept(FileEntity fileEntity) throws Exception {
                        if (fileEntity == null) return;
                        String filePath = fileEntity.path;
                        if (TextUtils.isEmpty(filePath)) return;
                        File f = new File(filePath);
                        if (!f.exists()) return;
                        openFile(f);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("tag", throwable.getLocalizedMessage());
                    }
                });
    }


    private void selectPic() {
        // Gallery pick restricted to images in external storage; the result arrives as
        // REQUEST_IMAGE_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_IMAGE_PICK);
    }

    private void openCamera() {

        // 拍照的intent
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

            localCameraPath = CacheFileUtil.getPicturePathByCurrentTime();

            Uri imgUri = Uri.fromFile(new java.io.File(localCameraPath));
            takePictureIntent.putExtra("return-data", false);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        } else {
            // 保存照片的文件对象
            File photoFile = null;
            try {
                photoFile = Utils.createFile(Utils.getFolder(), System.currentTimeMillis() + ".jpg");
            } catch (IOException e) {
                e.printStackTrace();
                // If the file cannot be created, the camera is not started and localCameraPath
                // keeps its earlier value.
                return;
            }
            // 记录照片路径
            localCameraPath = photoFile.getAbsolutePath();
            //通过FileProvider创建一个content类型的Uri
            Uri photoUri = FileProvider.getUriForFile(ChatActivity.this, "com.velrevex.app.file", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }


        // Launches only when some app can handle the capture intent; otherwise the tap does
        // nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    private void gotoFiles() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*"); //设置类型，这里设置的是任意类型，任意后缀的可以这样写。
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled pickers and captures do nothing.
        if (RESULT_OK == resultCode) {

            if (requestCode == REQUEST_IMAGE_CAPTURE) {//相机

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //通过FileProvider创建一个content类型的Uri
                    File photoFile = new File(localCameraPath);
                    FileProvider.getUriForFile(ChatActivity.this, "com.velrevex.app.file", photoFile);
                } else {
                    File photoFile = new File(localCameraPath);
                    Uri.fromFile(photoFile);
                }
                // The photo is read from localCameraPath, the same path that openCamera handed to
                // the camera app.
                onDetermineFileSize(localCameraPath);
            } else if (requestCode == REQUEST_IMAGE_PICK) {//相册
                // requireNonNull throws when the picker returns no URI. Otherwise the URI is
                // turned into a file path before the size check.
                Uri contentUri = data.getData();
                Objects.requireNonNull(contentUri);
                String filePath = getRealPathFromURI(contentUri);
                onDetermineFileSize(filePath);
            } else if (requestCode == REQUEST_CODE_JOIN_ROOM) {
                // The room screen may return without data or with an empty message; both cases
                // show nothing.
                if (data == null) return;

                String message = data.getStringExtra("message");
                if (TextUtils.isEmpty(message)) return;
                showTip(message);
            } else if (requestCode == REQUEST_CODE_FILE) {
                Uri uri = data.getData();
                // Documents skip the image path entirely and go through sendFile's 28 MiB check.
                sendFile(uri);
            }
        }
    }

    /**
     * A missing file shows "文件已损坏" (file is damaged). Up to 10 MiB (10,485,760 bytes) the file
     * goes out as an image; up to 28 MiB (29,360,128 bytes) it goes out as a file message after a
     * toast; anything larger is refused. Example: a 15 MiB photo, 15,728,640 bytes, is over the
     * first limit but under the second, so it is sent as a file.
     */
    private void onDetermineFileSize(String filePath) {
        File f = new File(filePath);
        if (!f.exists()) {
            ToastDialog.makeText(this, "文件已损坏", 3000);
            return;
        }
        long fileLength = f.length();

        final int image_max = 10 * 1024 * 1024;
        if (fileLength > image_max) {
            ToastDialog.makeText(this, "无法发送大于10MB的图片，将以文件格式发送", 3000);
            final int file_max = 28 * 1024 * 1024;
            if (fileLength > file_max) {
                ToastDialog.makeText(this, "无法发送大于28MB的文件", 3000);
                return;
            }
            // Only the image branch calls keyboardHelper.reset(), so the panels stay open after a
            // photo is sent as a file.
            VIMUtils.buildFileMessage(conversation, filePath, f.getName());
        } else {
            VIMUtils.sendImage(conversation, filePath);
            keyboardHelper.reset();
        }
    }

    /**
     * 通过url得到真实路径.
     * MediaStore.Images.Media.DATA如果rawUri没有MIME类型,查询不到,getColumnIndexOrThrow抛异常.
     */
    private String getRealPathFromURI(Uri contentUri) {
        // A file-scheme URI returns its decoded path directly.
        if (contentUri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            return contentUri.getPath();
        }

        // Any scheme other than file is queried for the MediaStore DATA column. A null cursor
        // gives an empty string. An empty result makes getString throw, and the catch turns that
        // into an empty string too, which onDetermineFileSize then reports as a missing file.
        Cursor cursor = null;

        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor == null) return "";

            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return and the exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        return "";
    }

    private void sendFile(Uri uri) {
        // FileUtil turns the picked URI into a filesystem path, and the file must exist there
        // before it can be sent.
        String path = FileUtil.getPathFromUri(uri);
        File f = new File(path);
        if (!f.exists()) {
            ToastDialog.makeText(this, "文件已损坏", 3000);
            return;
        }

        // Documents have only the 28 MiB limit (29,360,128 bytes), with no image fallback;
        // 29,360,129 bytes is already refused.
        final int file_max = 28 * 1024 * 1024;
        if (f.length() > file_max) {
            ToastDialog.makeText(this, "无法发送大于28MB的文件", 3000);
            return;
        }

        // The file message is built with the file's name as its display name, and the panels close
        // only after a send.
        VIMUtils.buildFileMessage(conversation, path, f.getName());
        keyboardHelper.reset();
    }
}
