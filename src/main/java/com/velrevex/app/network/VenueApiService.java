/*
 * Declares the server endpoints as a Retrofit interface that VenueApi calls. Every method is a
 * POST whose path starts with /app/v1. Each reply is parsed into VelrevexBaseResp with the data
 * type as its parameter, or Void where no data comes back. Methods with an @Body parameter
 * serialize that object as the request body, and those without one send an empty POST. The two
 * @Multipart methods, updateAvatar and uploadImg, each take one file part that VenueApi builds.
 */
package com.velrevex.app.network;

import com.velrevex.app.bean.AddressBookResp;
import com.velrevex.app.bean.AppVersionReq;
import com.velrevex.app.bean.AppVersionReqsp;
import com.velrevex.app.bean.AvatarReqsp;
import com.velrevex.app.bean.ChatMessageReq;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.app.bean.GetFriendResp;
import com.velrevex.app.bean.LoginReq;
import com.velrevex.app.bean.LoginResp;
import com.velrevex.app.bean.PhoneReq;
import com.velrevex.app.bean.QueryUserReq;
import com.velrevex.app.bean.RegisterReq;
import com.velrevex.app.bean.RoomRecordByMonthReq;
import com.velrevex.app.bean.RoomRecordByMonthResp;
import com.velrevex.app.bean.SyncAddressBookReq;
import com.velrevex.app.bean.UpdateAddressReq;
import com.velrevex.app.bean.UpdateCompanyReq;
import com.velrevex.app.bean.UpdateEmailReq;
import com.velrevex.app.bean.UpdateMobileNumberReq;
import com.velrevex.app.bean.UpdateNickNameReq;
import com.velrevex.app.bean.UpdatePasswordReq;
import com.velrevex.app.bean.UpdateSexReq;
import com.velrevex.app.bean.UserAuthReq;
import com.velrevex.app.bean.UserAuthResp;
import com.velrevex.app.bean.UserInfoResp;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.req.InvitbReq;
import com.velrevex.sdk.webapi.req.UpdateInfoReq;
import com.velrevex.sdk.webapi.resp.InvitbResp;
import com.velrevex.sdk.webapi.resp.VelrevexBaseResp;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Because each path begins with a slash, Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. Six methods, updatePassword through updateInfo, share the
 * updateInfo path and differ only in body type, and updateEmail posts to sendBindEmail.
 * VenueApiServiceFactory supplies the implementation as a VenueApiServiceProxy.
 */
public interface VenueApiService {
    ///////////////////////////////////////////////////////////////////////////
    // app版本检测相关
    ///////////////////////////////////////////////////////////////////////////

    @POST("/app/v1/user/getAppVersion")
    Call<VelrevexBaseResp<AppVersionReqsp>> getAppVersion(@Body AppVersionReq req);


    ///////////////////////////////////////////////////////////////////////////
    // 用户认证相关
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 登录接口
     */
    @POST("/app/v1/user/login")
    Call<VelrevexBaseResp<LoginResp>> login(@Body LoginReq req);

    /**
     * 发送注册手机验证码
     */
    @POST("/app/v1/user/sendVerificationCode")
    Call<VelrevexBaseResp<Void>> sendRegisterCode(@Body PhoneReq req);

    /**
     * 发送忘记密码手机验证码
     */
    @POST("/app/v1/user/sendFindPwdCode")
    Call<VelrevexBaseResp<Void>> sendFindPwdCode(@Body PhoneReq req);

    /**
     * 发送绑定邮箱验证码
     */
    @POST("/app/v1/user/sendBindEmail")
    Call<VelrevexBaseResp<Void>> updateEmail(@Body UpdateEmailReq req);

    /**
     * 检测验证码是否有效
     */
    @POST("/app/v1/user/checkVerificationCode")
    Call<VelrevexBaseResp<Void>> checkVerificationCode(@Body PhoneReq req);

    /**
     * 修改手机号码
     */
    @POST("/app/v1/user/updateMobileNumber")
    Call<VelrevexBaseResp<Void>> updateMobileNumber(@Body UpdateMobileNumberReq req);

