/*
 * Runs a one-to-one chat screen. It loads message history for one C2C conversation in pages of
 * ten, adds live messages and send-status updates that arrive over EventBus, and sends text,
 * voice, images and files through VIMUtils. The peer comes from the serialized "wechat" intent
 * extra, and its identifier selects the conversation that every send and history load uses. The
 * bottom input bar switches between text, voice, a "more" panel and an emoji panel by toggling
 * view visibility, and the two panels slide in with animations that end by scrolling to the newest
 * message. Picked or captured images pass a size check in onActivityResult that falls back to
 * sending a file, and the chat adapter reports link, image, file, resend and room-join taps back
 * through the IWechatListener methods.
 */
package com.velrevex.app.ui;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cc.shinichi.library.ImagePreview;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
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
import com.velrevex.app.databinding.ActivityWeChatBinding;
import com.velrevex.app.db.FileEntity;
import com.velrevex.app.db.VenueDB;
import com.velrevex.app.event.VIMEvent;
import com.velrevex.app.input.IMRecordButton;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.input.Utils;
import com.velrevex.app.input.face.Emoji;
import com.velrevex.app.input.face.FaceGVAdapter;
import com.velrevex.app.input.face.FaceGroup;
import com.velrevex.app.input.face.FaceGroupIcon;
import com.velrevex.app.input.face.FaceManager;
import com.velrevex.app.input.face.FaceViewPageAdapter;
import com.velrevex.app.input.face.RecentEmojiManager;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.utils.FileUtil;
import com.velrevex.app.utils.ImageUtil;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VIMUtils;
import com.velrevex.app.utils.VenueSoftKeyBoardListener;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueProgressDialog;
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

