/*
 * Startup screen that waits for the privacy agreement, then asks for storage and phone-state
 * permissions. It then queries the server version and either offers an update or moves on to the
 * home or entrance screen. Both onStart and the agree button start this chain, and
 * permissionRequested stops onStart from asking again until an install attempt clears it. Granted
 * or denied, the version check runs; a null reply, a matching version, an empty download URL or a
 * failed request all lead to onNextAtivity, which keeps the splash up for at least three seconds
 * from startTime. A downloaded APK path is held in a static field, so a later update prompt goes
 * straight to installing it.
 */
package com.velrevex.app.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.jakewharton.rxbinding3.view.RxView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.AppVersionReqsp;
import com.velrevex.app.databinding.ActivitySplashBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.ui.viewmodel.SplashViewModel;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;
import com.velrevex.updateversionlibrary.DownloadFileUtils;
import com.velrevex.updateversionlibrary.VersionDialog;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding mBinding;
    /**
     * Set when the permission request starts; onNextAtivity measures the minimum splash time from
     * this point.
     */
    private long startTime = 0;
    private Handler handler = new Handler();
    private static final int GET_UNKNOWN_APP_SOURCES = 333;

    private AppVersionReqsp appVersionReqsp;

    /**
     * Static, so it outlives this activity instance. Once it is set, showVersion skips the dialog
     * and installs at once.
     */
    private static String installApkPath;
    private VersionDialog tipDialog;
    /**
     * Keeps onStart from asking for permissions on every return to the screen. checkIsAndroidO
     * clears it, so the chain runs again after the user comes back from the installer.
     */
    private boolean permissionRequested = false;
    /**
     * Runs after a failed download: it reopens the update dialog and shows a short error toast.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showVersion(appVersionReqsp);
            ToastDialog.makeText(SplashActivity.this, getString(R.string.VenueUpdateVersionError), 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        // Keeps the screen awake while the splash waits for permissions and the version check.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // A launcher start on a task that already holds other activities finishes this copy, so
        // the existing task is shown and startup does not run again.
        if(!isTaskRoot()){
            Intent intent = getIntent();
            String action = intent.getAction();
            if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // Also finishes when the system only brought an existing task to the front.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
        mBinding = (ActivitySplashBinding) bind(R.layout.activity_splash);
        mBinding.setViewModel(initViewModel(SplashViewModel.class));
        mBinding.container.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Each link and button ignores repeat taps within one second.
        RxView.clicks(mBinding.txtExitApp).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                finish();
            }
        });
        RxView.clicks(mBinding.txtTermsService).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("url", "https://console.example/contract.html");
                intent.putExtra("title", "服务条款");
                startActivity(intent);
            }
        });
        RxView.clicks(mBinding.txtPrivacyPolicy).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                intent.putExtra("url", "https://console.example/privacy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        });

        // Accepting saves the consent, hides the agreement panel and starts the permission chain
        // at once. onStart starts it only when consent is already saved.
        RxView.clicks(mBinding.txtAgree).throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                VenueApplication.getUserInfo().setPrivacyPolicy(true);
                mBinding.privacyAuthority.setVisibility(View.GONE);
                startTime = System.currentTimeMillis();
                requestPermission();
            }
        });
        mBinding.imageView2.setImageResource(R.drawable.login_home_bg_icon);
        mBinding.imageView2.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears the permission handler and drops every pending post, so a delayed start or retry
        // queued earlier cannot open anything after destruction.
        permissionHandler = null;
        handler.removeCallbacksAndMessages(null);
        if (null != mBinding) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Without saved consent the agreement panel is shown and nothing else starts.
        if (!VenueApplication.getUserInfo().isPrivacyPolicy()) {
            mBinding.privacyAuthority.setVisibility(View.VISIBLE);
        } else if (!permissionRequested) {
            startTime = System.currentTimeMillis();
            requestPermission();
        }
    }


    private void requestPermission() {
        permissionRequested = true;
        String[] mPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};

        Permissions.Options options = new Permissions.Options()
                .setCreateNewTask(true)
                .setSettingsDialogTitle("提示")
                .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                .setRationaleDialogTitle("提示")
                .setSettingsText("前往开启权限");
        // The same error string serves as the rationale text here and as the denial toast.
        Permissions.check(this, mPermission, getString(R.string.VenuePermissionsError),
                options, permissionHandler);
    }

    /**
     * Granted or denied, startup goes on to the version check; a denial only adds a toast.
     */
    private PermissionHandler permissionHandler = new PermissionHandler() {
        @Override
        public void onGranted() {
            updateVersion();
        }

        @Override
        public void onDenied(Context context, ArrayList<String> deniedPermissions) {
            ToastDialog.makeText(SplashActivity.this, getString(R.string.VenuePermissionsError), 3000);
            updateVersion();
        }
    };

    /**
     * Keeps the splash up for at least 3000 ms after startTime. If 1200 ms have passed, the next
     * screen opens 1800 ms later; after 3000 ms it opens at once.
     */
    private void onNextAtivity() {
        long leftTime = (System.currentTimeMillis() - startTime);
        if (leftTime <= 3000) {
            long time = 3000 - leftTime;
            if (time < 0) {
                time = 1000;
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAvtivity();
                }
            }, time);
        } else {
            startAvtivity();
        }
    }

    /**
     * A saved token and user id together lead to the home screen; if either is missing, the
     * entrance screen opens. The splash finishes in both cases.
     */
    private void startAvtivity() {
        if (!TextUtils.isEmpty(VenueApplication.getUserInfo().getToken()) &&
                !TextUtils.isEmpty(VenueApplication.getUserInfo().getUserId())) {
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            startActivity(new Intent(this, EntranceActivity.class));
        }
        finish();
    }

    private void updateVersion() {
        // Both callbacks return early once the binding has been cleared, so a reply after
        // onDestroy opens no screen.
        VenueApi.getInstance().getAppVersion(new VelreVexCallback<AppVersionReqsp>() {
            @Override
            public void onSuccess(AppVersionReqsp appVersionReqsp) {
                if (mBinding == null) {
                    return;
                }
                SplashActivity.this.appVersionReqsp = appVersionReqsp;
                if (SplashActivity.this.appVersionReqsp == null) {
                    onNextAtivity();
                } else {
                    // No update prompt is shown when the reported version equals the hard-coded
                    // string or there is no download URL.
                    if ("2.1.8".equals(SplashActivity.this.appVersionReqsp.getVersion())
                            || TextUtils.isEmpty(SplashActivity.this.appVersionReqsp.getDownload())) {
                        onNextAtivity();
                    } else {
                        showVersion(SplashActivity.this.appVersionReqsp);
                    }
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable) {
                if (mBinding == null) {
                    return;
                }
                onNextAtivity();
            }
        });
    }

    /**
     * Returns while a dialog is already showing, so the retry runnable cannot stack a second
     * dialog.
     */
    private void showVersion(AppVersionReqsp appVersionReqsp) {
        if (tipDialog != null && tipDialog.isShowing()) {
            return;
        }
        //如果没有已经下载好的apk安装包
        if (TextUtils.isEmpty(installApkPath)) {
            tipDialog = new VersionDialog(SplashActivity.this);
            tipDialog.setVersion(appVersionReqsp.getVersion());
            String newStr = TextUtils.isEmpty(appVersionReqsp.getUpdateLog()) ? ""
                    : appVersionReqsp.getUpdateLog();
            tipDialog.setUpdateText(newStr);
            // The dialog downloads from this URL and reports the result to the listener below.
            tipDialog.setUpdateVersionListener(appVersionReqsp.getDownload(),
                    new DownloadFileUtils.OnDownloadListener() {
                        @Override
                        public void onDownloading(double v, long l, long l1) {

                        }

                        @Override
                        public void onDownloadSuccess(String path) {
                            tipDialog.dismiss();
                            // Saved before installing, so a later call to showVersion skips the
                            // download.
                            installApkPath = path; //保存下来的apk路径
                            Log.e("tag", "-----" + installApkPath);
                            checkIsAndroidO();

                        }

                        @Override
                        public void onDownloadFailed() {
                            tipDialog.dismiss();
                            // Posted through handler so onDestroy can remove it. It reopens this
                            // dialog, which gets past the showing check because tipDialog was just
                            // dismissed.
                            handler.post(runnable);
                        }
                    });
            tipDialog.show();
            //如果已经有下载好的版本
        } else {
            checkIsAndroidO();
        }
    }


    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed on this screen; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Clears permissionRequested so that coming back from the installer makes onStart run the
     * chain again. From API 24 the APK is shared through the app's FileProvider authority with a
     * temporary read grant, because file URIs can no longer be handed to other apps there. Older
     * versions get a plain file URI.
     */
    private void checkIsAndroidO() {
        permissionRequested = false;
        //自己本地的安装apk包
        if (Build.VERSION.SDK_INT >= 29) {
            File mFile = new File(installApkPath); //保存下来的apk路径
            Log.d("apk包大小=", String.valueOf(mFile.length()));
            if (Build.VERSION.SDK_INT >= 24) {
                Log.d("更新文件大小", String.valueOf(mFile.length()));
                Log.d("文件是否存在", String.valueOf(mFile.exists()));
                Uri apkUri = FileProvider.getUriForFile(this, "com.velrevex.app.file", mFile);
                Intent install = new Intent(Intent.ACTION_VIEW);
                //GRANT_READ_URI_PERMISSION是一个临时授权
                install.setAction(Intent.ACTION_INSTALL_PACKAGE);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                startActivity(install);
            } else {
                Intent mInstall = new Intent(Intent.ACTION_VIEW);
                mInstall.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
                startActivity(mInstall);
            }

        } else {
            File mFile = new File(installApkPath); //保存下来的apk路径
            Log.d("apk包大小=", String.valueOf(mFile.length()));
            if (Build.VERSION.SDK_INT >= 24) {
                Log.d("更新文件大小", String.valueOf(mFile.length()));
                Log.d("文件是否存在", String.valueOf(mFile.exists()));
                Uri apkUri = FileProvider.getUriForFile(this, "com.velrevex.app.file", mFile);
                Intent install = new Intent(Intent.ACTION_VIEW);
                //GRANT_READ_URI_PERMISSION是一个临时授权
                install.setAction(Intent.ACTION_INSTALL_PACKAGE);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.setDataAndType(apkUri,"application/vnd.android.package-archive");
                startActivity(install);
            } else {
                Intent mInstall = new Intent(Intent.ACTION_VIEW);
                mInstall.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
                startActivity(mInstall);
            }
        }

    }
}
