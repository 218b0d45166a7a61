/*
 * Collects a real-name verification form (name, ID number, address, and front and back ID card
 * images) and submits it through VerifiedModel. Images come back either from CertificateUtils
 * capture or from the system camera. onActivityResult takes the returned path, and uploadImage
 * sends it and stores the returned URL in the front or back field according to the request code.
 * Submitting first requires the agreement checkbox, then that every text field and both URLs are
 * non-empty, then sends a UserAuthReq and leaves the screen once the success prompt is
 * acknowledged. Setters notify data binding so the layout follows each change.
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

public class PersonalAuthenticationViewModel extends VBaseViewModel {

    /**
     * Request codes for the system-camera path; uploadImage also accepts the certificate library's
     * codes 1 and 2, so these must stay distinct from those.
     */
    private final int CODE_CAMERA_POSITIVE_REQUEST = 100;
    private final int CODE_CAMERA_NEGATIVE_REQUEST = 200;
    private final int CODE_RESULT_POSITIVE_REQUEST = 300;
    private final int CODE_RESULT_NEGATIVE_REQUEST = 400;
    /**
     * Handles prompts, compression, upload and the final submit; it is built with the same
     * lifecycle as this view model.
     */
    private final VerifiedModel mModel;
    /**
     * Bindable fields are read through their getters; each setter calls notifyPropertyChanged
     * after assigning so bound inputs and images refresh.
     */
    @Bindable
    private String actualName;
    @Bindable
    private String identificationNumber;
    @Bindable
    private String contactAddress;
    @Bindable
    private String imagePositiveUrl;
    @Bindable
    private String imageNegativeUrl;
    @Bindable
    private boolean checkVerfied = true;
    /**
     * Target files for the system-camera path; onActivityResult reads them for codes 100 and 200.
     */
    private File positiveImage;
    private File negativeImage;

    public PersonalAuthenticationViewModel(Context context, Lifecycle lifecycle) {
        super(context, lifecycle);
        mModel = new VerifiedModel(lifecycle);
        // Overrides the field's initial true, so the agreement starts unchecked and the unchecked
        // state is published to the layout.
        setCheckVerfied(false);
    }

    public void onSubmitReview(View view) {
        // The agreement check comes before the field checks, so an unchecked box is reported even
        // when the whole form is empty.
        if (!isCheckVerfied()) {
            mModel.showMessage(context, "请同意示例云实名认证服务协议");
            return;
        }
        saveOrUpdateUserAuth();
    }

    /**
     * 进入协议
     */
    public void onProtocol(View view) {
        // The agreement page address and title are fixed extras that WebActivity reads by the keys
        // "url" and "title".
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "https://console.meetapp.example/realname-agreement.html");
        intent.putExtra("title", "实名认证服务协议");
        startActivity(intent);
    }

    public void onUploadPositiveImage(View view) {
        // Registration happens before the capture screen is launched, and on the same Activity
        // that launches it.
        registerActivityResultDelegation(getActivity(context));
        CertificateUtils.frontIdCard(getActivity(context));
    }

    public void onUploadNegativeImage(View view) {
        registerActivityResultDelegation(getActivity(context));
        CertificateUtils.backIdCard(getActivity(context));
    }

    /**
     * 使用系统相机拍摄照片
     */
    private void choseHeadImageFromCameraCapture(final int requestCode, final File file) {
        String[] permissions = new String[]{Manifest.permission.CAMERA};

        Permissions.check(context, permissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // The intent is built by the model from the target file, so the photo lands where
                // onActivityResult later reads it.
                startActivityForResult(mModel.choseHeadImageFromCameraCapture(context, file), requestCode);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                super.onDenied(context, deniedPermissions);
                // Denial only shows a notice; nothing is launched and no retry is made.
                ToastDialog.makeText(context, "相机权限被禁止后，实名认证将无法进行", 3000);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK continues; cancellation and any other result code return without touching
        // the images.
        switch (resultCode) {
            case Activity.RESULT_OK:
                break;
            case Activity.RESULT_CANCELED:
            default:
                return;
        }
        // For 100 the front file is compressed and for 200 the back file, and the compressed path
        // is uploaded under the same code.
        if (requestCode == CODE_CAMERA_POSITIVE_REQUEST
                || requestCode == CODE_CAMERA_NEGATIVE_REQUEST) {
            File file = requestCode == CODE_CAMERA_POSITIVE_REQUEST ? positiveImage : negativeImage;
            uploadImage(mModel.compress(file.getAbsolutePath()), requestCode);
        } else {
            // Any other request code is treated as a certificate-library capture, and the side
            // comes from the returned data rather than from requestCode; for example, data
            // carrying 1 uploads under code 1 and fills imagePositiveUrl.
            int requestCode1 = CameraActivity.getRequestCode(data);
            // 1: 身份证正面，2: 身份证反面
            if (requestCode1 == 1 || requestCode1 == 2) {
                //得到身份证图片路径
                String idCard = CameraActivity.getResult(data);

                Log.e("lina","----------------------->>"+idCard);
                uploadImage(idCard,requestCode1);
            }
        }
    }

    /**
     * A null or empty path is ignored. The code picks the field the returned URL fills: 100 or 1
     * set the front, 200 or 2 set the back, and any other code uploads but stores nothing.
     */
    public void uploadImage(String filePath, int requestCode) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        mModel.uploadImage(context, filePath, new VValueCallBack<String>() {
            @Override
            public void onSuccess(String values) {
                Log.e("lina","------------------->>"+values);
                // An empty result is dropped, so a URL stored earlier is kept.
                if (TextUtils.isEmpty(values)){
                    return;
                }
                if (requestCode == CODE_CAMERA_POSITIVE_REQUEST) {
                    setImagePositiveUrl(values);
                } else if (requestCode == CODE_CAMERA_NEGATIVE_REQUEST) {
                    setImageNegativeUrl(values);
                }else if (requestCode == 1){
                    setImagePositiveUrl(values);
                }else if (requestCode == 2){
                    setImageNegativeUrl(values);
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }


    /**
     * 保存实名信息
     */
    public void saveOrUpdateUserAuth() {
        // Checks run in form order and stop at the first empty value, so only one prompt appears
        // per tap; for example, with the name filled and the ID empty, only the ID prompt shows.
        if (TextUtils.isEmpty(actualName)) {
            mModel.showMessage(context, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(identificationNumber)) {
            mModel.showMessage(context, "请输入18位身份证号码");
            return;
        }
        if (TextUtils.isEmpty(contactAddress)) {
            mModel.showMessage(context, "请输入您的详细地址");
            return;
        }
        if (TextUtils.isEmpty(imagePositiveUrl)) {
            mModel.showMessage(context, "请上传身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(imageNegativeUrl)) {
            mModel.showMessage(context, "请上传身份证反面面照片");
            return;
        }
        // Built only after all five values pass; cardImg takes the front URL and cardImg2 the
        // back.
        UserAuthReq req = new UserAuthReq();
        req.setType(1);
        req.setAddress(contactAddress);
        req.setRealName(actualName);
        req.setIdCard(identificationNumber);
        req.setCardImg(imagePositiveUrl);
        req.setCardImg2(imageNegativeUrl);
        mModel.saveOrUpdateUserAuth(context, req, new VCallBack() {
            @Override
            public void onSuccess() {
                // removeStack runs from the prompt's click listener, so the screen is left only
                // after the user acknowledges the success message.
                mModel.showMessage(context, "提交成功", view -> removeStack());
            }

            // On failure the form keeps its values, so it can be submitted again.
            @Override
            public void onFailed() {
            }
        });
    }


    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;

        // Notifies after the assignment, so a bound view reading the getter sees the new value.
        notifyPropertyChanged(2);
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
        notifyPropertyChanged(17);
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
        notifyPropertyChanged(8);
    }

    /**
     * 身份证正面照URL
     */
    public String getImagePositiveUrl() {
        return imagePositiveUrl;
    }

    public void setImagePositiveUrl(String imagePositiveUrl) {
        this.imagePositiveUrl = imagePositiveUrl;
        // Called from the upload callback, so the bound image follows once a URL comes back.
        notifyPropertyChanged(20);
    }

    /**
     * 身份证反面
     */
    public String getImageNegativeUrl() {
        return imageNegativeUrl;
    }

    public void setImageNegativeUrl(String imageNegativeUrl) {
        this.imageNegativeUrl = imageNegativeUrl;
        notifyPropertyChanged(19);
    }

    public boolean isCheckVerfied() {
        return checkVerfied;
    }

    public void setCheckVerfied(boolean checkVerfied) {
        this.checkVerfied = checkVerfied;

        // Also called from the constructor, so the initial false reaches the layout.
        notifyPropertyChanged(6);
    }
}