public class WeChatActivity extends BaseActivity implements IWechatListener {
    private static final String TAG = "WeChatActivity";
    /**
     * Set in onCreate and cleared in onDestroy; the history error callbacks check it for null
     * because they can arrive after onDestroy has cleared it.
     */
    private ActivityWeChatBinding mBinding;
    private IMChatAdapter itemAdapter;
    private LinearLayoutManager layoutManager;
    private WeChatEntity weChatEntity;
    /**
     * Conversation with the peer named in the intent; every send, read mark and history page goes
     * through it, and isSameConversation compares against its peer.
     */
    private TIMConversation conversation;
    /**
     * Last element of the most recent history page returned; pull-to-refresh passes it as the
     * anchor for the next page, and it stays unchanged when a page comes back empty.
     */
    private TIMMessage lastMessage;
    ArrayList<FaceGroup> customFaces;
    /**
     * Absolute path of the photo file handed to the camera; openCamera sets it before launching
     * capture and onActivityResult reads it back.
     */
    private String localCameraPath;
    public static final int REQUEST_CODE_FILE = 1011;
    /**
     * The three request codes tell apart the startActivityForResult calls in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 0x000001;
    private static final int REQUEST_IMAGE_PICK = 0x000002;
    /**
     * Cached panel height in pixels; zero means it has not been computed yet, see
     * getSoftKeyBoardHeight.
     */
    private int softKeyBoardHeight;
    /**
     * Filled by initViews, which reads the stored "recentFace" collection through it.
     */
    private RecentEmojiManager recentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        // Balanced by the unregister in onDestroy; both @Subscribe handlers below run on the main
        // thread.
        EventBus.getDefault().register(this);
        addStack();
        mBinding = (ActivityWeChatBinding) bind(R.layout.activity_we_chat);
        // The screen depends on this extra: its identifier picks the conversation, and the title
        // and the more screen read from it too.
        weChatEntity = (WeChatEntity) getIntent().getSerializableExtra("wechat");
        conversation = VIMUtils.getConversation(weChatEntity.getIdentifier());
        // Each click stream on this screen's bar buttons is throttled to one event per second and
        // tied to the activity lifecycle through bindLifecycle, so extra taps within that second
        // are dropped.
        RxView.clicks(mBinding.container)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Tapping the background hides the keyboard and the emoji/more panel
                        // container.
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                        closeFace();
                    }
                });
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Back hides the keyboard and both panels and restores the more button
                        // before removeStack is called for this activity.
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                        closeFace();
                        closeMore();
                        removeStack(WeChatActivity.this);
                    }
                });
        RxView.clicks(mBinding.imageMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Opens the more-details screen for the peer, passing its identifier as
                        // "userID".
                        Intent intent = new Intent(WeChatActivity.this, UserDetailsMoreActivity.class);
                        intent.putExtra("userID", weChatEntity.getIdentifier());
                        startActivity(intent);
                    }
                });

        // When the peer identifier equals the logged-in user's ID, the fixed file-transfer title
        // is shown instead of the peer's nickname; the identifier goes through String.valueOf so
        // the two values are compared as strings.
        if (VenueApplication.getUserInfo().getUserId()
                .equals(String.valueOf(weChatEntity.getIdentifier()))) {
            mBinding.txtWeChatTitle.setText("文件传输助手");
        } else {
            mBinding.txtWeChatTitle.setText(weChatEntity.getNickName());
        }
        mBinding.smartRefresh.setRefreshHeader(new FalsifyHeader(WeChatActivity.this));
        mBinding.smartRefresh.setRefreshFooter(new FalsifyFooter(WeChatActivity.this));
        mBinding.recyclerView.setHasFixedSize(true);
        itemAdapter = new IMChatAdapter(this, this);
        itemAdapter.resetRecycledViewPoolSize(mBinding.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutFrozen(false);
        // No extra item view cache, so rows that scroll off go straight to the recycled pool that
        // the adapter sized just above.
        mBinding.recyclerView.setItemViewCacheSize(0);
        mBinding.recyclerView.setFocusableInTouchMode(false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(itemAdapter);
        // Pulling down requests the page anchored at lastMessage; the first page is loaded right
        // after with a null anchor, which also replaces the list.
        mBinding.smartRefresh.setOnRefreshListener(refreshLayout -> getHistroyMessage(lastMessage));
        getHistroyMessage(null);
        // Releasing a touch on the list acts like a tap on the background and also closes the more
        // panel; returning false leaves scrolling and item clicks to the list itself.
        mBinding.recyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mBinding.container.performClick();
                closeMore();
            }
            return false;
        });
        // Both keyboard show and hide pin the list to its last item, so the newest message stays
        // in view when the visible area changes height.
        VenueSoftKeyBoardListener.setListener(this, new VenueSoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mBinding.recyclerView.scrollToPosition(itemAdapter.getItemCount() - 1);
            }

            @Override
            public void keyBoardHide(int height) {
                mBinding.recyclerView.scrollToPosition(itemAdapter.getItemCount() - 1);
            }
        });
        onInput();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIMEvent.VNewMessages event) {
        if (event == null) {
            return;
        }
        // Empty batches are dropped before any scrolling happens.
        if (event.getList().size() <= 0) {
            return;
        }
        // A message is added when it belongs to this peer's C2C conversation, or when the
        // logged-in user sent it and it has no conversation yet (the copy shown before sending).
        // The list then scrolls to the end even if nothing was added.
        for (TIMMessage msg : event.getList()) {
            if ((msg.getConversation() != null
                    && conversation.getPeer().equals(msg.getConversation().getPeer()) && msg.getConversation().getType() == TIMConversationType.C2C)
                    || msg.getConversation() == null && msg.getSender().equals(VenueApplication.getUserInfo().getUserId())) {
                itemAdapter.addMessage(msg);
            }
        }
        mBinding.recyclerView.scrollToPosition(itemAdapter.getItemCount() - 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIMEvent.VMessageStatus event) {
        if (event == null) {
            return;
        }
        itemAdapter.onRefreshStatus(mBinding.recyclerView, event.isSussces(), event.getMsgId(), event.getStatus());
    }

    /**
     * True only when a conversation exists and its peer equals cid.
     */
    private boolean isSameConversation(String cid) {
        return conversation != null && conversation.getPeer().equals(cid);
    }

    @Override
    public boolean isConnectingToInternet() {
        return Util.isConnectingToInternet();
    }

    public void onSendFile(String cid, String path) {
    }

    public void onSendImage(String cid, String path) {
        // An image aimed at another peer is ignored here rather than sent into this conversation.
        if (!isSameConversation(cid)) {
            return;
        }
        VIMUtils.sendImage(conversation, path);
    }

    public void onError(String head) {

    }

    public void onInputAreaClick() {
        // Keeps the newest message in view; also called when the more and emoji panel animations
        // finish.
        mBinding.recyclerView.scrollToPosition(itemAdapter.getItemCount() - 1);
    }

    /**
     * Entry point for history: a null lastMsg loads the newest page and replaces the list, while a
     * non-null one loads the page anchored at that message and adds it to the list.
     */
    public void getHistroyMessage(final TIMMessage lastMsg) {
        getLocalMessage(lastMsg);
    }

    /**
     * Asks for at most ten messages from local storage first; only an empty local result falls
     * back to the server, so a page with any local messages never triggers a network fetch.
     */
    private void getLocalMessage(TIMMessage lastMsg) {
        // ( 如果null, 则从最后一条消息开始 ) 获取消息
        conversation.getLocalMessage(10, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int i, String s) {
                // Errors are logged and any pending refresh is stopped.
                Debug.d(TAG, "onError:" + i + "---" + s);
                if (mBinding != null) mBinding.smartRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                Debug.d(TAG, "getLocalMessage:" + timMessages.size());
                // An empty local page means nothing is stored at this anchor, so the same anchor
                // is retried against the server; otherwise the local page is shown.
                if (timMessages.size() == 0) {
                    getNetWorkMessage(lastMsg);
                } else {
                    updateMessage(timMessages, lastMsg);
                }
            }
        });
    }

    /**
     * Server fetch with the same page size of ten and the same anchor; a failure only logs and
     * stops the refresh indicator, leaving the current list as it was.
     */
    private void getNetWorkMessage(final TIMMessage lastMsg) {
        conversation.getMessage(10, lastMsg, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Debug.d(TAG, String.format(Locale.CHINESE, "getMessage---------------> %d----------%s", code, desc));
                if (mBinding != null) mBinding.smartRefresh.finishRefresh();
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                Debug.d(TAG, "getNetWorkMessage:" + timMessages.size());
                // An empty server result still reaches updateMessage, which then keeps lastMessage
                // and, on the first load, sets an empty list.
                updateMessage(timMessages, lastMsg);
            }
        });
    }

    /**
     * For example, a first load of ten messages sets lastMessage to the tenth, replaces the
     * adapter list, marks the conversation read and scrolls to the bottom; a later pull adds its
     * page without scrolling, so the reader's position isn't moved to the end.
     */
    private void updateMessage(List<TIMMessage> timMessages, TIMMessage lastMsg) {
        Debug.d(TAG, "updateMessage:" + timMessages.size());
        // lastMessage only moves when the page has messages, so an empty page keeps the previous
        // anchor for the next pull.
        if (timMessages.size() > 0) {
            lastMessage = timMessages.get(timMessages.size() - 1);
        }
        if (lastMsg == null) {
            mBinding.smartRefresh.finishRefresh();
            itemAdapter.setMessageList(timMessages);
            // Only the initial load marks the conversation as read.
            VIMUtils.readMessage(conversation);
            itemAdapter.notifyDataSetChanged();
            mBinding.recyclerView.scrollToPosition(itemAdapter.getItemCount() - 1);
        } else {
            mBinding.smartRefresh.finishRefresh();
            itemAdapter.addMessageList(timMessages);
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void gotoUserDetails(String identifier) {
        // Fetches the profile first and opens the details screen with it; failures are dropped, so
        // nothing opens when the query fails.
        VIMUtils.queryUserProfile(identifier, new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                Intent intent = new Intent(VenueApplication.getContext(), UserDetailsActivity.class);
                intent.putExtra("timUserProfile", timUserProfile);
                // The start goes through the application context, which has no task of its own, so
                // FLAG_ACTIVITY_NEW_TASK is needed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                VenueApplication.getContext().startActivity(intent);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    public void messageResend(TIMMessage mCurrent) {
        // Resends through the same conversation, so the retried message stays in this chat.
        VIMUtils.onResendMessage(conversation, mCurrent);
    }

    @Override
    public void joinRoom(String roomId, String password) {
        // The progress dialog stays up until the login call reports back, and both outcomes
        // dismiss it before doing anything else.
        VenueProgressDialog dialog = new VenueProgressDialog(this);
        dialog.show();
        // Logs into the room with the current user's nickname and a fixed client version string;
        // on success the response is handed to LiveActivity to build its launch intent.
        VenueWebApi.getInstance().loginRoom(roomId,
                password,
                VenueApplication.getUserInfo().getNickName(),
                "2.1.8",
                new VelreVexCallback<LoginRoomResp>() {
                    @Override
                    public void onSuccess(LoginRoomResp resp) {
                        dialog.dismiss();
                        startActivity(LiveActivity.getLiveIntent(WeChatActivity.this, resp));
                    }

                    @Override
                    public void onFailure(int err, Throwable exception) {
                        dialog.dismiss();
                        // A NetworkErrorException carries its own message to show; any other
                        // failure shows the generic network error string.
                        if (exception instanceof NetworkErrorException) {
                            showTip(exception.getMessage());
                        } else {
                            showTip(getString(R.string.VenueNetworkError));
                        }
                    }
                });
    }

    @Override
    public void onTelLinkClick(String tel) {
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    @Override
    public void onMailLinkClick(String mail) {
        // The address goes in EXTRA_EMAIL with empty subject and body, and the chooser lets the
        // user pick the app that sends it.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setType("application/octet-stream");//设置邮件格式
        intent.setType("plain/text");
        startActivity(Intent.createChooser(intent, "请选择邮件"));
    }

    @Override
    public void onWebUrlLinkClick(String url) {
        // The link is opened by whichever app handles ACTION_VIEW for it; if none does,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Walks the image entries in order: online it takes the URL of an Original entry, offline that
     * of a Thumb entry, and when the current entry doesn't match it uses the element's local path
     * instead. The first non-empty result opens the preview and ends the loop. For example, online
     * with entries Thumb then Original and a non-empty local path, entry 0 already yields the
     * local path and that file is shown; with an empty local path, entry 0 yields nothing and
     * entry 1 yields the original URL.
     */
    @Override
    public void openOriginalImage(TIMImageElem elem) {
        for (int i = 0; i < elem.getImageList().size(); i++) {
            String uri = null;
            final TIMImage image = elem.getImageList().get(i);
            if (Util.isConnectingToInternet()) {
                if (image.getType() == TIMImageType.Original) {
                    uri = image.getUrl();
                }
            } else {
                if (image.getType() == TIMImageType.Thumb) {
                    uri = image.getUrl();
                }
            }
            if (!TextUtils.isEmpty(uri)) {
                uri = image.getUrl();
            } else {
                uri = elem.getPath();
            }
            if (!TextUtils.isEmpty(uri)) {
                // The preview closes on a drag up or down, shows download and close buttons, and
                // uses the available cache directory as its folder.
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
                        .setImage(uri)
                        .start();
                break;
            }
        }
    }

    @Override
    public void gotoWatchLive(String link) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }

    /**
     * Images open in the in-app preview; any other file is offered to an outside viewer with a
     * MIME type taken from its extension, which is null when the extension is unknown.
     */
    private void openFile(File f) {
        if (ImageUtil.isImage(f)) {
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
                    .setImage(f.getAbsolutePath())
                    .start();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(f).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.velrevex.app.file", f);
            intent.setDataAndType(uri, type);
        } else {
            intent.setDataAndType(Uri.fromFile(f), type);
        }
        startActivity(intent);
    }

    /**
     * Looks up the stored download record for the element's UUID on the IO scheduler and opens it
     * on the main thread; a missing record, an empty path or a missing file ends silently, and
     * query errors are only logged.
     */
    @Override
    public void openFile(TIMFileElem elem) {
        VenueDB.getInstance().getVenueDatabase()
                .fileDAO()
                .queryFile(elem.getUuid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<FileEntity>() {
                    @Override
                    public void accept(FileEntity fileEntity) throws Exception {
                        if (fileEntity == null) {
                            return;
                        }
                        final String path = fileEntity.path;
                        if (TextUtils.isEmpty(path)) {
                            return;
                        }
                        File f = new File(path);
                        if (!f.exists()) {
                            return;
                        }
                        openFile(f);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("tag", throwable.getLocalizedMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before the binding is released so no event handler runs against it;
        // nulling mBinding lets history error callbacks that still arrive skip their refresh call.
        EventBus.getDefault().unregister(this);
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }

    /**
     * 输入事件
     */
    private void onInput() {
        // The emoji panel is sized to the same estimate used for the keyboard height, two fifths
        // of the screen.
        FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) mBinding.linearFace.getLayoutParams();
        frameParams.height = getSoftKeyBoardHeight();
        mBinding.linearFace.setLayoutParams(frameParams);
        // Once the box has text the more button is swapped for the animated send button, and once
        // it is empty again the swap is reversed; the visibility checks keep the animation from
        // replaying on every keystroke.
        RxTextView.textChanges(mBinding.inputBarEtContent)
                .as(bindLifecycle(this))
                .subscribe(sequence -> {
                    boolean hasText = sequence.length() > 0;
                    if (hasText && mBinding.inputSendBar.getVisibility() == View.GONE) {
                        showSendButton();
                    } else if (!hasText && mBinding.inputSendBar.getVisibility() == View.VISIBLE) {
                        mBinding.inputSendBar.setVisibility(View.GONE);
                        mBinding.inputBarMore.setVisibility(View.VISIBLE);
                    }
                    // A taller background is used once the text wraps past one line.
                    if (mBinding.inputBarEtContent.getLineCount() > 1) {
                        mBinding.inputBarEtContent.setBackgroundResource(R.drawable.venue_input_edittext_lines_bg);
                    } else {
                        mBinding.inputBarEtContent.setBackgroundResource(R.drawable.venue_input_edittext_bg);
                    }
                });
        // Tapping the text box closes the more panel, returns to text mode and opens the keyboard;
        // unlike the bar buttons, this click is not throttled.
        RxView.clicks(mBinding.inputBarEtContent).as(bindLifecycle(this)).subscribe(unit -> {
            closeMore();
            showTextLayout();
            SoftInputUtils.showSoftInput(this, mBinding.inputBarEtContent);
        });
        initRecordBtn();
        RxView.clicks(mBinding.inputKeyboard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    closeMore();
                    showTextLayout();
                    SoftInputUtils.showSoftInput(this, mBinding.inputBarEtContent);
                });
        // Voice mode needs RECORD_AUDIO; the switch itself happens in permissionHandler.onGranted.
        RxView.clicks(mBinding.inputVoice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    requestPermission();
                });
        RxView.clicks(mBinding.inputSendBar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    // Sends the raw box text and then clears the box, which through the
                    // text-change stream hides the send button again.
                    VIMUtils.sendText(conversation, mBinding.inputBarEtContent.getText().toString());
                    mBinding.inputBarEtContent.setText("");
                });
        RxView.clicks(mBinding.inputBarMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    showMore();
                });
        RxView.clicks(mBinding.inputBarMoreClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    closeMore();
                });
        // 相册
        RxView.clicks(mBinding.inputBarBtnPicture)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    // Picking from the gallery asks only for external storage write access; a
                    // refusal shows a toast, and the options set the titles and text of the
                    // rationale and settings dialogs.
                    String[] permissions = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    Permissions.Options options = new Permissions.Options()
                            .setCreateNewTask(true)
                            .setSettingsDialogTitle("提示")
                            .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                            .setRationaleDialogTitle("提示")
                            .setSettingsText("前往开启权限");
                    Permissions.check(this, permissions, null, options, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            selectPic();
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            ToastDialog.makeText(WeChatActivity.this, getString(R.string.VenuePermissionsError), 3000);
                        }
                    });
                });
        //照相
        RxView.clicks(mBinding.inputBarBtnCamera)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    // The camera is opened only after CAMERA is granted; a refusal shows the same
                    // permission toast.
                    String[] permissions = {
                            Manifest.permission.CAMERA
                    };
                    Permissions.Options options = new Permissions.Options()
                            .setCreateNewTask(true)
                            .setSettingsDialogTitle("提示")
                            .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                            .setRationaleDialogTitle("提示")
                            .setSettingsText("前往开启权限");
                    Permissions.check(this, permissions, null, options, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            openCamera();
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            ToastDialog.makeText(WeChatActivity.this, getString(R.string.VenuePermissionsError), 3000);
                        }
                    });
                });
        // 文件
        RxView.clicks(mBinding.inputBarBtnFile)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit -> {
                    // File picking asks for both storage permissions before the system picker
                    // opens.
                    String[] permissions = {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    };
                    Permissions.Options options = new Permissions.Options()
                            .setCreateNewTask(true)
                            .setSettingsDialogTitle("提示")
                            .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                            .setRationaleDialogTitle("提示")
                            .setSettingsText("前往开启权限");
                    Permissions.check(this, permissions, null, options, new PermissionHandler() {
                        @Override
                        public void onGranted() {
                            gotoFiles();
                        }

                        @Override
                        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                            ToastDialog.makeText(WeChatActivity.this, getString(R.string.VenuePermissionsError), 3000);
                        }
                    });
                });
    }

    // 打开文件选择
    private void gotoFiles() {
        // Accepts any openable content type; the result comes back under REQUEST_CODE_FILE and is
        // sent by sendFile.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//选择所有类型
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_CODE_FILE);
    }

    /**
     * Each recording is saved to a path stamped with the current time; a valid recording is sent
     * as a voice message and a fresh path is set for the next one.
     */
    private void initRecordBtn() {
        mBinding.inputRecord.setSavePath(CacheFileUtil.getRecordPathByCurrentTime());
        mBinding.inputRecord.setRecordEventListener(new IMRecordButton.RecordEventListener() {
            @Override
            public void onFinishedRecord(final String audioPath, int time) {
                if (time > 0) {// 时间大于0的时候才是有效录音, 时间为回调的参数
                    if (!TextUtils.isEmpty(audioPath)) { //录音文件保存的路径
                        VIMUtils.sendSound(conversation, audioPath, time);
                    }
                    // Renewed only after a valid recording, so a zero-length one leaves the old
                    // path in place for the next attempt.
                    mBinding.inputRecord.setSavePath(CacheFileUtil.getRecordPathByCurrentTime());
                }
            }

            @Override
            public void onStartRecord() {
                // Starting to record closes the more panel so it doesn't cover the bar.
                closeMore();
            }
        });
    }

    /**
     * Hides the shared panel container and restores the more button; linearMore and linearFace
     * keep their state until a panel animation sets them again.
     */
    private void closeMore() {
        mBinding.moreGroups.setVisibility(View.GONE);
        mBinding.inputBarMore.setVisibility(View.VISIBLE);
        mBinding.inputBarMoreClose.setVisibility(View.GONE);
    }

    /**
     * Voice mode: the record button replaces the text box, the keyboard button replaces the voice
     * button, and the keyboard is hidden.
     */
    private void showAudioLayout() {
        mBinding.inputBarEtContent.setVisibility(View.GONE);
        mBinding.inputRecord.setVisibility(View.VISIBLE);
        mBinding.inputVoice.setVisibility(View.GONE);
        mBinding.inputKeyboard.setVisibility(View.VISIBLE);
        SoftInputUtils.hideSoftInput(this, mBinding.inputBarEtContent.getWindowToken());
    }

    /**
     * One handler reused for every voice-button permission check; granting switches the bar to
     * voice mode, while denial runs the library's default handling and then shows a toast.
     */
    private PermissionHandler permissionHandler = new PermissionHandler() {
        @Override
        public void onGranted() {
            closeMore();
            showAudioLayout();
        }

        @Override
        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            super.onDenied(context, deniedPermissions);
            ToastDialog.makeText(WeChatActivity.this, getString(R.string.VenuePermissionsError), 3000);
        }
    };

    private void requestPermission() {
        // The send button is hidden up front, whether or not permission is granted.
        mBinding.inputSendBar.setVisibility(View.GONE);
        Permissions.check(this/*context*/,
                new String[]{Manifest.permission.RECORD_AUDIO},
                null/*rationale*/,
                null/*options*/,
                permissionHandler);
    }

    /**
     * 发送按钮
     */
    private void showSendButton() {
        // Fades the send button in while sliding it from its measured width to the right back into
        // place, both over 180 ms; it becomes visible and the more button disappears when the
        // animation starts, not when it ends.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.inputSendBar, "alpha", 0, 1)
                        .setDuration(180),
                ObjectAnimator.ofFloat(mBinding.inputSendBar, "translationX", Util.measureView(mBinding.inputSendBar), 0)
                        .setDuration(180));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mBinding.inputSendBar.setVisibility(View.VISIBLE);
                mBinding.inputBarMore.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    /**
     * Text mode: the text box replaces the record button and the voice button replaces the
     * keyboard button.
     */
    private void showTextLayout() {
        mBinding.inputBarEtContent.setVisibility(View.VISIBLE);
        mBinding.inputRecord.setVisibility(View.GONE);
        mBinding.inputVoice.setVisibility(View.VISIBLE);
        mBinding.inputKeyboard.setVisibility(View.GONE);
        // Brings the send button back when the box already has text, since the text-change stream
        // only reacts to changes.
        if (mBinding.inputBarEtContent.getText().toString().length() > 0) {
            mBinding.inputSendBar.setVisibility(View.VISIBLE);
            mBinding.inputBarMore.setVisibility(View.GONE);
        }
        mBinding.inputBarEtContent.requestFocus();
    }

    /**
     * Forces text mode with the keyboard hidden before the panel slides in; the send button is
     * hidden even if the box has text.
     */
    private void showMore() {
        mBinding.inputBarMore.setVisibility(View.GONE);
        mBinding.inputBarMoreClose.setVisibility(View.VISIBLE);
        mBinding.inputSendBar.setVisibility(View.GONE);
        mBinding.inputBarEtContent.setVisibility(View.VISIBLE);
        mBinding.inputRecord.setVisibility(View.GONE);
        mBinding.inputVoice.setVisibility(View.VISIBLE);
        mBinding.inputKeyboard.setVisibility(View.GONE);
        SoftInputUtils.hideSoftInput(this, mBinding.inputBarEtContent.getWindowToken());
        showMoreAnimation();
    }

    /**
     * 选择本地相册图片
     */
    private void selectPic() {
        // Opens the gallery for images only; the result comes back under REQUEST_IMAGE_PICK and is
        // turned into a file path.
        Intent findImageIntent = new Intent(Intent.ACTION_PICK, null);
        findImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(findImageIntent, REQUEST_IMAGE_PICK);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.localCameraPath = CacheFileUtil.getPicturePathByCurrentTime();
            Uri contentUri = Uri.fromFile(new File(localCameraPath));
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            File file = null;
            try {
                file = Utils.createFile(Utils.getFolder(), System.currentTimeMillis() + ".jpg");
            } catch (IOException e) {
                e.printStackTrace();
                // If the file can't be created, nothing is launched.
                return;
            }
            this.localCameraPath = file.getAbsolutePath();
            Uri photoURI = FileProvider.getUriForFile(this, "com.velrevex.app.file", file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // Only launched when some app handles image capture, so without one the tap does nothing
        // instead of throwing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        }
    }

    /**
     * 底部表情，更多动画
     */
    private void showMoreAnimation() {
        // The input bar starts shifted down by the measured height of the panel container and
        // slides to 0 over 180 ms; the panel shows the more grid and hides the emoji grid when the
        // animation starts, and the list scrolls to the end when it finishes.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.linearInput, "translationY", Util.measureView(mBinding.moreGroups), 0)
                .setDuration(180));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mBinding.moreGroups.setVisibility(View.VISIBLE);
                mBinding.linearMore.setVisibility(View.VISIBLE);
                mBinding.linearFace.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                onInputAreaClick();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three request codes.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE: {
                    Uri contentImageUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        File file = new File(localCameraPath);
                        contentImageUri = FileProvider.getUriForFile(this,
                                "com.velrevex.app.file", file);
                    } else {
                        contentImageUri = Uri.fromFile(new File(localCameraPath));
                    }
                    // The saved capture path goes through the same size check as a gallery pick.
                    onDetermineFileSize(localCameraPath);
                }
                break;
                case REQUEST_IMAGE_PICK: {
                    // The picked content URI is turned into a file path from the media store's
                    // DATA column before the size check.
                    Uri dataUri = data.getData();
                    onDetermineFileSize(getRealPathFromURI(Objects.requireNonNull(dataUri)));
                }
                break;
                case REQUEST_CODE_FILE:
                    // The chosen document is sent as a file message, with no image size check.
                    Uri uri = data.getData();
                    sendFile(uri);
                    break;
            }
        }
    }

    /**
     * 发送文件
     *
     * @param uri
     */
    private void sendFile(Uri uri) {
        // Converts the URI to a path, refuses a missing file and anything over 28 MB (29,360,128
        // bytes), and otherwise sends a file message under the file's own name and closes the more
        // panel.
        String filePath = FileUtil.getPathFromUri(uri);
        File file = new File(filePath);
        if (!file.exists()) {
            ToastDialog.makeText(this, "文件已损坏", 3000);
            onError("文件已损坏");
            return;
        }
        //文件最大限制为 28MB
        if (file.length() > 1024 * 1024 * 28) {
            ToastDialog.makeText(this, "无法发送大于28MB的文件", 3000);
            return;
        }
        VIMUtils.buildFileMessage(conversation, filePath, file.getName());
        closeMore();
    }

    /**
     * A file up to 10 MB (10,485,760 bytes) is sent as an image and closes the more panel; above
     * that a toast says it will go as a file, and above 28 MB it is refused. For example, a 15 MB
     * photo shows the first toast and goes out through buildFileMessage, while a 30 MB one shows
     * both toasts and is not sent.
     */
    private void onDetermineFileSize(String path) {
        File f = new File(path);
        if (!f.exists()) {
            ToastDialog.makeText(this, "文件已损坏", 3000);
            onError("文件已损坏");
            return;
        }
        long fileSize = f.length();
        //图片最大限制为 10MB，超出则以文件发送
        if (fileSize > 1024 * 1024 * 10) {
            ToastDialog.makeText(this, "无法发送大于10MB的图片，将以文件格式发送", 3000);
        } else {
            VIMUtils.sendImage(conversation, path);
            closeMore();
            return;
        }
        //文件最大限制为 28MB
        if (fileSize > 1024 * 1024 * 28) {
            ToastDialog.makeText(this, "无法发送大于28MB的文件", 3000);
            return;
        }
        VIMUtils.buildFileMessage(conversation, path, f.getName());
    }

    /**
     * A file: URI gives its path directly; any other URI is queried for the media store DATA
     * column of its first row, and a null cursor or any exception gives an empty string.
     */
    private String getRealPathFromURI(Uri contentUri) {
        if (contentUri.getScheme().equals("file")) {
            return contentUri.getPath();
        }
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri,
                    projection, null, null, null);
            if (cursor == null) {
                return "";
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the cursor is released on the return path and on the exception
            // path alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * Pages of the emoji pager, cleared and rebuilt by initViewPager each time a group tab is
     * chosen.
     */
    ArrayList<View> ViewPagerItems = new ArrayList<>();
    ArrayList<Emoji> emojiList;
    ArrayList<Emoji> recentlyEmojiList;
    /**
     * Currently highlighted group tab; a click on the tab that is already selected is ignored.
     */
    FaceGroupIcon mCurrentSelected;

    /**
     * Switches to text mode with the keyboard hidden, then slides the emoji panel in.
     */
    private void showFace() {
        showTextLayout();
        SoftInputUtils.hideSoftInput(this, mBinding.inputBarEtContent.getWindowToken());
        showFaceeAnimation();
    }

    /**
     * Acts only when the panel container is visible, and then hides it together with both grids.
     */
    private void closeFace() {
        if (mBinding.moreGroups.getVisibility() == View.VISIBLE) {
            mBinding.moreGroups.setVisibility(View.GONE);
            mBinding.linearMore.setVisibility(View.GONE);
            mBinding.linearFace.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes a whole face tag when the cursor sits right after one, otherwise one character. For
     * example, with "ab[smile]" and the cursor at 9, index 8 is ']', the scan finds '[' at 2, and
     * if "[smile]" is a known face, characters 2 to 8 are removed in one step.
     */
    private void onEmojiDelete() {
        int selectPosition = mBinding.inputBarEtContent.getSelectionStart();
        Editable eEditable = mBinding.inputBarEtContent.getText();
        // Nothing to delete when the cursor is at the start of the box.
        if (selectPosition <= 0) return;
        boolean isDeleted = false;
        if (eEditable.charAt(selectPosition - 1) == ']') {
            int tempPos = selectPosition - 2;
            // Only the nearest '[' is checked; if that bracketed text isn't a known face the scan
            // stops there and a single character is removed below.
            for (int i = tempPos; i >= 0; i--) {
                if (eEditable.charAt(i) == '[') {
                    String vEmotion = eEditable.subSequence(i, selectPosition).toString();
                    if (FaceManager.isFaceChar(vEmotion)) {
                        isDeleted = true;
                        eEditable.delete(i, selectPosition);
                    }
                    break;
                }
            }
        }
        if (!isDeleted) {
            eEditable.delete(selectPosition - 1, selectPosition);
        }
    }

    /**
     * Inserts the emoji's filter text at the cursor, then has FaceManager process the whole box
     * text again.
     */
    private void onEmojiClick(Emoji emoji) {
        int selectPosition = mBinding.inputBarEtContent.getSelectionStart();
        Editable eEditable = mBinding.inputBarEtContent.getText();
        eEditable.insert(selectPosition, emoji.getFilter());
        FaceManager.handlerEmojiText(mBinding.inputBarEtContent, eEditable.toString());
    }

    /**
     * Same slide as showMoreAnimation, but the emoji grid is shown and the more grid is hidden
     * when the animation starts.
     */
    private void showFaceeAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(mBinding.linearInput, "translationY", Util.measureView(mBinding.moreGroups), 0)
                .setDuration(180));
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mBinding.moreGroups.setVisibility(View.VISIBLE);
                mBinding.linearFace.setVisibility(View.VISIBLE);
                mBinding.linearMore.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                onInputAreaClick();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }

    /**
     * 获取软键盘高度
     */
    public int getSoftKeyBoardHeight() {
        // Not a measurement: the first call caches two fifths of the screen height and later calls
        // return the cache. For example, 2000 px gives 4000 / 5 = 800 px; multiplying before
        // dividing keeps 2001 px at 4002 / 5 = 800 rather than losing more to rounding.
        if (this.softKeyBoardHeight != 0) {
            return this.softKeyBoardHeight;
        }
        return this.softKeyBoardHeight = getScreenSize()[1] * 2 / 5;
    }

    public int[] getScreenSize() {
        // Returns {width, height} in pixels from the current display metrics.
        int[] screensize = new int[2];
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        screensize[0] = dm.widthPixels;
        screensize[1] = dm.heightPixels;
        return screensize;
    }

    /**
     * Builds the emoji panel: loads the built-in list and the stored recent list, fills the pager
     * with the built-in group and selects the first tab, then adds one 70 dp tab per custom face
     * group. A read error on the recent list is printed and leaves recentlyEmojiList unset.
     */
    private void initViews() {
        recentManager = RecentEmojiManager.make(this);
        emojiList = FaceManager.getEmojiList();
        try {
            if (this.recentManager.getCollection("recentFace") != null) {
                recentlyEmojiList = (ArrayList<Emoji>) this.recentManager.getCollection("recentFace");
            } else {
                recentlyEmojiList = new ArrayList<Emoji>();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        initViewPager(emojiList);
        mCurrentSelected = mBinding.faceFirstSet;
        mCurrentSelected.setSelected(true);
        mBinding.faceFirstSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentSelected != v) {
                    // The group index is reset to 0 before the pager is rebuilt, because the page
                    // size and the delete cell depend on it.
                    mCurrentGroupIndex = 0;
                    mCurrentSelected.setSelected(false);
                    mCurrentSelected = (FaceGroupIcon) v;
                    initViewPager(emojiList);
                    mCurrentSelected.setSelected(true);
                }
            }
        });
        customFaces = FaceManager.getCustomFaceList();
        int width = Utils.getPxByDp(70);
        for (int index = 0; index < customFaces.size(); index++) {
            final FaceGroup group = customFaces.get(index);
            final FaceGroupIcon faceTab = new FaceGroupIcon(this);
            faceTab.setFaceTabIcon(group.getGroupIcon());
            faceTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentSelected != v) {
                        // Set before initViewPager for the same reason; a group id above 0 makes
                        // every page use all 28 cells, with no delete cell.
                        mCurrentGroupIndex = group.getGroupId();
                        ArrayList<Emoji> subList = group.getFaces();
                        mCurrentSelected.setSelected(false);
                        initViewPager(subList);
                        mCurrentSelected = (FaceGroupIcon) v;
                        mCurrentSelected.setSelected(true);
                    }
                }
            });
            // -1 is MATCH_PARENT, so each tab fills the height of the tab row.
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, -1);
            mBinding.faceViewGroup.addView(faceTab, llp);
        }
    }

    /**
     * 0 means the built-in emoji group and any value above 0 a custom group; getPagerCount and
     * getViewPagerItem read it to decide whether one cell per page is kept for delete.
     */
    private int mCurrentGroupIndex = 0;
    /**
     * A page is a 7 by 4 grid, 28 cells.
     */
    private int columns = 7;
    private int rows = 4;

    /**
     * The indicator and the pages are both sized by getPagerCount, so they stay in step; a new
     * adapter and page listener replace the old ones, and the listener's oldPosition starts again
     * at 0.
     */
    private void initViewPager(ArrayList<Emoji> subList) {
        intiIndicator(subList);
        // 获取页卡数
        ViewPagerItems.clear();
        int count = getPagerCount(subList);
        for (int i = 0; i < count; i++) {
            ViewPagerItems.add(getViewPagerItem(i, subList));
        }
        FaceViewPageAdapter adapter = new FaceViewPageAdapter(ViewPagerItems);
        mBinding.faceViewPager.setAdapter(adapter);
        mBinding.faceViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int oldPosition = 0;

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // 虽然没有用到，但是必须要重写此函数
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int postion) {
                // The indicator animates from the previously selected page to the new one.
                mBinding.faceIndicator.playBy(oldPosition, postion);
                oldPosition = postion;
            }
        });
    }

    /**
     * 对指示器进行设置
     */
    private void intiIndicator(ArrayList<Emoji> subList) {
        mBinding.faceIndicator.init(getPagerCount(subList));
    }

    /**
     * Ceiling division of the list size by emojis per page: 27 for the built-in group, where one
     * cell is kept for delete, and 28 for custom groups. For example, 60 built-in emojis give 60 /
     * 27 = 2 remainder 6, so 3 pages; 56 custom faces give exactly 2; an empty list gives 0 pages.
     */
    private int getPagerCount(ArrayList<Emoji> subList) {
        int dataSize = subList.size();
        int pagerCount = 1;
        int itemCount = 1;
        if (mCurrentGroupIndex > 0) {      //非默认表情分类，不显示表情删除按钮，填满emoji
            itemCount = 0;
        }
        pagerCount = ((dataSize % (columns * rows - itemCount)) == 0 ? dataSize / (columns * rows - itemCount) : dataSize / (columns * rows - itemCount) + 1);
        return pagerCount;
    }

    /**
     * Fills one grid page with the slice for that position. For the built-in group a short last
     * page is padded with nulls to 27 and a delete icon goes in cell 28; for example, page 2 of 60
     * emojis takes items 54 to 59, adds 21 nulls and the delete icon. The GridView itself, not the
     * inflated layout, is returned as the page.
     */
    private View getViewPagerItem(int position, ArrayList<Emoji> subList) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_face_grid, null);//表情布局
        GridView gridview = layout.findViewById(R.id.chart_face_gv);
        List<Emoji> list = new ArrayList<Emoji>();
        int itemCount = 1;
        if (mCurrentGroupIndex > 0) {      //非默认表情分类，不显示表情删除按钮，填满emoji
            itemCount = 0;
        }
        // The end index is clamped to the list size, so the last page takes only what remains.
        list.addAll(subList.subList(position * (columns * rows - itemCount),
                (position + 1) * (columns * rows - itemCount) > subList.size() ? subList.size() : (position + 1) * (columns * rows - itemCount)));
        // 最后一页添加空的Emoji对象
        if (mCurrentGroupIndex == 0 && list.size() < columns * rows - itemCount) {
            for (int i = list.size(); i < columns * rows - itemCount; i++) {
                list.add(null);
            }
        }
        if (mCurrentGroupIndex == 0) {
            Emoji delEmoji = new Emoji();
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.face_delete);
            delEmoji.setIcon(bmp);
            list.add(delEmoji);
        }
        // 给GridView设置表情图标
        FaceGVAdapter adapter = new FaceGVAdapter(list, this);
        gridview.setAdapter(adapter);
        gridview.setNumColumns(columns);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCurrentGroupIndex > 0) {
                    onCustomFaceClick(mCurrentGroupIndex, list.get(position));
                } else {

                    // Cell 27, the 28th, holds the delete icon on every built-in page, because
                    // each page is padded to that length before the icon is appended.
                    if (position == columns * rows - 1) {
                        onEmojiDelete();
                    } else {
                        onEmojiClick(list.get(position));
                    }
                }
            }
        });
        return gridview;
    }

    private void onCustomFaceClick(int mCurrentGroupIndex, Emoji emoji) {

    }
}
