/*
 * Base screen for the app's activities: it sets screen parameters before creation, can register
 * itself with the application's activity stack, and, unless canDragBack returns false, wraps the
 * content view in a SwipeBackLayout so an edge swipe can drag the page away. During a swipe,
 * mSwipeListener draws the previous activity behind the page through a SwipeBackgroundView and
 * shifts it as the drag moves. When the drag completes, it removes the page from the stack and
 * picks the exit animation. All showTip overloads share one cached tip dialog, which onPause drops
 * if it is showing. Delayed tips run on a main-thread Handler that onDestroy empties. Orientation
 * requests made on API 26 or 27 while the window is translucent are held until the next
 * configuration change.
 */
package com.velrevex.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.qmuiteam.qmui.arch.Utils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velrevex.app.bean.VCallBack;
import com.velrevex.app.utils.Util;
import com.velrevex.app.view.SwipeBackLayout;
import com.velrevex.app.view.SwipeBackgroundView;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueDialog;
import com.velrevex.dialoglibrary.VenueTipDialog;

import java.lang.reflect.Field;
import java.util.Locale;

public class BaseActivity extends FragmentActivity {
    /**
     * Main-looper handler for the delayed tip dismissals; onDestroy clears its queue and then sets
     * it to null.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by addStack; when true, the back key and a completed swipe remove this page through
     * the application stack instead of the default back handling.
     */
    private boolean isAddStack = false;
    /**
     * One dialog shared by every showTip overload; while it is non-null a new call reuses it, so a
     * second message is not shown until a button press or onPause clears the field.
     */
    private VenueTipDialog mVenueTipDialog;

