/*
 * Backs the verification screen. It builds the personal and enterprise tabs, creates a camera
 * intent, saves a captured bitmap to the cache directory, re-encodes an image file as JPEG, and
 * uploads images or submits authentication data. The network methods share one sequence: show
 * loading, call the API, ignore the result if destroyed, otherwise close loading and notify the
 * optional callback, showing a message on failure. The file methods return a cache path, or null
 * on an IO failure.
 */
package com.velrevex.app.ui.model;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.velrevex.app.R;
import com.velrevex.app.bean.UserAuthReq;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.ui.fragment.EnterpriseCertificationFragment;
import com.velrevex.app.ui.fragment.PersonalAuthenticationFragment;
import com.velrevex.app.ui.viewmodel.VBaseModel;
import com.velrevex.app.ui.viewmodel.VCallBack;
import com.velrevex.app.ui.viewmodel.VValueCallBack;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.sdk.webapi.VelreVexCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VerifiedModel extends VBaseModel {

    public VerifiedModel(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * 获取界面
     *
     * @return List<Fragment>
     */
    public List<Fragment> getFragments() {
        // Tab order: personal authentication at index 0, enterprise certification at index 1.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PersonalAuthenticationFragment.newInstance());
        fragments.add(EnterpriseCertificationFragment.newInstance());
        return fragments;
    }

    /**
     * 拍照
     *
     * @param context context
     * @param PHOTO_FILE PHOTO_FILE
     * @return 拍照intent
     */
    public Intent choseHeadImageFromCameraCapture(Context context, File PHOTO_FILE) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uriForFile = FileProvider.getUriForFile(context, "com.velrevex.app.file", PHOTO_FILE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(PHOTO_FILE));
        }
        return intent;
    }

    /**
     * 保存文件
     * @param data 拍照返回的数据
     *
     * @return 保存的图片路径
     */
    public String savePath(Intent data) {
        // Returns null when the result intent carries no extras; otherwise the bitmap is read from
        // the "data" extra.
        Bundle extras = data.getExtras();
        if (null == extras) return null;
        Bitmap bitmap = extras.getParcelable("data");
        // The current time in milliseconds makes each capture's name distinct, for example
        // verified_capt_<millis>.png.
        File file = new File(CacheFileUtil.getAvailableCacheDir(), "verified_capt_" + System.currentTimeMillis() + ".png");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // A missing bitmap throws NullPointerException, which the IOException handler does not
            // catch, so it reaches the caller.
            Objects.requireNonNull(bitmap).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            // Closing again in the finally block has no further effect on an already closed
            // stream.
            fileOutputStream.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 上传图片
     *
     * @param context context
     * @param path path
     * @param callBack callBack
     */
    public void uploadImage(Context context, String path, VValueCallBack<String> callBack) {
        // On success the callback receives the string returned by the upload API.
        showLoading(context);
        VenueApi.getInstance().uploadImg(path, new VelreVexCallback<String>() {
            @Override
            public void onSuccess(String resp) {
                if (isDestroyed()) return;
                closeLoading();
                if (null == callBack) return;
                callBack.onSuccess(resp);
            }

            @Override
            public void onFailure(int code, Throwable cause) {
                if (isDestroyed()) return;
                closeLoading();
                showMessage(context, cause instanceof NetworkErrorException ? cause.getMessage() : context.getString(R.string.VenueNetworkError));
                if (null == callBack) return;
                callBack.onFailed();
            }
        });
    }


    /**
     * 保存或更新个人/企业认证信息
     *
     * @param context context
     * @param req     req
     * @param callBack  callBack
     */
    public void saveOrUpdateUserAuth(Context context, UserAuthReq req, VCallBack callBack) {
        showLoading(context);
        // The API reports success with no value, so the callback takes no argument.
        VenueApi.getInstance().saveOrUpdateUserAuth(req, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void resp) {
                if (isDestroyed()) return;
                closeLoading();
                if (null == callBack) return;
                callBack.onSuccess();
            }

            @Override
            public void onFailure(int code, Throwable cause) {
                if (isDestroyed()) return;
                closeLoading();
                showMessage(context, cause instanceof NetworkErrorException ? cause.getMessage() : context.getString(R.string.VenueNetworkError));
                if (null == callBack) return;
                callBack.onFailed();
            }
        });
    }


    /**
     * 压缩图片
     *
     * @param inpath inpath
     * @return 压缩后位置路径
     */
    public String compress(String inpath) {
        File f = new File(inpath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only reads the image bounds into options. With inSampleSize 1, the
        // second decode loads the full-resolution bitmap, which is then written as JPEG at quality
        // 100, so the image is re-encoded but not downscaled.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath(), options);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // If the file cannot be decoded, decodeFile returns null and this call throws
        // NullPointerException, which is not caught here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        try {
            File file = new File(CacheFileUtil.getAvailableCacheDir(), System.currentTimeMillis() + "_resultImg.jpg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.flush();
            } finally {
                // The inner finally closes the stream even if the write fails; that IOException is
                // then caught below and null is returned.
                fileOutputStream.close();
            }
            String absolutePath = file.getAbsolutePath();
            return absolutePath;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
