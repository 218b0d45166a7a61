/*
 * Drives the verification-details screen from the user's isAuth status. The constructor hides the
 * bottom container, and onStart picks which panel to show. For status 2, onStart also fetches the
 * verification record through VerifiedDetailsModel and fills either the enterprise or the personal
 * fields. Each property is a bound field whose setter stores the value and calls
 * notifyPropertyChanged, so views refresh; the visibility fields hold View constants. userInfoResp
 * is read in onStart, so it must be non-null by then, and onRecertification opens VerifiedActivity
 * to resubmit.
 */
package com.velrevex.app.ui.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.lifecycle.Lifecycle;

import com.velrevex.app.bean.UserAuthResp;
import com.velrevex.app.bean.UserInfoResp;
import com.velrevex.app.ui.VerifiedActivity;
import com.velrevex.app.ui.model.VerifiedDetailsModel;
import com.velrevex.app.utils.Util;

/**
 * 认证详情的viewModel
 */
public class VerifiedDetailsViewModel extends VBaseViewModel{
    /**
     * Loads the authenticated user's verification record; it is built with the same lifecycle that
     * is handed to the base class.
     */
    private VerifiedDetailsModel mModel;

    /**
     * Keeps the status object for onStart to read; nothing is requested here.
     */
    public VerifiedDetailsViewModel(Context context, Lifecycle lifecycle, UserInfoResp userInfoResp) {
        super(context, lifecycle);
        this.userInfoResp=userInfoResp;
        mModel=new VerifiedDetailsModel(lifecycle);
        // The container starts hidden, so nothing shows until onStart chooses a state. An isAuth
        // value other than 0 to 3 matches no branch and leaves it hidden.
        setFrameContainerVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each branch sets every panel explicitly, so only one of success, under-review or failure
        // is visible afterwards. For status 2 the success panel is shown at once; queryData's
        // success callback then hides it and shows it again with the enterprise or personal
        // section filled.
        if (userInfoResp.getIsAuth()==2){
            // 审核成功
            setFrameContainerVisibility(View.VISIBLE);
            setLinearVerifiedSusscesVisibility(View.VISIBLE);
            setFrameUnderReviewVisibility(View.GONE);
            setFrameAuditFailureVisibility(View.GONE);
            // 去请求数据
            queryData();
        }else if (userInfoResp.getIsAuth()==3){
            // 审核失败
            setFrameContainerVisibility(View.VISIBLE);
            setLinearVerifiedSusscesVisibility(View.GONE);
            setFrameUnderReviewVisibility(View.GONE);
            setFrameAuditFailureVisibility(View.VISIBLE);
            // The failure reason comes straight from userInfoResp; status 3 makes no request.
            setAuditFailureMessage(userInfoResp.getAuthMsg());
        }else if (userInfoResp.getIsAuth()==0){
            // 未认证
            setFrameContainerVisibility(View.VISIBLE);
            // Status 0 shows the success/recertify panel without requesting data, so no detail
            // fields are filled.
            setLinearVerifiedSusscesVisibility(View.VISIBLE);
            setFrameUnderReviewVisibility(View.GONE);
            setFrameAuditFailureVisibility(View.GONE);

        }else if (userInfoResp.getIsAuth()==1){
            // 审核中
            setFrameContainerVisibility(View.VISIBLE);
            setLinearVerifiedSusscesVisibility(View.GONE);
            setFrameAuditFailureVisibility(View.GONE);
            // Under review shows only the waiting panel and makes no request.
            setFrameUnderReviewVisibility(View.VISIBLE);
        }
    }

