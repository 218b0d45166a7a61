/*
 * Base for the portrait and landscape controller fragments. The factories put the RoomInfo into
 * arguments, and onCreate reads it back and records the real screen size in pixels. onAttach keeps
 * the host as IController when the host implements it. Chat history is loaded ten messages per
 * page through VenueApi, and entries with empty content are dropped before the subclass's
 * onRefreshAdapter receives them. Room-info, invite and more dialogs are built from the stored
 * RoomInfo, and subclasses implement the handlers Controller forwards to them.
 */
package com.velrevex.app.ui.interactive;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.ChatMessageReq;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.app.dialog.InvitbDialog;
import com.velrevex.app.dialog.MoreDialog;
import com.velrevex.app.dialog.RoomInfoDialog;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.Util;
import com.velrevex.keyboard.VenueDensityUtil;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;

import java.util.ArrayList;
import java.util.List;

public abstract class ControllerFragment extends Fragment {

    /**
     * Stays null when no arguments were set; methods that read the room id then fail.
     */
    protected RoomInfo mRoomInfo;
    protected int mScreenWidth;
    protected int mScreenHeight;

    protected IController mIController;

    public static PortraitFragment newPortraitInstance(RoomInfo roomInfo) {
        PortraitFragment fragment = new PortraitFragment();
        Bundle args = new Bundle();
        args.putSerializable("roomInfo", roomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public static LandscapeFragment newLandscapeInstance(RoomInfo roomInfo) {
        LandscapeFragment fragment = new LandscapeFragment();
        Bundle args = new Bundle();
        args.putSerializable("roomInfo", roomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IController) {
            // Left null if the host does not implement IController; callers check before use.
            mIController = (IController) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mRoomInfo = (RoomInfo) getArguments().getSerializable("roomInfo");
        }
        refreshScreenSize();
    }

    public void refreshScreenSize() {
        // Reads from the application context, so it works whether or not the fragment is attached.
        DisplayMetrics displayMetrics = VenueDensityUtil.getRealMetrics(VenueApplication.getContext());
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner provider) {
        // Streams using this converter are disposed when the given owner reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(provider, Lifecycle.Event.ON_DESTROY));
    }

    public void getHistroyMessage(int page) {
        ChatMessageReq req = new ChatMessageReq();
        // Integer.parseInt throws NumberFormatException when the room id is not numeric.
        req.setRoomId(Integer.parseInt(mRoomInfo.getRoomId()));
        req.setPage(page);
        req.setPageSize(10);
        VenueApi.getInstance().getChatMessageList(req, new VelreVexCallback<List<ChatMessageResp>>() {
            @Override
            public void onSuccess(List<ChatMessageResp> chatMessageList) {
                // An empty page returns without calling the adapter, so the list is left as it
                // was.
                if (chatMessageList.size() <= 0) {
                    return;
                }
                List<ChatMessageResp> respList = new ArrayList<>();
                for (ChatMessageResp resp : chatMessageList) {
                    // Entries with null or empty content are skipped; if every entry is skipped,
                    // an empty list is still passed on.
                    if (TextUtils.isEmpty(resp.getContent())) {
                        continue;
                    }
                    respList.add(resp);
                }
                onRefreshAdapter(respList, true, page);
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
    }

    protected abstract void onRefreshAdapter(List<ChatMessageResp> chatMessageList, boolean isHistroyMessage, int page);

    public abstract void showWelcomeMessage(ChatMessageResp chatMessageResp);

    public abstract void onEnableAudio(boolean isOpen);

    public abstract void onEnableVideo(boolean isOpen);

    public abstract void onLive(boolean isOpen);

    public abstract void onLayoutInfo(LayoutEntity entity);

    public abstract void onLocation(OnLocationEntity entity);

    public abstract void onShareScreen(boolean isScreenshot);

    public abstract void setChronometer(String time);

    public abstract void onNetWorkStats(NetWorkStats netWorkStats);

    public abstract void onAudioLevel(int volumn);

    public abstract void pause();

    public abstract void release();

    /**
     * Default does nothing; Controller calls it on the landscape fragment only.
     */
    public void onUnreadMessageNum(long num) {
    }

    protected void onShowRoomInfo() {
        RoomInfoDialog dialog = new RoomInfoDialog(getContext());
        dialog.show(mRoomInfo, new RoomInfoDialog.OnRoomInfoListener() {
            @Override
            public void onCopyRoomInfo(String roomInfo) {
                Util.copyLink(getContext(), roomInfo);
                if (mIController != null) {
                    mIController.showTips("链接已复制到剪切板");
                }
            }

            @Override
            public void onShare() {
                // Sharing from the room-info dialog always opens the invite dialog in portrait
                // mode.
                onInvitb(true, true);
            }
        });
    }

    protected void onInvitb(boolean isRoomInfo, boolean isPortrait) {
        String inviteUrl = mRoomInfo.getInviteUrl();
        if (TextUtils.isEmpty(inviteUrl)) {
            return;
        }
        // Takes the text after the last slash: "a/b/XYZ" yields "XYZ". With no slash, lastIndexOf
        // gives -1, so the whole URL is used.
        String password = inviteUrl.substring(inviteUrl.lastIndexOf("/") + 1);
        GetRoomInfoResp infoResp = new GetRoomInfoResp();
        infoResp.setId(Integer.parseInt(mRoomInfo.getRoomId()));
        infoResp.setAssistantPwd(password);
        infoResp.setBeginTime(mRoomInfo.getBeginTime());
        infoResp.setName(mRoomInfo.getMeetingName());
        infoResp.setInviteUrl(inviteUrl);
        infoResp.setWatchUrl(mRoomInfo.getWatchUrl());
        InvitbDialog dialog = new InvitbDialog(getContext(), true, isPortrait);
        // isRoomInfo selects the share view; otherwise the invite view is shown.
        if (isRoomInfo) {
            dialog.showShare(infoResp);
        } else {
            dialog.showInvitb(infoResp);
        }
    }

    public void onMore() {
        MoreDialog dialog = new MoreDialog(getContext());
        dialog.show(new MoreDialog.OnMoreListener() {
            @Override
            public void onShare() {
                // The more menu opens the invite dialog with isPortrait false for both actions.
                onInvitb(true, false);
            }

            @Override
            public void onInvite() {
                onInvitb(false, false);
            }
        });
    }

    public void resume() {
        // Width and height swap on rotation, so they are read again when the fragment becomes
        // visible.
        refreshScreenSize();
    }

    public abstract void onChangeLayout(int currentLayout);

    /**
     * Default does nothing; subclasses override it to react to mute.
     */
    public void onMute(boolean isMute) {
    }
}
