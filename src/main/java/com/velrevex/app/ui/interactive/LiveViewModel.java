/*
 * Drives the live-room screen through data-bound observable fields: the renderer's size and
 * position for portrait or landscape, the visibility of the tip, loading, reconnect and countdown
 * overlays, and a touch-blocking layer. The owning screen passes in orientation changes, a Handler
 * that runs every delayed hide, and a Controller that is told when a broadcast starts or stops.
 * Chat goes through the IM SDK's group conversation for the room. sendWelcomeMessage and
 * sendTextMessage build a JSON object into each text element, and onAnalysisMessage parses it
 * back. onLocation keeps one UserHubView child per UserHub in a FrameLayout and sizes each from
 * the current renderer dimensions.
 */
package com.velrevex.app.ui.interactive;

import android.app.Application;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.app.utils.Util;
import com.velrevex.app.view.UserHubView;
import com.velrevex.keyboard.VenueDensityUtil;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.bean.UserHub;
import com.velrevex.statuslibrary.StatusBarHelper;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveViewModel extends AndroidViewModel {

    private final String TAG = "LiveViewModel";

    // 横竖屏方向
    private int configuration = Configuration.ORIENTATION_PORTRAIT;

    // 屏幕宽高
    private int mScreenWidth;
    private int mScreenHeight;

    // 大窗口宽高
    public ObservableInt rendererWidth = new ObservableInt(ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Both start as MATCH_PARENT and hold pixel sizes only after onConfigurationChanged has run;
     * onUpdateUserHub passes them to every UserHubView.
     */
    public ObservableInt rendererHeight = new ObservableInt(ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * In pixels: header height plus status bar in portrait, half of the unused screen height in
     * landscape.
     */
    public ObservableInt rendererTop = new ObservableInt(0);

    // 竖屏背景图
    public ObservableInt portraitBgVisibility = new ObservableInt(View.VISIBLE);

    // 某些操作提示
    public ObservableInt liveMessageVisibility = new ObservableInt(View.GONE);
    // 用户开播或拉流倒计时
    public ObservableInt imageCountDownVisibility = new ObservableInt(View.GONE);
    // 阻断触摸事件
    public ObservableInt touchBlockingVisibility = new ObservableInt(View.VISIBLE);
    // 通用loading
    public ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);
    // 重连loading
    public ObservableInt frameReconnectLoadingVisibility = new ObservableInt(View.GONE);
    /**
     * Inside the reconnect frame at most one of these two rows is visible: the spinner row set by
     * showReconnectLoading, or the check-network row set by mShowCheckNetworkRunnable.
     */
    public ObservableInt linearReconnectLoadingVisibility = new ObservableInt(View.GONE);
    public ObservableInt linearCheckNetWorkVisibility = new ObservableInt(View.GONE);
    // 开始/停止播放提示
    public ObservableInt imageCountDownStartOrStopLiveVisibility = new ObservableInt(View.GONE);

    // 倒计时的背景图
    public ObservableInt imageCountDownRes = new ObservableInt(R.drawable.venue_live_3);
    /**
     * The first shows the numbered countdown steps; the second switches between the start image at
     * the end of a countdown and the stop image set in stopLive.
     */
    public ObservableInt imageCountDownStartOrStopLiveRes = new ObservableInt(R.drawable.venue_live_3);

    // 提示文字
    public ObservableField<String> liveMessage = new ObservableField<>("");
    // 重连loading距离顶部的高度
    public ObservableInt reconnectLoadingMarginTop = new ObservableInt(0);

    // 隐藏提示文字
    private Runnable mHideLiveMessage = () -> liveMessageVisibility.set(View.GONE);
    // 隐藏所有
    private Runnable mHideLive = () -> {
        // Posted by stopLive to run 1500 ms after the stop image appears; it also releases the
        // touch-blocking layer.
        imageCountDownVisibility.set(View.GONE);
        imageCountDownStartOrStopLiveVisibility.set(View.GONE);
        touchBlockingVisibility.set(View.GONE);
    };
    // 显示检查网络
    private Runnable mShowCheckNetworkRunnable = () -> {
        // Runs 60000 ms after showReconnectLoading unless onCloseNetworkQuality removes it first.
        frameReconnectLoadingVisibility.set(View.VISIBLE);
        linearReconnectLoadingVisibility.set(View.GONE);
        linearCheckNetWorkVisibility.set(View.VISIBLE);
    };

    private CountDownTimer mCountDownTimer;

    /**
     * Countdown step, reset to 3 before each countdown, when one finishes and in stopLive; a tick
     * above zero reads countDownRes at this index and then decrements.
     */
    private AtomicInteger count = new AtomicInteger(3);
    /**
     * Read at indices 3, 2 and 1 during a countdown; onTick never reads index 0 because a count of
     * 0 takes the start-image branch.
     */
    private int[] countDownRes = new int[]{
            R.drawable.venue_live_3,
            R.drawable.venue_live_1,
            R.drawable.venue_live_2,
            R.drawable.venue_live_3,
    };

    public LiveViewModel(@NonNull Application application) {
        super(application);
        // Screen size is known from construction, but the renderer fields stay MATCH_PARENT until
        // the first onConfigurationChanged.
        updateScreenSize();
    }

    /**
     * 更新屏幕尺寸
     */
    private void updateScreenSize() {
        // 获取屏幕宽高，注意宽高的位置
        DisplayMetrics outMetrics = VenueDensityUtil.getRealMetrics(VenueApplication.getContext());
        mScreenWidth = outMetrics.widthPixels;
        mScreenHeight = outMetrics.heightPixels;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancelling stops pending ticks and onFinish from writing to fields or calling the
        // controller after the ViewModel is cleared.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = null;
        count = null;
    }

    /**
     * description: 横竖屏调整
     */
    public void onConfigurationChanged(int orientation) {
        // Remembered for showReconnectLoading and onUpdateUserHub, which branch on it later.
        this.configuration = orientation;
        // Re-read before any sizing because width and height swap with the rotation.
        updateScreenSize();
        if (this.configuration == Configuration.ORIENTATION_PORTRAIT) {
            int statusbarHeight = StatusBarHelper.getStatusbarHeight(getApplication());
            // 宽高比16：9
            int height = (int) (mScreenWidth * 9 / 16f);
            // 配置竖屏大屏幕的宽高
            rendererHeight.set(height);
            // Portrait example: a 1080 px wide screen gives a 1080 x 607 renderer, since 1080 * 9
            // / 16 = 607.5 is truncated.
            rendererWidth.set(mScreenWidth);
            // 62 dp header plus the status bar; the reconnect loading gets the same offset so it
            // lines up with the renderer.
            int top = AutoSizeUtils.dp2px(getApplication(), 62) + statusbarHeight;
            rendererTop.set(top);

            // 显示背景图
            portraitBgVisibility.set(View.VISIBLE);
            reconnectLoadingMarginTop.set(top);
        } else {
            // Landscape starts from the full screen and then fits a 16:9 box into it.
            int height = mScreenHeight;
            int width = mScreenWidth;

            // 平板：按屏幕宽度计算16：9的高度
            if (Util.isTablet(getApplication())) {
                // Tablet example: 2560 x 1600 gives height 1440 with width 2560, and rendererTop
                // becomes (1600 - 1440) / 2 = 80.
                height = (int) (mScreenWidth * 9 / 16f);
            } else {
                // 宽高比16：9
                width = mScreenHeight * 16 / 9;
                // 有导航栏时，宽度减去导航栏高度
                int navigationBarHeight = StatusBarHelper.getNavigationBarHeight(getApplication());
                // Phone example: 2340 x 1080 with a 126 px navigation bar gives width 2214 and
                // height 1245, which the check below cuts to 1920 x 1080; without a navigation bar
                // the height stays 1080 and the width is 1920.
                if (navigationBarHeight > 0) {
                    width = mScreenWidth - navigationBarHeight;
                    height = (int) (width * 9 / 16f);
                }

                // 高度不超过屏幕高度
                if (height > mScreenHeight) {
                    width = (mScreenHeight * 16 / 9);
                    height = mScreenHeight;
                }
            }

            rendererWidth.set(width);
            rendererHeight.set(height);
            // Centres the renderer vertically; on phones the height is capped at the screen
            // height, so this offset is never negative there.
            rendererTop.set((mScreenHeight - height) / 2);

            // 隐藏背景图
            portraitBgVisibility.set(View.GONE);
            reconnectLoadingMarginTop.set(0);
        }
    }

    /**
     * description: 发送welcome消息
     */
    public void sendWelcomeMessage(RoomInfo roomInfo) {
        // Admins are not announced; for everyone else the content text labels Anchor separately
        // from all other roles.
        if (roomInfo.getRole() == Role.Admin) return;
        Debug.e(TAG, String.format(Locale.CHINESE, "sendWelcomeMessage->%s", "发送入群通知"));

        TIMMessage message = new TIMMessage();

        TIMTextElem textElem = new TIMTextElem();

        JSONObject obj = new JSONObject();
        try {
            // Type 2 separates this welcome notice from type 1 chat messages, which is also the
            // type onAnalysisMessage assumes when the key is missing.
            obj.put("type", 2);
            obj.put("nickName", roomInfo.getNickName());
            obj.put("avatar", "");
            obj.put("content", String.format(Locale.CHINESE, "提示：欢迎%s[%s]加入房间", roomInfo.getNickName(), roomInfo.getRole() == Role.Anchor ? "主播" : "参会"));
            // Because Admin returned early above, this yields only anchor or assistant here.
            obj.put("role", roomInfo.getRole() == Role.Admin ? "admin" : roomInfo.getRole() == Role.Anchor ? "anchor" : "assistant");
            obj.put("userId", roomInfo.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        textElem.setText(obj.toString());
        // textElem内容存入
        int add = message.addElement(textElem);
        // A non-zero result means the element was not attached, so nothing is sent.
        if (add != 0) {
            Debug.e(TAG, String.format(Locale.CHINESE, "sendCustomMessage->%s", "addElement failed"));
            return;
        }
        TIMConversation conversation = getGroupConversation(roomInfo.getRoomId());
        // Send errors are only logged, and success needs no action.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Debug.e(TAG, String.format(Locale.CHINESE, "sendOnlineMessage->%d---%s", code, desc));
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {

            }
        });
    }

    // 获取群聊会话
    private TIMConversation getGroupConversation(String roomId) {
        // The room id is used as the IM group id, so every message sent here goes to the whole
        // room.
        return TIMManager.getInstance().getConversation(TIMConversationType.Group, roomId);
    }

    /**
     * description: 文字消息解析
     */
    public ChatMessageResp onAnalysisMessage(TIMTextElem elem, boolean isSelf) {
        String message = elem.getText();
        Debug.e(TAG, "message->" + message);
        String nickName = "";
        String role = "";
        String fromAccount = "";
        int type = 1;
        String avatar = "";
        String content = "";
        try {
            // Missing keys fall back to empty strings and type 1; if parsing throws, fields read
            // before the failure keep their values and the rest keep their defaults, and a
            // ChatMessageResp is still returned.
            JSONObject object = new JSONObject(message);
            nickName = object.has("nickName") ? object.getString("nickName") : "";
            role = object.has("role") ? object.getString("role") : "";
            fromAccount = object.has("fromAccount") ? object.getString("fromAccount") : "";
            avatar = object.has("avatar") ? object.getString("avatar") : "";
            type = object.has("type") ? object.getInt("type") : 1;
            content = object.has("content") ? object.getString("content") : "";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ChatMessageResp(avatar, content, nickName, role, 0, isSelf, type, fromAccount);
    }

    /**
     * description: 发送文字消息
     */
    public void sendTextMessage(RoomInfo roomInfo, String content, String avatar, TIMValueCallBack<TIMMessage> callBack) {
        TIMMessage message = new TIMMessage();

        TIMTextElem textElem = new TIMTextElem();

        JSONObject obj = new JSONObject();

        String nickName = roomInfo.getNickName();
        // Prefers the app user's nickname when it is non-empty, otherwise the room's nickname.
        if (!TextUtils.isEmpty(VenueApplication.getUserInfo().getNickName())) {
            nickName = VenueApplication.getUserInfo().getNickName();
        }

        try {
            obj.put("type", 1); // 消息类型
            obj.put("nickName", nickName);
            obj.put("avatar", avatar);
            obj.put("content", content);
            obj.put("role", roomInfo.getRole() == Role.Admin ? "admin" : roomInfo.getRole() == Role.Anchor ? "anchor" : "assistant");
            obj.put("userId", roomInfo.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        textElem.setText(obj.toString());
        // textElem内容存入
        int add = message.addElement(textElem);
        // On this early return the callback is never invoked, so a caller must not wait on it to
        // learn of a failure.
        if (add != 0) {
            Debug.e(TAG, String.format(Locale.CHINESE, "sendTextMessage->%s", "addElement failed"));
            return;
        }
        TIMConversation conversation = getGroupConversation(roomInfo.getRoomId());
        // Success and error go straight to the caller's callback.
        conversation.sendMessage(message, callBack);
    }

    /**
     * description: 展示提示文字，如“开启成功”
     */
    public void showTips(Handler handler, String tips) {
        // This one tip is dropped on this path only; onOpenNetworkQuality calls the three-argument
        // overload directly, so quality text still shows there.
        if (TextUtils.equals("您的网络质量较差", tips)) {
            return;
        }
        // Default of 1500 ms before the tip hides.
        showTips(handler, tips, 1500);
    }

    /**
     * description: 展示提示文字，如“开启成功”
     */
    public void showTips(Handler handler, String tips, long delayed) {
        // 先移除，以最新的提示为准
        handler.removeCallbacks(mHideLiveMessage);

        // The pending hide was removed first so an older tip's timer cannot hide this newer one
        // early; that removal only matches if callers pass the same Handler every time.
        liveMessage.set(tips);

        if (liveMessageVisibility.get() == View.GONE) {
            // 显示消息
            liveMessageVisibility.set(View.VISIBLE);
        }

        // 需要延迟消息，即时间不为 -1
        if (delayed != -1) {
            // 多少s后隐藏消息
            handler.postDelayed(mHideLiveMessage, delayed);
        }
    }

    /**
     * description: 开播倒计时
     */
    public void countdownStartLiveBroadcast(Controller controller) {
        // Total of 3 * 1000 + 1000 = 4000 ms with 1000 ms ticks, one second more than the three
        // numbered steps, leaving time for the start image.
        count.set(3);
        mCountDownTimer = new CountDownTimer(count.get() * 1000 + 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Every tick re-blocks touches and shows the numbered image, hiding the start
                // image unless count has reached 0.
                touchBlockingVisibility.set(View.VISIBLE);
                imageCountDownVisibility.set(View.VISIBLE);
                imageCountDownStartOrStopLiveVisibility.set(View.GONE);

                if (count.get() == 0) {
                    imageCountDownVisibility.set(View.GONE);

                    imageCountDownStartOrStopLiveVisibility.set(View.VISIBLE);
                    imageCountDownStartOrStopLiveRes.set(R.drawable.venue_live_4);

                } else {
                    // The image for the current step is set before decrementing, so successive
                    // ticks read indices 3, 2 and 1.
                    imageCountDownRes.set(countDownRes[count.get()]);

                    count.decrementAndGet();
                }
            }

            @Override
            public void onFinish() {
                // 重置倒计时状态
                touchBlockingVisibility.set(View.GONE);
                imageCountDownVisibility.set(View.GONE);
                imageCountDownStartOrStopLiveVisibility.set(View.GONE);

                // Reset so that a later countdown or stopLive starts from 3.
                count.set(3);

                // 开播
                controller.onLive(true);

                mCountDownTimer.cancel();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * description: 断流
     */
    public void stopLive(Controller controller, Handler handler) {
        // Drops a hide still pending from an earlier stop, so this stop image gets its full 1500
        // ms.
        handler.removeCallbacks(mHideLive);
        count.set(3);
        touchBlockingVisibility.set(View.VISIBLE);
        imageCountDownVisibility.set(View.GONE);
        imageCountDownStartOrStopLiveVisibility.set(View.VISIBLE);
        imageCountDownStartOrStopLiveRes.set(R.drawable.venue_live_5);

        // 停播
        controller.onLive(false);
        // 1.5s后隐藏开始/结束提示
        handler.postDelayed(mHideLive, 1500);
    }

    /**
     * description: 打开网络质量的提示
     */
    public void onOpenNetworkQuality(Handler handler, String quality) {
        // A delay of -1 keeps the quality tip on screen until a later call schedules
        // mHideLiveMessage, such as onCloseNetworkQuality.
        showTips(handler, quality, -1);
    }

    /**
     * description: 隐藏网络质量提示
     */
    public void onCloseNetworkQuality(Handler handler) {
        // Hides the tip after 1000 ms; a showTips call made in between removes this pending hide
        // and replaces the text.
        handler.postDelayed(mHideLiveMessage, 1000);

        // 隐藏网络loading
        reconnectLoadingMarginTop.set(0);
        // Closing also hides the whole reconnect overlay and then cancels the pending switch to
        // the check-network row.
        frameReconnectLoadingVisibility.set(View.GONE);
        linearReconnectLoadingVisibility.set(View.GONE);
        linearCheckNetWorkVisibility.set(View.GONE);

        // 清除检查网络的延时消息
        handler.removeCallbacks(mShowCheckNetworkRunnable);

    }

    /**
     * description: 关闭loading和阻断触摸事件
     */
    public void closeLoading() {
        // loadingVisibility starts VISIBLE, so isLoading stays true until this runs.
        loadingVisibility.set(View.GONE);
        // 解除阻断触摸事件
        touchBlockingVisibility.set(View.GONE);
    }

    /**
     * description: 是否正在loading
     */
    public boolean isLoading() {
        return loadingVisibility.get() == View.VISIBLE;
    }

    /**
     * description: 是否正在重连
     */
    public boolean isReconnectLoading() {
        // True from showReconnectLoading, and also after mShowCheckNetworkRunnable, until
        // onCloseNetworkQuality hides the frame.
        return frameReconnectLoadingVisibility.get() == View.VISIBLE;
    }

    /**
     * description: 重连loading距离view顶部的距离
     */
    public void setReconnectLoadingMarginTop(int top) {
        reconnectLoadingMarginTop.set(top);
    }

    /**
     * description: 显示加载框
     */
    public void showReconnectLoading(Handler handler) {
        // Same 62 dp plus status bar offset as the portrait renderer top, so the loading sits over
        // the renderer.
        if (configuration == Configuration.ORIENTATION_PORTRAIT) {
            int statusbarHeight = StatusBarHelper.getStatusbarHeight(getApplication());
            int top = AutoSizeUtils.dp2px(getApplication(), 62) + statusbarHeight;

            reconnectLoadingMarginTop.set(top);
        } else {
            reconnectLoadingMarginTop.set(0);
        }

        // Starts on the spinner row; after 60000 ms mShowCheckNetworkRunnable swaps to the
        // check-network row unless onCloseNetworkQuality removed it first.
        frameReconnectLoadingVisibility.set(View.VISIBLE);
        linearReconnectLoadingVisibility.set(View.VISIBLE);
        linearCheckNetWorkVisibility.set(View.GONE);

        // 1分钟后显示检查网络
        handler.postDelayed(mShowCheckNetworkRunnable, 60000);
    }

    /**
     * description: 有用户发布布局改变
     */
    public void onLocation(FrameLayout frameLocation, List<UserHub> userHubs) {
        int count = userHubs.size();
        // An empty list clears every hub view.
        if (userHubs.size() <= 0) {
            frameLocation.removeAllViews();
            return;
        }
        int childCount = frameLocation.getChildCount();
        // 删除或增加的数量
        int scannedCount = Math.abs(childCount - count);
        if (childCount > count) {
            frameLocation.removeViews(count, scannedCount);

            onUpdateUserHub(userHubs, frameLocation);
        } else {

            for (int i = 0; i < scannedCount; i++) {
                UserHubView view = new UserHubView(frameLocation.getContext());
                frameLocation.addView(view);
            }
            onUpdateUserHub(userHubs, frameLocation);
        }
    }

    private void onUpdateUserHub(List<UserHub> userHubs, FrameLayout frameLocation) {
        // After onLocation's adjustment the child count equals the list size, so get(i) stays in
        // range; each view gets the current renderer size.
        int childCount = frameLocation.getChildCount();
        for (int i = 0; i < childCount; i++) {
            UserHub hub = userHubs.get(i);
            UserHubView view = (UserHubView) frameLocation.getChildAt(i);
            if (configuration == Configuration.ORIENTATION_PORTRAIT) {
                view.onUpdateUserHub(hub, rendererWidth.get(), rendererHeight.get());
            } else {
                view.onUpdateUserHub(hub, rendererWidth.get(), rendererHeight.get());
            }
        }
    }

    /**
     * description: 已读消息
     */
    public void onReadMessage(String roomId) {
        // Marks the room's group conversation as read; both outcomes are ignored.
        getGroupConversation(roomId).setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }
}