    /**
     * 第一步,执行该代码,通过setCustomDensity方法来设置屏幕的参数
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the screen parameters are in place before the superclass
        // creates or restores anything.
        Util.setCustomDensity(this, VenueApplication.getApplication());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // The platform's two-argument onCreate calls the one-argument version, which is the
        // override above, so on this path setCustomDensity runs a second time.
        Util.setCustomDensity(this, VenueApplication.getApplication());
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * 初始化
     */
    protected void init() {
        Window window = this.getWindow();
        // Stable plus fullscreen layout lets content extend under the status bar while the insets
        // stay constant; nothing in this class calls init, so subclasses must call it themselves.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        //版本5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * 添加到堆栈
     */
    public void addStack() {
        // The flag is set as the page is pushed, so from now on onKeyDown and the swipe listener
        // finish this page through the stack.
        isAddStack = true;
        VenueApplication.stack().pushActivity(this);
    }

    /**
     * 从堆栈删除
     */
    public void removeStack(FragmentActivity act) {
        // This is what onKeyDown and a completed swipe call for this activity.
        VenueApplication.stack().endActivity(act);
    }

    /**
     * 从堆栈中删除Join 页面
     */
    public void removeJoinStack(FragmentActivity act) {
        VenueApplication.stack().endJoinActivity(act);
    }

    /**
     * 回到首页
     */
    public void gotoStartPage() {
        VenueApplication.stack().gotoStartPage();
    }

    /**
     * 将除某页面之外的所有页面关闭
     */
    public void finishActivityExceptOne(Class<? extends FragmentActivity> reservePage, Class<? extends FragmentActivity> exception) {
        VenueApplication.stack().finishActivityExceptOne(reservePage, exception);
    }

    /**
     * 将除某页面之外的所有页面关闭
     */
    public void finishActivityExceptOne(Class<? extends FragmentActivity> reservePage) {
        VenueApplication.stack().finishActivityExceptOne(reservePage);
    }

    /**
     * 关闭所有页面
     */
    public void finishAllActivity() {
        VenueApplication.stack().finishAllActivity();
    }

    /**
     * 登出IM账户
     */
    public void onLogout() {
        // Logout is asynchronous; its result reaches only this callback, and a failure is just
        // logged with its code and message.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Debug.d("tag", String.format(Locale.CHINESE, "onLogout->%d---%s", i, s));
            }

            @Override
            public void onSuccess() {

            }
        });
        // These run straight after the logout request, without waiting for the IM callback, so
        // local logout happens even if the IM logout later fails.
        VenueApplication.onLogout();
        VenueApplication.stack().onLogout();
    }

    /**
     * 被踢下线
     */
    public void onForceOffline() {
    }

    /**
     * 自定义Toast
     */
    public void showToast(String txt) {
        // Both toast overloads pass 3000 as the duration.
        ToastDialog.makeText(this, txt, 3000);
    }

    public void showToast(String txt, View.OnClickListener onClickListener) {
        ToastDialog.makeText(this, txt, 3000, onClickListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //isAddStack为true表明该界面将Activity 加入了 堆栈管理
            if (isAddStack) {
                // For stack-managed pages the back key is always consumed; if canDragFinish
                // returns false, pressing back does nothing at all.
                if (canDragFinish()) {
                    removeStack(this);
                }
                // Returning true keeps the default back handling from finishing the activity, so
                // closing is left to the stack.
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 触摸屏幕操作
     */
    public void onTouch() {
    }

    //获取ViewDataBinding
    protected <T extends ViewDataBinding> T bind(int layoutId) {
        // With swipe-back disabled, the layout is bound the plain DataBinding way, with no
        // wrapper.
        if (!canDragBack()) {
            return DataBindingUtil.setContentView(this, layoutId);
        }

        // Otherwise the layout is inflated inside a SwipeBackLayout that consults mSwipeCallback
        // and uses the edge from dragBackEdge.
        swipeBackLayout = SwipeBackLayout.wrap(this, layoutId, dragBackEdge(), mSwipeCallback);
        // When translucentFull is true, content draws under the system bars; when it is false, the
        // content view fits itself to them.
        if (translucentFull()) {
            swipeBackLayout.getContentView().setFitsSystemWindows(false);
        } else {
            swipeBackLayout.getContentView().setFitsSystemWindows(true);
        }

        swipeBackLayout.setScrimColor(getResources().getColor(R.color.venueTransparent_01));
        mListenerRemover = swipeBackLayout.addSwipeListener(mSwipeListener);
        // super.setContentView is used so this class's own override does not wrap the
        // SwipeBackLayout a second time.
        super.setContentView(swipeBackLayout);
        // The binding is made on the inflated content view, not on the wrapper, so its root is the
        // caller's layout.
        return DataBindingUtil.bind(swipeBackLayout.getContentView());
    }

    //获取ViewModel
    protected <T extends ViewModel> T initViewModel(Class<T> modelClass) {
        // Scoped to this activity, so the same class yields the same ViewModel instance across
        // configuration changes.
        return ViewModelProviders.of(this).get(modelClass);
    }

    public static <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner owner) {
        // Streams converted with this are disposed when the owner reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Stays 0 if no status bar dimension is found.
        int result = 0;
        // One manufacturer, matched against the lower-cased Build.MANUFACTURER, gets a public
        // lookup of the resource by name; every other manufacturer goes through reflection.
        if (Build.MANUFACTURER.toLowerCase().equals("xiaomi")) {// 小米不同处理
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                // Reflection reads the status_bar_height id from the internal R$dimen class; any
                // exception is printed and 0 is returned.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int id = Integer.parseInt(field.get(obj).toString());
                if (id > 0) {
                    result = context.getResources().getDimensionPixelSize(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 判断网络类型是否可用
     */
    public boolean isConnectingToInternet() {
        // Uses the application context rather than this activity.
        ConnectivityManager connectivityManager = (ConnectivityManager) VenueApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return false;
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        if (info != null) {
            // Returns true at the first network in CONNECTED state; a null manager, a null array
            // or no connected entry gives false.
            for (NetworkInfo anInfo : info) {
                if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**********************自定义对话框*********************************/

    /**
     * 通用方法
     */
    public void showTip(String msg) {
        // A dialog is built only when none is cached; if one exists, msg is ignored and the cached
        // dialog is reused.
        if (mVenueTipDialog == null) {
            mVenueTipDialog = new VenueTipDialog.MessageDialogBuilder(BaseActivity.this)
                    .setTitle(getString(R.string.VenuePrompt))
                    .setMessage(msg)
                    .addAction(getString(R.string.VenueDetermine), (dialog, index) -> {
                        dialog.dismiss();
                        // Clearing the field lets the next showTip build a dialog with its own
                        // message.
                        mVenueTipDialog = null;
                    }).create();
        }

        // Shown only while the activity is not finishing; unlike the other overloads, a dialog
        // built here while finishing stays in the field, and later calls reuse it.
        if (!isFinishing() && mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog.show();
        }
    }

    public void showTip(String msg, VCallBack callBack) {
        if (mVenueTipDialog == null) {
            mVenueTipDialog = new VenueTipDialog.MessageDialogBuilder(BaseActivity.this)
                    .setTitle(getString(R.string.VenuePrompt))
                    .setMessage(msg)
                    .addAction(getString(R.string.VenueDetermine), (dialog, index) -> {
                        dialog.dismiss();
                        // callBack runs after the dialog is dismissed and before the field is
                        // cleared.
                        if (callBack != null) {
                            callBack.onCall();
                        }
                        mVenueTipDialog = null;
                    }).create();
        }

        if (!isFinishing() && mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog.show();
        } else if (mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog = null;
        }
    }


    public void showTip(String msg, String txtleft, String txtRight, VCallBack callBack) {
        if (mVenueTipDialog == null) {
            mVenueTipDialog = new VenueTipDialog.MessageDialogBuilder(BaseActivity.this)
                    .setTitle(getString(R.string.VenuePrompt))
                    .setMessage(msg)
                    .addAction(txtleft, (dialog, index) -> {
                        dialog.dismiss();
                        mVenueTipDialog = null;
                    }).addAction(txtRight, (dialog, index) -> {
                        dialog.dismiss();
                        if (callBack != null) {
                            callBack.onCall();
                        }
                        mVenueTipDialog = null;
                    }).create();
        }

        if (!isFinishing() && mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog.show();
        } else if (mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog = null;
        }
    }


    public void showTip(String msg, View.OnClickListener onClickListener) {
        if (mVenueTipDialog == null) {
            mVenueTipDialog = new VenueTipDialog.MessageDialogBuilder(BaseActivity.this)
                    .setTitle(getString(R.string.VenuePrompt))
                    .setMessage(msg)
                    .addAction(getString(R.string.VenueDetermine), (dialog, index) -> {
                        dialog.dismiss();
                        if (onClickListener != null) {
                            // The listener is called with a null view, so implementations must not
                            // use the argument.
                            onClickListener.onClick(null);
                        }
                        mVenueTipDialog = null;
                    }).create();
        }

        if (!isFinishing() && mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog.show();
        } else if (mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog = null;
        }
    }

    public void showTip(String msg, String txtleft, String txtRight, View.OnClickListener onClickListener) {
        if (mVenueTipDialog == null) {
            mVenueTipDialog = new VenueTipDialog.MessageDialogBuilder(BaseActivity.this)
                    .setTitle(getString(R.string.VenuePrompt))
                    .setMessage(msg)
                    .addAction(txtleft, (dialog, index) -> {
                        dialog.dismiss();
                        mVenueTipDialog = null;
                    }).addAction(txtRight, (dialog, index) -> {
                        dialog.dismiss();
                        if (onClickListener != null) {
                            onClickListener.onClick(null);
                        }
                        mVenueTipDialog = null;
                    }).create();
        }

        if (!isFinishing() && mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog.show();
        } else if (mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a showing dialog is dismissed and dropped; a cached dialog that is not showing is
        // kept.
        if (mVenueTipDialog != null && mVenueTipDialog.isShowing()) {
            mVenueTipDialog.dismiss();
            mVenueTipDialog = null;
        }
    }

    /**
     * 延迟自动关闭提示框
     */
    public void delayedFinishTip(String txt, View.OnClickListener onClickListener) {
        // Each call creates its own dialog, separate from the shared tip dialog, so several can
        // overlap.
        final VenueDialog qmuiTipDialog = new VenueDialog.Builder(this)
                .setTipWord(txt)
                .create();
        qmuiTipDialog.show();

        // After 2000 ms on the main thread the dialog is dismissed and then the listener runs with
        // a null view; onDestroy removes the task if the activity is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                qmuiTipDialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(null);
                }
            }
        }, 2000);
    }

    public void delayedFinishTip(String txt, long delayedMillis, View.OnClickListener onClickListener) {
        final VenueDialog qmuiTipDialog = new VenueDialog.Builder(this)
                .setTipWord(txt)
                .create();
        qmuiTipDialog.show();
        // Same as above but with a caller-chosen delay; even a delay of 0 is posted, so dismissal
        // waits for a later pass of the main loop.
        handler.postDelayed(() -> {
            qmuiTipDialog.dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(null);
            }
        }, delayedMillis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback keeps queued tip tasks from running after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Holds an orientation requested during the translucent conversion; the sentinel means none is
     * pending.
     */
    private int mPendingRequestedOrientation = NO_REQUESTED_ORIENTATION_SET;
    /**
     * Sentinel compared against mPendingRequestedOrientation to mark that no orientation is
     * waiting.
     */
    private static int NO_REQUESTED_ORIENTATION_SET = -100;

    /**
     * 用于需要横竖屏切换的页面，在切换横竖屏前需要调用此方法，将使其背后的activity变成透明时才进行横竖屏切换
     * <p>
     * This method should be called on a FullScreen Window before you are going to switch
     * Window between Portrait and LandScape.
     *
     * @see Build.VERSION#SDK_INT
     */
    public void convertToTranslucentCauseOrientationChanged() {
        // The flag is set after the conversion, so later setRequestedOrientation calls on API 26
        // or 27 are deferred.
        Utils.convertActivityToTranslucent(this);
        mConvertToTranslucentCauseOrientationChanged = true;
    }

    /**
     * True from convertToTranslucentCauseOrientationChanged until the next onConfigurationChanged.
     */
    private boolean mConvertToTranslucentCauseOrientationChanged = false;

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 or 27 with the flag set, the request is only stored. For example, a landscape
        // request there waits, while on API 28 it goes straight to super.
        if (mConvertToTranslucentCauseOrientationChanged && (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)) {
            Log.i("InnerBaseActivity", "setRequestedOrientation when activity is translucent");
            mPendingRequestedOrientation = requestedOrientation;
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The first configuration change after the conversion makes the window opaque again. It
        // then applies any held orientation through super, which skips the deferral check, and
        // resets the sentinel.
        if (mConvertToTranslucentCauseOrientationChanged) {
            mConvertToTranslucentCauseOrientationChanged = false;
            Utils.convertActivityFromTranslucent(this);
            if (mPendingRequestedOrientation != NO_REQUESTED_ORIENTATION_SET) {
                super.setRequestedOrientation(mPendingRequestedOrientation);
                mPendingRequestedOrientation = NO_REQUESTED_ORIENTATION_SET;
            }
        }
    }

    /**
     * Current wrapper, replaced each time bind or setContentView wraps new content.
     */
    private SwipeBackLayout swipeBackLayout;
    private SwipeBackLayout.ListenerRemover mListenerRemover;

    @Override
    public void setContentView(View view) {
        // Same rule as bind: without swipe-back, the view is set unchanged.
        if (!canDragBack()) {
            super.setContentView(view);
            return;
        }
        super.setContentView(newSwipeBackLayout(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        if (!canDragBack()) {
            super.setContentView(view, params);
            return;
        }
        // params are applied to the wrapper handed to super.
        super.setContentView(newSwipeBackLayout(view), params);
    }

    /**
     * fitsSystemWindows is set on the caller's view before wrapping, matching the rule in bind.
     */
    private View newSwipeBackLayout(View view) {
        if (translucentFull()) {
            view.setFitsSystemWindows(false);
        } else {
            view.setFitsSystemWindows(true);
        }
        swipeBackLayout = SwipeBackLayout.wrap(view, dragBackEdge(), mSwipeCallback);
        mListenerRemover = swipeBackLayout.addSwipeListener(mSwipeListener);
        return swipeBackLayout;
    }

    /*滑动返回的触发边缘*/
    protected int dragBackEdge() {
        // Passed to SwipeBackLayout.wrap as the edge flag in both bind and newSwipeBackLayout.
        return 1;
    }

    protected boolean translucentFull() {
        // The default false makes content views fit the system windows.
        return false;
    }

    protected boolean canDragBack() {
        // Read when content is set, and also answers mSwipeCallback.canSwipeBack for each gesture.
        return true;
    }

    protected boolean canDragFinish() {
        // Gates stack removal both on the back key and on a completed swipe.
        return true;
    }

    protected boolean restoreSubWindowWhenDragBack() {
        // Passed to SwipeBackgroundView.bind at each edge touch.
        return true;
    }

    protected int backViewInitOffset() {
        // Only the absolute value is used, so the sign does not matter; 0 leaves the background
        // unshifted.
        return 0;
    }

    /**
     * Hook called at every edge touch, right after onTouch.
     */
    protected void onDragStart() {

    }

    /**
     * True whenever the reported scroll state is non-zero.
     */
    private boolean mIsInSwipeBack = false;
    /**
     * Draws the previous activity behind this page during a swipe; it is created or reused at edge
     * touch and unbound when the drag is undone.
     */
    private SwipeBackgroundView mSwipeBackgroundView;

    private SwipeBackLayout.Callback mSwipeCallback = new SwipeBackLayout.Callback() {

        @Override
        public boolean canSwipeBack() {
            return canDragBack();
        }
    };

    private SwipeBackLayout.SwipeListener mSwipeListener = new SwipeBackLayout.SwipeListener() {
        @Override
        public void onScrollStateChange(int state, float scrollPercent) {
            Log.i("tag", "SwipeListener:onScrollStateChange: state = " + state + " ;scrollPercent = " + scrollPercent);
            mIsInSwipeBack = (state != 0);
            // State 0 ends a drag, and scrollPercent says how: 0 or less means it was undone, 1 or
            // more means it completed, and values in between do nothing here.
            if (state == 0 && mSwipeBackgroundView != null) {
                if (scrollPercent <= 0f) {
                    // 用户把刚出来的页面划回去了，背后的界面需要移除掉
                    mSwipeBackgroundView.unBind();
                    mSwipeBackgroundView = null;
                } else if (scrollPercent >= 1f) {
                    // 滑动成功
                    if (isAddStack && canDragFinish()) {
                        // Stack removal happens only for pages added with addStack whose
                        // canDragFinish is true.
                        removeStack(BaseActivity.this);
                    }

                    int animationId;
                    // 有子 Window 的情况下背后界面保持不动
                    if (mSwipeBackgroundView.hasChildWindow()) {
                        animationId = R.anim.swipe_back_exit_still;
                    } else {
                        animationId = R.anim.swipe_back_exit;
                    }
                    overridePendingTransition(R.anim.swipe_back_enter, animationId);
                }
            }
        }

        @Override
        public void onScroll(int edgeFlag, float scrollPercent) {
            if (mSwipeBackgroundView != null) {
                // Clamped to 0..1, the initial offset shrinks linearly. With backViewInitOffset
                // 120 and scrollPercent 0.25 the offset is 90, and a value of 1.3 clamps to 1,
                // giving 0.
                scrollPercent = Math.max(0, Math.min(1, scrollPercent));
                float offset = Math.abs(backViewInitOffset()) * (1 - scrollPercent);
                // 随着滑动，让背后的界面产生一点滚动
                SwipeBackLayout.offsetInScroll(mSwipeBackgroundView, edgeFlag, (int) offset);
            }
        }

        @Override
        public void onEdgeTouch(int edgeFlag) {
            Log.i("tag", "SwipeListener:onEdgeTouch: edgeFlag = " + edgeFlag);
            // 滑动开始的时候，创建一个模拟的生成背后的界面
            onTouch();
            onDragStart();
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            if (decorView != null) {
                // The previous activity as tracked by the QMUI swipe-back manager; the background
                // view is bound to it.
                Activity sourceActivity = QMUISwipeBackActivityManager.getInstance().getPenultimateActivity(BaseActivity.this);
                // A background view left at index 0 by an earlier swipe is reused instead of
                // adding another.
                if (decorView.getChildAt(0) instanceof SwipeBackgroundView) {
                    mSwipeBackgroundView = (SwipeBackgroundView) decorView.getChildAt(0);
                } else {
                    mSwipeBackgroundView = new SwipeBackgroundView(BaseActivity.this);
                    // Index 0 places it beneath the content in the decor view, at full size.
                    decorView.addView(mSwipeBackgroundView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                mSwipeBackgroundView.bind(sourceActivity, BaseActivity.this, restoreSubWindowWhenDragBack());
                // 让背后界面有个初始的偏移
                SwipeBackLayout.offsetInEdgeTouch(mSwipeBackgroundView, edgeFlag, Math.abs(backViewInitOffset()));
            }
        }

        @Override
        public void onScrollOverThreshold() {
            // Only logs; crossing the threshold triggers nothing else here.
            Log.i("tag", "SwipeListener:onEdgeTouch:onScrollOverThreshold");
        }
    };
}
