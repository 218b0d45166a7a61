package com.velrevex.app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxRadioGroup;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.OnFragmentInteractionListener;
import com.velrevex.app.bean.UserInfoResp;
import com.velrevex.app.bean.VCallBack;
import com.velrevex.app.databinding.ActivityMainBinding;
import com.velrevex.app.event.VIMEvent;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.service.VenueContactsService;
import com.velrevex.app.ui.fragment.BaseFragment;
import com.velrevex.app.ui.fragment.ContactPersonFragment;
import com.velrevex.app.ui.fragment.HomeFragment;
import com.velrevex.app.ui.fragment.MeetingFragment;
import com.velrevex.app.ui.fragment.MessageFragment;
import com.velrevex.app.ui.fragment.VideoFragment;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.ui.viewmodel.HomeViewModel;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.Util;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeActivity extends BaseActivity implements OnFragmentInteractionListener {

    private static final String TAG = "HomeActivity";
    private ActivityMainBinding mBinding;
    private HomeFragment mHomeFragment;
    private MessageFragment mMessageFragment;
    private MeetingFragment mMeetingFragment;
    private VideoFragment mVideoFragment;
    private ContactPersonFragment mContactPersonFragment;
    private final int PERMISS_CONTACT = 100;
    private Badge qBadgeView;
    private Badge qContactBadgeView;
    private BaseFragment currentFragment;
    private UserInfoResp mUserInfoResp;

    /**
     * Counts back presses inside the current 3-second window that starts at backTime. It is reset
     * to 1 whenever the window has lapsed.
     */
    private int index = 0;
    private long backTime = 0;

    private final String CONTACT = "Contact";

    private final String VIDEO = "video";

    private final String MEETING = "video";

    private final String MESSAGE = "message";

    private final String HOME = "home";

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        addStack();
        mBinding = (ActivityMainBinding) bind(R.layout.activity_main);
        mBinding.setViewModel(initViewModel(HomeViewModel.class));

        mHomeFragment = HomeFragment.newInstance();
        mMessageFragment = MessageFragment.newInstance();
        mMeetingFragment = MeetingFragment.newInstance();
        mVideoFragment = VideoFragment.newInstance();
        mContactPersonFragment = ContactPersonFragment.newInstance();
        initQBadgeView();
        // All five fragments are added once and only hidden or shown after that, so each keeps its
        // state across tab changes. Home must be the shown one, because currentFragment and the
        // checked radio both assume it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameContainer, mContactPersonFragment, CONTACT)
                .add(R.id.frameContainer, mVideoFragment, VIDEO)
                .add(R.id.frameContainer, mMeetingFragment, VIDEO)
                .add(R.id.frameContainer, mMessageFragment, MESSAGE)
                .add(R.id.frameContainer, mHomeFragment, HOME)
                .hide(mContactPersonFragment)
                .hide(mVideoFragment)
                .hide(mMeetingFragment)
                .hide(mMessageFragment)
                .show(mHomeFragment)
                .commit();
        currentFragment = mHomeFragment;
        mBinding.radioHome.setChecked(true);

        // RxRadioGroup emits the current selection on subscribe. radioHome is already checked and
        // currentFragment is already home, so that first emission hits the no-op in
        // replaceFragment.
        RxRadioGroup.checkedChanges(mBinding.radioGroup)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer checkedId) throws Exception {
                        // A RadioGroup reports -1 when no button is checked, and that case must
                        // not switch tabs.
                        if (checkedId == -1) {
                            return;
                        }
                        Debug.d(TAG, "checkedId->" + checkedId);
                        if (checkedId == R.id.radioHome) {
                            replaceFragment(mHomeFragment);
                        } else if (checkedId == R.id.radioMessage) {
                            replaceFragment(mMessageFragment);
                        } else if (checkedId == R.id.radioMeeting) {
                            replaceFragment(mMeetingFragment);
                        } else if (checkedId == R.id.radioVideo) {
                            replaceFragment(mVideoFragment);
                        } else if (checkedId == R.id.radioContactPerson) {
                            replaceFragment(mContactPersonFragment);
                        }
                    }
                });

        // throttleFirst keeps the first tap and drops any others in the next second, so a double
        // tap opens only one activity. The same applies to the handlers below.
        RxView.clicks(mBinding.linearAbout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivity(new Intent(HomeActivity.this, AboutActivity.class));
                    }
                });
        RxView.clicks(mBinding.linearSetting)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivity(new Intent(HomeActivity.this, UserSettingActivity.class));
                    }
                });
        RxView.clicks(mBinding.linearService)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivity(new Intent(HomeActivity.this, ManagementBackgroundActivity.class));
                    }
                });
        RxView.clicks(mBinding.linearContactUs)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        Uri uri = Uri.parse("https://www.meeting-provider.example/order/");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
        RxView.clicks(mBinding.relativeUserInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        Intent intent = new Intent(HomeActivity.this, UserInfoActivity.class);
                        startActivity(intent);
                    }
                });
        mBinding.drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        mBinding.drawerlayout.setScrimColor(getResources().getColor(R.color.venue_4c191f2a));
        mBinding.drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        FileLog.action("devtag","----getNetworkType-------------->>"+getNetworkType());

    }


    /**
     * 获取手机当前的网络类型
     * (0 unknown, 1 Wi-Fi, 100 + telephony network type for mobile)
     */
    public int getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return 0;
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null || !activeNetInfo.isAvailable()) {
            return 0;
        }
        NetworkInfo wiFiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wiFiNetInfo != null) {
            NetworkInfo.State state = wiFiNetInfo.getState();
            if (state != null) {
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    return 1;
                }
            }
        }
        // Mobile types are checked only after Wi-Fi was found neither connected nor connecting.
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return 0;
        }
        int networkType = telephonyManager.getNetworkType();
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return 101;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return 102;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return 103;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return 108;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return 109;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return 110;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return 104;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return 105;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return 106;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return 112;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return 107;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 111;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 113;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 114;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 115;
            default:
                return 0;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the drawer on stop so the activity comes back showing its content.
        mBinding.drawerlayout.closeDrawer(Gravity.LEFT);
    }

    private void replaceFragment(BaseFragment fragment) {
        // Reselecting the visible tab does nothing. This also absorbs the initial emission from
        // the radio-group subscription.
        if (fragment == currentFragment) {
            return;
        }
        if (mVideoFragment != null) {
            mVideoFragment.release();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .hide(currentFragment)
                .show(fragment)
                .commit();
        // This must track the fragment shown last, because the next switch hides whatever this
        // field holds.
        currentFragment = fragment;
    }

    @Override
    public void openDrawer() {
        mBinding.drawerlayout.openDrawer(Gravity.LEFT);
    }

    @Override
    public void gotoMeeting(boolean isCreateRoom) {
        // Checking the radio drives the tab switch through the radio-group subscription rather
        // than calling replaceFragment directly.
        mBinding.radioMeeting.setChecked(true);
        if (mMeetingFragment != null) {
            mMeetingFragment.gotoNewInteraction();
        }
        if (isCreateRoom) {
            // The toast stays up for 3000 ms, with one text after creating a room and another
            // after editing one.
            ToastDialog.makeText(this, "预约互动成功", 3000);
        } else {
            ToastDialog.makeText(this, "修改互动成功", 3000);
        }
    }

    @Override
    public void refreshRoom() {
        if (mHomeFragment != null) {
            mHomeFragment.refreshRoom();
        }
        if (mMeetingFragment != null) {
            mMeetingFragment.gotoNewInteraction();
        }
    }

    @Override
    public void refreshConversation() {
        if (mMessageFragment != null) {
            mMessageFragment.updateConversationList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is refreshed from the cached user info on every resume, which picks up edits
        // made in other screens.
        mBinding.txtTitle.setText(VenueApplication.getUserInfo().getNickName());
        GlideUtils.updateAvatar(mBinding.imageAvatar, mBinding.txtAvatar, VenueApplication.getUserInfo().getNickName(), VenueApplication.getUserInfo().getAvatar());

        getPendencyList();

        // Passing null refreshes the cache with no follow-up action.
        updateUserInfo(null);
    }

    private void getPendencyList() {
        TIMFriendPendencyRequest request = new TIMFriendPendencyRequest();
        request.setNumPerPage(300);
        request.setTimestamp(0);
        request.setTimPendencyGetType(1);
        // The callbacks can arrive after onDestroy has nulled the badges, so both paths check for
        // null. An error clears the contact badge rather than leaving an old count.
        TIMFriendshipManager.getInstance().getPendencyList(request, new TIMValueCallBack<TIMFriendPendencyResponse>() {

            @Override
            public void onError(int code, String desc) {
                if (qContactBadgeView != null) {
                    qContactBadgeView.setBadgeNumber(0);
                }
            }

            @Override
            public void onSuccess(TIMFriendPendencyResponse timFriendPendencyResponse) {
                if (qContactBadgeView != null) {
                    // The SDK count is narrowed to int for the badge.
                    qContactBadgeView.setBadgeNumber((int) timFriendPendencyResponse.getUnreadCnt());
                }
            }
        });
    }

    private void initQBadgeView() {
        qBadgeView = new QBadgeView(this)
                .bindTarget(mBinding.viewMessage)
                .setBadgeNumber(0);
        qBadgeView.setBadgeTextSize(10, true);
        qBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        qBadgeView.setGravityOffset(18, 0, true);
        qBadgeView.setBadgeBackgroundColor(Color.parseColor("#FF0000"));
        qBadgeView.stroke(Color.parseColor("#FFFFFF"), 1.5f, true);
        qBadgeView.setShowShadow(false);
        qContactBadgeView = new QBadgeView(this)
                .bindTarget(mBinding.viewContact)
                .setBadgeNumber(0);
        qContactBadgeView.setBadgeTextSize(10, true);
        qContactBadgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        qContactBadgeView.setGravityOffset(18, 0, true);
        qContactBadgeView.setBadgeBackgroundColor(Color.parseColor("#FF0000"));
        qContactBadgeView.stroke(Color.parseColor("#FFFFFF"), 1.5f, true);
        qContactBadgeView.setShowShadow(false);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The video tab gets the first chance at the back key. If its fragment reports the
                // key as handled, the exit countdown is neither started nor advanced.
                if (mBinding.radioVideo.isChecked()) {
                    if (mVideoFragment.onKeyDown()) {
                        return true;
                    }
                }
                // Two back presses within 3000 ms exit the app. For example, a press at t=0 shows
                // the toast and sets index to 1, and a press at t=2000 calls finishAllActivity().
                // A second press at t=4000 falls outside the window and shows the toast again. The
                // key is always consumed, so the default back handling never runs.
                if (System.currentTimeMillis() - backTime < 3000) {
                    if (index >= 1) {
                        finishAllActivity();
                    }
                    backTime = System.currentTimeMillis();
                    ++index;
                    return true;
                } else {
                    Toast.makeText(this, "再按一次退出～", Toast.LENGTH_SHORT).show();
                    backTime = System.currentTimeMillis();
                    index = 1;
                    return true;
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister before the binding is cleared, so no main-thread event can reach fragments or
        // views after teardown. This pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        if (mBinding != null) {
            mBinding.unbind();
        }
        // The null badges disable later SDK callbacks that check them.
        qBadgeView = null;
        qContactBadgeView = null;
        mBinding = null;
        super.onDestroy();
    }

    @Override
    public void onTipDialog(String msg) {
        showTip(msg);
    }

    @Override
    public void onTipDialog(String msg, VCallBack callBack) {
        showTip(msg, "取消", "确定", callBack);
    }

    @Override
    public void onDelayedFinishTip(String msg) {

    }

    @Override
    public void onQueryVerified(VCallBack callBack) {
        updateUserInfo(callBack);
    }

    @Override
    public void onUnreadMessagesCount(int message) {
        qBadgeView.setBadgeNumber(message);
    }

    @Override
    public void onUnreadCnt(int unreadCnt) {
        if (qContactBadgeView != null) {
            qContactBadgeView.setBadgeNumber(unreadCnt);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIMEvent.VForceOfflineEvent event) {
        if (event == null) {
            return;
        }
        // A forced offline is left alone while a LiveActivity is on top of the stack. Otherwise a
        // tip is shown first, and the logout runs when it finishes.
        if (VenueApplication.stack().onPickTop() instanceof LiveActivity) {
            Debug.e(TAG, "正在直播中，首页不处理退出登录操作");
            return;
        }
        delayedFinishTip(getString(R.string.VenueAccountLoginOnOtherDevices), tv -> onLogout());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIMEvent.VDisconnected event) {
        if (event == null) {
            return;
        }
        // Disconnect events are forwarded only if Util reports no internet, so a brief IM drop
        // with the network still up is ignored.
        if (Util.isConnectingToInternet()) {
            return;
        }
        if (mHomeFragment != null) {
            mHomeFragment.onNetWorkDisconnected();
        }
        if (mMeetingFragment != null) {
            mMeetingFragment.onNetWorkDisconnected();
        }
        if (mMessageFragment != null) {
            mMessageFragment.onNetWorkDisconnected();
        }
        if (mVideoFragment != null) {
            mVideoFragment.onNetWorkDisconnected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIMEvent.VConnected event) {
        if (event == null) {
            return;
        }
        // Reconnecting reloads the friend pendency count before the fragments are told, because
        // the contact badge may be stale.
        getPendencyList();
        if (mHomeFragment != null) {
            mHomeFragment.onNetWorkConnected();
        }
        if (mMeetingFragment != null) {
            mMeetingFragment.onNetWorkConnected();
        }
        if (mMessageFragment != null) {
            mMessageFragment.onNetWorkConnected();
        }
        if (mVideoFragment != null) {
            mVideoFragment.onNetWorkConnected();
        }
    }


    @SuppressLint("CheckResult")
    private void queryContacts() {
        String[] permissions = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE};
        Permissions.Options options = new Permissions.Options();
        options.setCreateNewTask(true);
        options.setSettingsDialogTitle("提示");
        options.setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行");
        options.setRationaleDialogTitle("提示");
        options.setSettingsText("前往开启权限");
        // The address-book sync starts only once both permissions are granted. A refusal simply
        // ends the flow here.
        Permissions.check(this, permissions, null, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                onSyncAddressBook();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void onSyncAddressBook() {
        startService(new Intent(HomeActivity.this, VenueContactsService.class));
    }

    /**
     * Returns without calling callBack when the cached mobile or user id is empty, and onFailure
     * ignores callBack too. Callers therefore cannot rely on callBack ever running.
     */
    private void updateUserInfo(VCallBack callBack) {
        if (TextUtils.isEmpty(VenueApplication.getUserInfo().getMobile())) {
            return;
        }
        if (TextUtils.isEmpty(VenueApplication.getUserInfo().getUserId())) {
            return;
        }
        VenueApi.getInstance().getInfo(new VelreVexCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp userInfoResp) {
                // Overwrites the cached user info on the main profile. The header is filled from
                // that cache in onResume, so it shows these values on a later resume.
                mUserInfoResp = userInfoResp;
                VenueApplication.getUserInfo().setMobile(userInfoResp.getMobile());
                VenueApplication.getUserInfo().setNickName(userInfoResp.getNickName());
                // The response id is stored in string form, because the cache holds user ids as
                // strings.
                VenueApplication.getUserInfo().setUserId(String.valueOf(userInfoResp.getUserId()));
                VenueApplication.getUserInfo().setAvatar(userInfoResp.getAvatar());
                VenueApplication.getUserInfo().setCompanyName(userInfoResp.getCompanyName());
                VenueApplication.getUserInfo().setEmail(userInfoResp.getEmail());
                VenueApplication.getUserInfo().setSex(userInfoResp.getSex() + 1);
                VenueApplication.getUserInfo().setAddress(userInfoResp.getLocation());
                VenueApplication.getUserInfo().setAuthMsg(userInfoResp.getAuthMsg());
                VenueApplication.getUserInfo().setAuthType(userInfoResp.getAuthType());
                VenueApplication.getUserInfo().setIsAuth(userInfoResp.getIsAuth());
                if (callBack != null) {
                    callBack.onCall();
                }
            }

            @Override
            public void onFailure(int errCode, Throwable throwable) {
            }
        });
    }
}
