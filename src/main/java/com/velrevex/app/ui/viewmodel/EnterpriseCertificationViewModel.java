/*
 * Runs the company verification form. Bindable fields hold the company name, credit code,
 * registered address and uploaded licence image url, plus an agreement flag. onUploadImage
 * launches the licence capture; onActivityResult takes the captured path, and uploadImage sends it
 * through VerifiedModel and stores the returned url. onSubmitReview checks the agreement, then
 * saveOrUpdateUserAuth validates each field in order, submits the request, and passes removeStack
 * as the success message's callback.
 */
package com.velrevex.app.ui.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.Lifecycle;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.velrevex.app.bean.UserAuthReq;
import com.velrevex.app.ui.WebActivity;
import com.velrevex.app.ui.model.VerifiedModel;
import com.velrevex.certificatelibrary.CameraActivity;
import com.velrevex.certificatelibrary.CertificateUtils;
import com.velrevex.dialoglibrary.ToastDialog;

import java.io.File;
import java.util.ArrayList;

public class EnterpriseCertificationViewModel extends VBaseViewModel {
    /**
     * Agreement checkbox state; it starts checked and must be true for onSubmitReview to submit.
     */
    @Bindable
    private boolean checkVerfied;
    @Bindable
    private String companyName;
    @Bindable
    private String enterpriseCreditCode;
    @Bindable
    private String registeredAddress;
    @Bindable
    private String imageBusinessLicenseUrl;
    private final int CODE_CAMERA_POSITIVE_REQUEST = 500;
    private final int CODE_RESULT_POSITIVE_REQUEST = 600;
    private File positiveImage;
    private VerifiedModel mModel;

    public EnterpriseCertificationViewModel(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
        checkVerfied = true;
        mModel = new VerifiedModel(lifecycle);

        // Set again through the setter after the field assignment above, so bound views are
        // notified of the checked state.
        setCheckVerfied(true);
    }


    /**
     * 上传营业执照
     */
    public void onUploadImage(View view) {
        // Registration comes before the capture screen is launched; onActivityResult expects the
        // capture result to carry a request code of 3 or 4.
        registerActivityResultDelegation(getActivity(context));
        CertificateUtils.businessLicensePortrait(getActivity(context));
    }


    /**
     * 立即提交
     */
    public void onSubmitReview(View view) {
        // Nothing is validated or sent until the agreement is checked; a message is shown instead.
        if (!isCheckVerfied()) {
            mModel.showMessage(context,
                    "请同意示例云实名认证服务协议");
            return;
        }
        saveOrUpdateUserAuth();
    }

    public void onProtocol(View view) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "https://console.vendor.example/realname-agreement.html");
        intent.putExtra("title", "实名认证服务协议");
        startActivity(intent);
    }


    private void choseHeadImageFromCameraCapture(int code, File imageFile) {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        Permissions.check(context, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                startActivityForResult(mModel.choseHeadImageFromCameraCapture(EnterpriseCertificationViewModel.this.context, imageFile), code);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                ToastDialog.makeText(context, "相机权限被禁止后，实名认证将无法进行", 3000);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == CODE_CAMERA_POSITIVE_REQUEST) {
            uploadImage(mModel.compress(positiveImage.getAbsolutePath()), requestCode);
        } else {
            // For other request codes the capture type is read from the result data, and that
            // code, not the outer one, is passed on to uploadImage.
            int requestCode1 = CameraActivity.getRequestCode(data);
            // 3 and 4 are the business licence capture results
            if (requestCode1 != 4
                    && requestCode1 != 3) {
                return;
            }
            String result = CameraActivity.getResult(data);
            Log.e("certdebug","----------------------->>"+result);
            uploadImage(result, requestCode1);
        }
    }

    /**
     * A null or empty path does nothing. The request code is only checked in the callback: the
     * returned url is stored as the licence image only for codes 3 and 4, and an empty response
     * keeps the current url.
     */
    public void uploadImage(String path, final int requestCode) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mModel.uploadImage(context, path, new VValueCallBack<String>() {
            @Override
            public void onSuccess(String avatarReqsp) {
                Log.e("certdebug","------------------->>"+avatarReqsp);
                if (TextUtils.isEmpty(avatarReqsp)) {
                    return;
                }
                if (requestCode == 4
                        || requestCode == 3) {
                    setImageBusinessLicenseUrl(avatarReqsp);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Checks name, credit code, address and licence url in that order and stops at the first empty
     * one with its own message, so one problem is reported per submit. The credit code goes into
     * the request's license field and the image url into licenseImg.
     */
    public void saveOrUpdateUserAuth() {
        if (TextUtils.isEmpty(companyName)) {
            mModel.showMessage(context, "请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(enterpriseCreditCode)) {
            mModel.showMessage(context, "请输入18位企业信用代码");
            return;
        }
        if (TextUtils.isEmpty(registeredAddress)) {
            mModel.showMessage(context, "请输入营业执照注册地址");
            return;
        }
        if (TextUtils.isEmpty(imageBusinessLicenseUrl)) {
            mModel.showMessage(context, "请上传营业执照（正面）");
            return;
        }
        UserAuthReq userAuthReq = new UserAuthReq();
        userAuthReq.setType(2);

        userAuthReq.setCompanyName(companyName);
        userAuthReq.setLicense(enterpriseCreditCode);
        userAuthReq.setLicenseImg(imageBusinessLicenseUrl);
        userAuthReq.setAddress(registeredAddress);

        mModel.saveOrUpdateUserAuth(context
                , userAuthReq
                , new VCallBack() {
                    @Override
                    public void onSuccess() {
                        // removeStack is handed to showMessage as a view callback rather than
                        // called directly, so it runs only when that message invokes it.
                        mModel.showMessage(context, "提交成功", view -> removeStack());
                    }

                    @Override
                    public void onFailed() {

                    }
                });
    }

    public boolean isCheckVerfied() {
        return checkVerfied;
    }

    /**
     * Each setter stores the value before calling notifyPropertyChanged, so bound views and the
     * checks in saveOrUpdateUserAuth see the same state.
     */
    public void setCheckVerfied(boolean checkVerfied) {
        this.checkVerfied = checkVerfied;
        notifyPropertyChanged(6);
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        notifyPropertyChanged(7);
    }

    public String getEnterpriseCreditCode() {
        return enterpriseCreditCode;
    }

    public void setEnterpriseCreditCode(String enterpriseCreditCode) {
        this.enterpriseCreditCode = enterpriseCreditCode;
        notifyPropertyChanged(11);
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
        notifyPropertyChanged(27);
    }



    public String getImageBusinessLicenseUrl() {
        return imageBusinessLicenseUrl;
    }

    public void setImageBusinessLicenseUrl(String imageBusinessLicenseUrl) {
        this.imageBusinessLicenseUrl = imageBusinessLicenseUrl;
        notifyPropertyChanged(18);
    }
}