    /**
     * 去请求数据
     */
    private void queryData(){
        // The result arrives asynchronously in the callback. onFailed does nothing, so the panels
        // stay as onStart left them.
        mModel.getData(context, new VValueCallBack<UserAuthResp>() {
            @Override
            public void onSuccess(UserAuthResp value) {
                // The success panel and both sections are hidden before the type is checked, so
                // only the matching section is shown afterwards. A type other than 1 or 2 leaves
                // all three hidden.
                setFrameContainerVisibility(View.VISIBLE);
                setLinearEnterpriseVisibility(View.GONE);
                setLinearPersonalVisibility(View.GONE);
                setLinearVerifiedSusscesVisibility(View.GONE);

                // Type 2 is an enterprise record and type 1 a personal one.
                if (value.getType()==2){
                    refreshEnterpriseCertificationUI(value);
                }else if (value.getType()==1){
                    refreshPersonalAuthenticationUI(value);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * 根据认证数据刷新 企业认证的UI
     */
    private void refreshEnterpriseCertificationUI(UserAuthResp userAuthResp){
        setCompanyName(userAuthResp.getCompanyName());
        setEnterpriseCreditCode(userAuthResp.getLicense());
        // The time shown is the record's update time, formatted by Util with the yyyy-MM-dd
        // pattern.
        setTimeCertificate(Util.getDateToString(userAuthResp.getUpdateTime(),"yyyy-MM-dd"));
        setRegisteredAddress(userAuthResp.getAddress());
        // Enterprise records always show the certificate type as a business license.
        setTypeCertificate("营业执照");

        // The section and panel become visible only after all of their fields are set.
        setLinearEnterpriseVisibility(View.VISIBLE);
        setLinearVerifiedSusscesVisibility(View.VISIBLE);
    }

    /**
     * 根据认证数据刷新 个人认证的UI
     */
    private void refreshPersonalAuthenticationUI(UserAuthResp userAuthResp){
        setActualName(userAuthResp.getRealName());
        setIdCard(userAuthResp.getIdCard());
        setTimeCertificate(Util.getDateToString(userAuthResp.getUpdateTime(),"yyyy-MM-dd"));
        setRegisteredAddress(userAuthResp.getAddress());
        // Personal records always show the certificate type as an ID card.
        setTypeCertificate("身份证");


        setLinearPersonalVisibility(View.VISIBLE);
        setLinearVerifiedSusscesVisibility(View.VISIBLE);
    }

    /**
     * 重新认证
     * @param view
     */
    public void onRecertification(View view){
        // Opens the submission screen again; this view model's own state is not changed.
        startActivity(new Intent(context, VerifiedActivity.class));
    }

    /**
     * 企业名称
     */
    @Bindable
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Each setter stores the value and then calls notifyPropertyChanged with its own property id.
     * Assigning a field directly would leave bound views stale.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
        notifyPropertyChanged(7);
    }


    /**
     * 企业信用代码
     */
    @Bindable
    private String enterpriseCreditCode;

    public String getEnterpriseCreditCode() {
        return enterpriseCreditCode;
    }

    public void setEnterpriseCreditCode(String enterpriseCreditCode) {
        this.enterpriseCreditCode = enterpriseCreditCode;
        notifyPropertyChanged(11);
    }

    /**
     * 注册地址
     */
    @Bindable
    private String registeredAddress;

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
        notifyPropertyChanged(27);
    }

    /**
     * 证件类型
     */
    @Bindable
    private String typeCertificate;

    public String getTypeCertificate() {
        return typeCertificate;
    }

    public void setTypeCertificate(String typeCertificate) {
        this.typeCertificate = typeCertificate;
        notifyPropertyChanged(30);
    }

    /**
     * 用户信息
     */
    private UserInfoResp userInfoResp;
    /**
     * 认证时间
     */
    @Bindable
    private String timeCertificate;

    public String getTimeCertificate() {
        return timeCertificate;
    }

    public void setTimeCertificate(String timeCertificate) {
        this.timeCertificate = timeCertificate;
        notifyPropertyChanged(29);
    }

    /**
     * 真实姓名
     */
    @Bindable
    private String actualName;

    public String getActualName() {
        return actualName;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
        notifyPropertyChanged(2);
    }

    /**
     * 身份证
     */
    @Bindable
    private String idCard;

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
        notifyPropertyChanged(16);
    }


    /**
     * 认证成功和重新认证的UI
     */
    @Bindable
    private int linearVerifiedSusscesVisibility;

    public int getLinearVerifiedSusscesVisibility() {
        return linearVerifiedSusscesVisibility;
    }

    /**
     * This is set both in onStart and in the data callbacks, so the call made last wins.
     */
    public void setLinearVerifiedSusscesVisibility(int linearVerifiedSusscesVisibility) {
        this.linearVerifiedSusscesVisibility = linearVerifiedSusscesVisibility;
        notifyPropertyChanged(23);
    }

    /**
     * 企业的View
     */

    @Bindable
    private int linearEnterpriseVisibility;

    public int getLinearEnterpriseVisibility() {
        return linearEnterpriseVisibility;
    }

    public void setLinearEnterpriseVisibility(int linearEnterpriseVisibility) {
        this.linearEnterpriseVisibility = linearEnterpriseVisibility;
        notifyPropertyChanged(21);
    }

    /**
     * 个人View
     */
    @Bindable
    private int linearPersonalVisibility ;

    public int getLinearPersonalVisibility() {
        return linearPersonalVisibility;
    }

    public void setLinearPersonalVisibility(int linearPersonalVisibility) {
        this.linearPersonalVisibility = linearPersonalVisibility;
        notifyPropertyChanged(22);
    }


    /**
     * 最底部的View的容器
     */

    @Bindable
    private int frameContainerVisibility;

    public int getFrameContainerVisibility() {
        return frameContainerVisibility;
    }

    /**
     * Also called from the constructor, before onStart, to start hidden.
     */
    public void setFrameContainerVisibility(int frameContainerVisibility) {
        this.frameContainerVisibility = frameContainerVisibility;
        notifyPropertyChanged(14);
    }

    /**
     * 审核失败的UI
     */
    @Bindable
    private int frameAuditFailureVisibility;

    public int getFrameAuditFailureVisibility() {
        return frameAuditFailureVisibility;
    }

    public void setFrameAuditFailureVisibility(int frameAuditFailureVisibility) {
        this.frameAuditFailureVisibility = frameAuditFailureVisibility;
        notifyPropertyChanged(13);
    }

    /**
     * 审核失败的原因
     */
    @Bindable
    private String auditFailureMessage;

    public String getAuditFailureMessage() {
        return auditFailureMessage;
    }

    public void setAuditFailureMessage(String auditFailureMessage) {
        this.auditFailureMessage = auditFailureMessage;
        notifyPropertyChanged(5);
    }


    /**
     * 提交了认证资料等待审核的UI
     */

   @Bindable
   private int frameUnderReviewVisibility ;

    public int getFrameUnderReviewVisibility() {
        return frameUnderReviewVisibility;
    }

    public void setFrameUnderReviewVisibility(int frameUnderReviewVisibility) {
        this.frameUnderReviewVisibility = frameUnderReviewVisibility;
        notifyPropertyChanged(15);
    }
}
