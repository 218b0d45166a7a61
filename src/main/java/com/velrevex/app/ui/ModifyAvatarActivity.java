/*
 * Lets the user pick a new avatar from the camera or the gallery, crop it to a square, save it as
 * a PNG in the cache directory and upload it. A tap on the camera or picture entry first runs a
 * runtime-permission check, and its handler launches the matching picker. Each picker returns
 * through onActivityResult, which passes camera and gallery images to cropRawPhoto and the crop
 * result to setImageToHeadView. That method writes the bitmap, stores its path in iconPath and
 * calls upload. On success, upload updates the cached user info, pushes the new avatar URL to the
 * IM profile and closes the screen with RESULT_OK.
 */
package com.velrevex.app.ui;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jakewharton.rxbinding3.view.RxView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.AvatarReqsp;
import com.velrevex.app.databinding.ActivityModifyAvatarBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.utils.MediaPathUtil;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public class ModifyAvatarActivity extends BaseActivity {
    /**
     * Request codes tell the three startActivityForResult launches apart in onActivityResult, so
     * each must be unique within this activity.
     */
    private final int CODE_GALLERY_REQUEST = 100;
    private final int CODE_CAMERA_REQUEST = 200;
    private final int CODE_RESULT_REQUEST = 300;
    /**
     * Built in onCreate and passed to Permissions.check; the picker is launched only from their
     * onGranted, so no picker opens until the permission is granted.
     */
    private PermissionHandler permissionCameraHandler;
    private PermissionHandler permissionSDCardHandler;
    private ActivityModifyAvatarBinding mBinding;
    /**
     * Set just before the camera starts and read again in the CODE_CAMERA_REQUEST branch, because
     * the camera writes the photo into this file rather than returning it in the result.
     */
    private File tempFile;
    /**
     * Holds the path of the image being processed: first the gallery source file, then the saved
     * cropped PNG that upload sends.
     */
    private String  iconPath = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(ModifyAvatarActivity.this);
        StatusBarHelper.setStatusBarLightMode(ModifyAvatarActivity.this);
        super.onCreate(savedInstanceState);
        mBinding = (ActivityModifyAvatarBinding) bind(R.layout.activity_modify_avatar);
        // On denial the library's default onDenied runs first, then a toast is shown for 3000 ms,
        // and no picker is launched.
        permissionCameraHandler = new PermissionHandler() {
            @Override
            public void onGranted() {
                choseHeadImageFromCameraCapture();
            }
             @Override
             public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                 super.onDenied(context, deniedPermissions);
                 ToastDialog.makeText(ModifyAvatarActivity.this,"相机权限被禁止后，程序将无法运行",3000);
             }
        };
        permissionSDCardHandler = new PermissionHandler() {
            @Override
            public void onGranted() {
                choseHeadImageFromGallery();
            }
             @Override
             public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                 super.onDenied(context, deniedPermissions);
                 ToastDialog.makeText(ModifyAvatarActivity.this,"相机权限被禁止后，程序将无法运行",3000);
             }
        };

        // Tapping the backdrop container or the cancel text closes the screen; bindLifecycle ties
        // each click subscription to the activity lifecycle so it ends with the activity.
        RxView.clicks(mBinding.container).as(bindLifecycle(ModifyAvatarActivity.this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                removeStack(ModifyAvatarActivity.this);
            }
        });
        RxView.clicks(mBinding.txtCancle).as(bindLifecycle(ModifyAvatarActivity.this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                removeStack(ModifyAvatarActivity.this);
            }
        });
        // The camera and picture entries do not open pickers directly; they go through the
        // permission check and let the handlers decide.
        RxView.clicks(mBinding.txtCamera).as(bindLifecycle(ModifyAvatarActivity.this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                cameraPermission();
            }
        });
        RxView.clicks(mBinding.txtPic).as(bindLifecycle(ModifyAvatarActivity.this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                picPermission();
            }
        });
    }
    private void cameraPermission(){
        String[] cameras = {Manifest.permission.CAMERA};
        // The settings-dialog texts and setCreateNewTask(true) configure the dialog the library
        // shows when the permission has been permanently denied and the user must be sent to
        // system settings; no rationale text is passed.
        Permissions.Options options = new Permissions.Options()
                .setCreateNewTask(true)
                .setSettingsDialogTitle("提示")
                .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行").setRationaleDialogTitle("提示")
                .setSettingsText("前往开启权限");
        Permissions.check(this, cameras, null,options, permissionCameraHandler);
    }
    private void picPermission(){
        // Gallery access is gated on the external-storage write permission.
        String[] pics = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        Permissions.Options options = new Permissions.Options()
                .setCreateNewTask(true)
                .setSettingsDialogTitle("提示")
                .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行").setRationaleDialogTitle("提示")
                .setSettingsText("前往开启权限");
        Permissions.check(this, pics, null,options, permissionSDCardHandler);
    }
    private void choseHeadImageFromGallery() {
        Intent intentFromGallery = new Intent();
        // 设置文件类型
        intentFromGallery.setType("image/*");
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    private void choseHeadImageFromCameraCapture() {

        // The current time in milliseconds in the name gives each capture a fresh file in the
        // cache directory.
        tempFile = new File(CacheFileUtil.getAvailableCacheDir(),
                "avatar_" + System.currentTimeMillis() + ".png");
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The write grant lets the camera app write the photo into the FileProvider Uri.
            intentFromCapture.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(
                    this,
                    "com.velrevex.app.file",
                    tempFile);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        }else {
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }
        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both a cancel and any other non-OK result return early, so super.onActivityResult is
        // reached only for RESULT_OK.
        if (resultCode == Activity.RESULT_CANCELED){
            return;
        }
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case CODE_GALLERY_REQUEST:
                // requireNonNull throws NullPointerException if the picker returned no intent or
                // no Uri.
                Uri uri = Objects.requireNonNull(intent).getData();
                // A file Uri already carries a path and is re-wrapped in a FileProvider Uri on N
                // and later; any other scheme, such as content, is resolved to a file path by
                // MediaPathUtil and then wrapped the same way.
                if ("file".equalsIgnoreCase(Objects.requireNonNull(uri).getScheme())) {
                    iconPath = uri.getPath();
                    cropRawPhoto(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            ? FileProvider.getUriForFile(this, "com.velrevex.app.file", new File(iconPath))
                            : uri);
                } else {
                    iconPath = MediaPathUtil.getPath(this, uri);
                    Uri uri1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri1 = FileProvider.getUriForFile(this, "com.velrevex.app.file", new File(iconPath));

                    } else {
                        uri1 = Uri.fromFile(new File(iconPath));
                    }
                    cropRawPhoto(uri1);
                }
                break;
            // The camera result intent is not read; the photo is taken from tempFile, set before
            // launch.
            case CODE_CAMERA_REQUEST:
                Uri uri1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri1 = FileProvider.getUriForFile(this, "com.velrevex.app.file", tempFile);

                } else {
                    uri1 = Uri.fromFile(tempFile);
                }
                cropRawPhoto(uri1);
                break;
            // Because cropRawPhoto asks for return-data, the cropped bitmap arrives in this
            // intent's extras.
            case CODE_RESULT_REQUEST:
                if (intent != null) {
                    setImageToHeadView(intent);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);

    }

    public void cropRawPhoto(Uri uri) {
        // The crop is an implicit intent, so the extras below take effect only in a crop app that
        // understands them.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        //设置裁剪
        intent.putExtra("crop", "true");

        //裁剪宽高比
        intent.putExtra("aspectX", 1);
        // A 1:1 ratio with 250 by 250 output gives a square 250-pixel bitmap, and circleCrop asks
        // for a round crop frame.
        intent.putExtra("aspectY", 1);

        //裁剪输出宽高
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("circleCrop", true);
        //返回裁剪后的图片数据
        intent.putExtra("return-data", true);

        //临时添加读写权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The crop app needs these grants to open the FileProvider Uri passed as its data.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }
    /**
     * Writes the cropped bitmap from the "data" extra to a new cache PNG and uploads it. If the
     * bitmap is missing, a tip is shown and nothing is saved or uploaded.
     */
    private void setImageToHeadView(Intent intent) {
        // If there are no extras the method returns without a tip, and nothing is saved or
        // uploaded.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            if (photo == null) {
                showTip("头像保存失败");
                return;
            }
            File avatar = new File(CacheFileUtil.getAvailableCacheDir(),
                    "avatar_capt_" + System.currentTimeMillis() + ".png");
            // PNG is lossless, so the quality argument of 100 has no effect; try-with-resources
            // closes the stream again after the explicit close.
            try (FileOutputStream fileOutputStream = new FileOutputStream(avatar)) {
                Objects.requireNonNull(photo).compress(Bitmap.CompressFormat.PNG, 100,
                        fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                // iconPath moves to the saved file only after the write succeeds, so upload always
                // sends the cropped PNG and never the source image.
                iconPath = avatar.getAbsolutePath();
                upload();
            } catch (IOException e) {
                e.printStackTrace();
                showTip("头像保存失败");
            }
        }
    }

    public void upload(){
        // The progress dialog stays up for the whole request and is dismissed first in both
        // callbacks.
        final VenueProgressDialog dialog = new VenueProgressDialog(this);
        dialog.show();
        VenueApi.getInstance().updateAvatar(iconPath, new VelreVexCallback<AvatarReqsp>() {
            @Override
            public void onSuccess(AvatarReqsp resp) {
                dialog.dismiss();
                // The cached user info is updated before modifySelfProfile, because that method
                // reads the avatar URL back from it.
                VenueApplication.getUserInfo().setAvatar(resp.getUrl());
                modifySelfProfile();
                setResult(Activity.RESULT_OK);
                removeStack(ModifyAvatarActivity.this);
            }

            @Override
            public void onFailure(int err, Throwable exception) {
                dialog.dismiss();
                // A NetworkErrorException shows its own message and leaves the screen open; any
                // other failure shows the generic network error string and closes the screen when
                // the tip is clicked.
                if (exception instanceof NetworkErrorException){
                    showTip(exception.getMessage());
                    return;
                }
                showTip(getString(R.string.VenueNetworkError), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeStack(ModifyAvatarActivity.this);
                    }
                });
            }
        });
    }
    public void modifySelfProfile() {
        // Copies the cached avatar URL into the IM profile image field; an error is only logged
        // and does not affect the upload result.
        HashMap<String, Object> profileMap = new HashMap<>();
        //头像
        profileMap.put("Tag_Profile_IM_Image", VenueApplication.getUserInfo().getAvatar());
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Debug.d("TAG", String.format(Locale.CHINESE, "modifySelfProfile  ->%d----%s", code, desc));
            }

            @Override
            public void onSuccess() {
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The binding is released and nulled so the destroyed activity keeps no reference to its
        // views.
        if (mBinding != null){
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
