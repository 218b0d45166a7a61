/*
 * Keeps a portrait and a landscape ControllerFragment in one container, with only one shown. Most
 * room events go to both, so whichever fragment becomes visible is already up to date; chat
 * history, unread count and mute differ. init must run first, and until then most forwarders
 * return early because the fragment fields are null. On rotation the outgoing fragment is paused,
 * the visible one is swapped by a hide/show transaction, and the incoming one is resumed. release
 * tears both down and drops every reference; the FragmentManager is held only weakly.
 */
package com.velrevex.app.ui.interactive;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.RoomInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class Controller {
    private RoomInfo mRoomInfo;

    private PortraitFragment mPortraitFragment;
    private LandscapeFragment mLandscapeFragment;
    /**
     * Whichever fragment is currently shown; replaceFragment uses it to know which one to hide.
     */
    private ControllerFragment mCurrentFragment;

    /**
     * Weak so the controller does not keep the manager alive; get() can return null, which release
     * checks for.
     */
    private final WeakReference<FragmentManager> mFragmentManager;

    public Controller(FragmentManager fragmentManager, RoomInfo roomInfo) {
        mRoomInfo = roomInfo;
        mFragmentManager = new WeakReference<>(fragmentManager);
    }

    public void init(int liveContainer) {
        // 初始化横竖屏两个fragment
        mPortraitFragment = ControllerFragment.newPortraitInstance(mRoomInfo);
        mLandscapeFragment = ControllerFragment.newLandscapeInstance(mRoomInfo);
        // Both are added at once with landscape hidden, so both views exist and receive forwarded
        // updates from the start.
        mFragmentManager.get().beginTransaction()
                .add(liveContainer, mLandscapeFragment)
                .add(liveContainer, mPortraitFragment)
                .hide(mLandscapeFragment).show(mPortraitFragment)
                .commit();
        // Matches the transaction above: portrait is the one shown after init.
        mCurrentFragment = mPortraitFragment;
    }

    public void onConfigurationChanged(int orientation) {
        // 根据横竖屏切换Fragment
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        // Any value other than portrait, including undefined, takes the landscape branch.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 切换竖屏
            mLandscapeFragment.pause();
            replaceFragment(mPortraitFragment);
            // resume runs after the swap so the fragment re-reads screen size in the new
            // orientation.
            mPortraitFragment.resume();
        } else {
            // 切换横屏
            mPortraitFragment.pause();
            replaceFragment(mLandscapeFragment);
            mLandscapeFragment.resume();
        }
    }

    private void replaceFragment(ControllerFragment fragment) {
        // Repeated events for the same orientation skip a redundant transaction.
        if (fragment == mCurrentFragment) {
            return;
        }
        mFragmentManager.get().beginTransaction()
                .hide(mCurrentFragment)
                .show(fragment)
                .commit();
        mCurrentFragment = fragment;
    }

    public void requestHistroyMessage() {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        // Each fragment issues its own request for page 0, so this triggers two history loads.
        mPortraitFragment.getHistroyMessage(0);
        mLandscapeFragment.getHistroyMessage(0);
    }

    public void onNewMessage(List<ChatMessageResp> chatMessageList, long unreadMessageNum) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        // false marks these as live messages, and -1 stands in for a page number since they are
        // not a history page.
        mPortraitFragment.onRefreshAdapter(chatMessageList, false, -1);
        mLandscapeFragment.onRefreshAdapter(chatMessageList, false, -1);
        // Only the landscape fragment receives the unread count.
        mLandscapeFragment.onUnreadMessageNum(unreadMessageNum);
    }

    public void onResetUnreadMessageNum() {
        if (mLandscapeFragment == null) {
            return;
        }
        mLandscapeFragment.onUnreadMessageNum(0);
    }

    public void showWelcomeMessage(ChatMessageResp chatMessageResp) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.showWelcomeMessage(chatMessageResp);
        mLandscapeFragment.showWelcomeMessage(chatMessageResp);
    }

    public void onEnableAudio(boolean isOpen) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.onEnableAudio(isOpen);
        mLandscapeFragment.onEnableAudio(isOpen);
    }

    public void onEnableVideo(boolean isOpen) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.onEnableVideo(isOpen);
        mLandscapeFragment.onEnableVideo(isOpen);
    }

    public void onLive(boolean isOpen) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.onLive(isOpen);
        mLandscapeFragment.onLive(isOpen);
    }


    public void onLayoutInfo(LayoutEntity entity) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.onLayoutInfo(entity);
        mLandscapeFragment.onLayoutInfo(entity);
    }

    public void onLocation(OnLocationEntity locationEntity) {
        // Checked one by one, unlike the other forwarders, so a single existing fragment still
        // gets the location.
        if (mPortraitFragment != null) {
            mPortraitFragment.onLocation(locationEntity);
        }
        if (mLandscapeFragment != null) {
            mLandscapeFragment.onLocation(locationEntity);
        }
    }

    public void onShareScreen(boolean isScreenshot) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.onShareScreen(isScreenshot);
        mLandscapeFragment.onShareScreen(isScreenshot);
    }

    public void setChronometer(String time) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.setChronometer(time);
        mLandscapeFragment.setChronometer(time);
    }

    public void onNetWorkStats(NetWorkStats netWorkStats) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.onNetWorkStats(netWorkStats);
        mLandscapeFragment.onNetWorkStats(netWorkStats);
    }

    public void onAudioLevel(int volumn) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.onAudioLevel(volumn);
        mLandscapeFragment.onAudioLevel(volumn);
    }

    public void onChangeLayout(int currentLayout) {
        if (mPortraitFragment == null || mLandscapeFragment == null) {
            return;
        }
        mPortraitFragment.onChangeLayout(currentLayout);
        mLandscapeFragment.onChangeLayout(currentLayout);
    }

    public void onMute(boolean isOpen) {
        // Mute is forwarded to the landscape fragment only.
        if (mLandscapeFragment == null) {
            return;
        }
        mLandscapeFragment.onMute(isOpen);
    }

    public void release() {
        if (mPortraitFragment != null) {
            mPortraitFragment.release();
        }
        if (mLandscapeFragment != null) {
            mLandscapeFragment.release();
        }
        // With the manager gone, only references are dropped; no transaction is attempted.
        if (mFragmentManager.get() == null) {
            mPortraitFragment = null;
            mLandscapeFragment = null;
            mCurrentFragment = null;
            mRoomInfo = null;
            return;
        }
        // A transaction on a destroyed manager or after state is saved cannot be committed
        // normally, so the fragments are released but left in place.
        if (mFragmentManager.get().isDestroyed() || mFragmentManager.get().isStateSaved()) {
            mPortraitFragment = null;
            mLandscapeFragment = null;
            mCurrentFragment = null;
            mRoomInfo = null;
            return;
        }
        // Detach then remove both fragments; commitAllowingStateLoss accepts losing this change if
        // state is saved afterwards.
        mFragmentManager.get().beginTransaction()
                .detach(mPortraitFragment)
                .detach(mLandscapeFragment)
                .remove(mLandscapeFragment)
                .remove(mPortraitFragment)
                .commitAllowingStateLoss();
        // Clearing makes later get() calls return null, so a second release takes the early path.
        mFragmentManager.clear();
        mPortraitFragment = null;
        mLandscapeFragment = null;
        mCurrentFragment = null;
        mRoomInfo = null;
    }
}