    /**
     * 修改密码
     */
    @POST("/app/v1/user/updateInfo")
    Call<VelrevexBaseResp<Void>> updatePassword(@Body UpdatePasswordReq req);

    /**
     * 更新昵称
     */
    @POST("/app/v1/user/updateInfo")
    Call<VelrevexBaseResp<Void>> updateNickName(@Body UpdateNickNameReq req);

    /**
     * 更新性别
     */
    @POST("/app/v1/user/updateInfo")
    Call<VelrevexBaseResp<Void>> updateSex(@Body UpdateSexReq req);

    /**
     * 更新公司
     */
    @POST("/app/v1/user/updateInfo")
    Call<VelrevexBaseResp<Void>> updateCompany(@Body UpdateCompanyReq req);

    /**
     * 更新地区
     */
    @POST("/app/v1/user/updateInfo")
    Call<VelrevexBaseResp<Void>> updateAddress(@Body UpdateAddressReq req);

    /**
     * 更新用户信息
     */
    @POST("/app/v1/user/updateInfo")
    Call<VelrevexBaseResp<Void>> updateInfo(@Body UpdateInfoReq req);

    /**
     * 注册
     */
    @POST("/app/v1/user/register")
    Call<VelrevexBaseResp<Void>> register(@Body RegisterReq req);

    /**
     * 获取用户信息
     */
    @POST("/app/v1/user/getInfo")
    Call<VelrevexBaseResp<UserInfoResp>> getInfo();

    /**
     * 找回密码
     */
    @POST("/app/v1/user/findPassword")
    Call<VelrevexBaseResp<Void>> findPwd(@Body RegisterReq req);

    /**
     * 手机登录
     */
    @POST("/app/v1/user/mobileLogin")
    Call<VelrevexBaseResp<LoginResp>> mobileLogin(@Body LoginReq req);

    /**
     * 根据手机号或者昵称或venueId查询用户
     */
    @POST("/app/v1/user/queryUser")
    Call<VelrevexBaseResp<GetFriendResp>> queryUser(@Body QueryUserReq req);

    /**
     * 用户-通讯录同步
     */
    @POST("/app/v1/user/syncAddressBook")
    Call<VelrevexBaseResp<Void>> syncAddressBook(@Body SyncAddressBookReq req);

    /**
     * 用户-通讯录查询
     */
    @POST("/app/v1/user/getAddressBook")
    Call<VelrevexBaseResp<List<AddressBookResp>>> getAddressBook();

    /**
     * 房间-按月查询
     */
    @POST("/app/v1/room/getRoomRecordByMonth")
    Call<VelrevexBaseResp<List<RoomRecordByMonthResp>>> getRoomRecordByMonth(@Body RoomRecordByMonthReq req);

    /**
     * 更新用户头像
     */
    @Multipart
    @POST("/app/v1/user/updateAvatar")
    Call<VelrevexBaseResp<AvatarReqsp>> updateAvatar(@Part MultipartBody.Part file);

    /**
     * 用户-保存或更新用户授权
     */
    @POST("/app/v1/user/saveOrUpdateUserAuth")
    Call<VelrevexBaseResp<Void>> saveOrUpdateUserAuth(@Body UserAuthReq req);

    /**
     * 用户-获取用户授权
     */
    @POST("/app/v1/user/getUserAuth")
    Call<VelrevexBaseResp<UserAuthResp>> getUserAuth();

    /**
     * 房间-今日查询
     */
    @POST("/app/v1/room/getRoomListToday")
    Call<VelrevexBaseResp<List<Room>>> getRoomListToday();

    /**
     * 邀请
     */
    @POST("/app/v1/anchor/invite")
    Call<VelrevexBaseResp<InvitbResp>> invite(@Body InvitbReq req);

    /**
     * 获取聊天记录
     */
    @POST("/app/v1/anchor/getChatMessage")
    Call<VelrevexBaseResp<List<ChatMessageResp>>> getChatMessageList(@Body ChatMessageReq req);

    /**
     * 文件上传
     */
    @Multipart
    @POST("/app/v1/user/uploadImg")
    Call<VelrevexBaseResp<String>> uploadImg(@Part MultipartBody.Part file);

}
