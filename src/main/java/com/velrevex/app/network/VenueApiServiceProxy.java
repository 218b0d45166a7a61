/*
 * Builds one Retrofit client for the venue web API and forwards every VenueApiService call to the
 * implementation Retrofit generates from that same interface. The constructor runs init, which
 * sets up an OkHttp client with the auth/retry interceptor and a logging interceptor, then binds
 * it to a base URL and a JSON converter. Each public method only delegates and returns an
 * unexecuted Call that the caller must execute or enqueue. All of them share the one client and
 * its interceptors.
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
import com.velrevex.app.network.interceptor.VenueAuthInterceptor;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.req.InvitbReq;
import com.velrevex.sdk.webapi.req.UpdateInfoReq;
import com.velrevex.sdk.webapi.resp.InvitbResp;
import com.velrevex.sdk.webapi.resp.VelrevexBaseResp;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Implements the interface by composition: the generated instance in mDomain does the HTTP work,
 * so each endpoint added to VenueApiService also needs a forwarding method here or this class will
 * not compile.
 */
public class VenueApiServiceProxy implements VenueApiService {

    /**
     * Assigned once in init, called from the constructor; every delegate method dereferences it.
     */
    private VenueApiService mDomain;
    /**
     * A field initializer, which Java runs before the constructor body, so it is already non-null
     * when init adds it to the client.
     */
    private VenueAuthInterceptor mInterceptor = new VenueAuthInterceptor();

    /**
     * Package-private, so instances can only be created inside com.velrevex.app.network.
     */
    VenueApiServiceProxy() {
        init();
    }

    private void init() {
        // retryOnConnectionFailure lets OkHttp retry connection-level failures itself, separately
        // from the status-code retries VenueAuthInterceptor makes on responses it does receive.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true);
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);

        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Only the last setLevel counts, so as written the level is NONE and no request or
        // response is logged.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added, so the auth interceptor runs first and
        // each request it sends passes through the logger with the added headers, including every
        // retry.
        builder.addInterceptor(mInterceptor)
                .addInterceptor(logInterceptor);
        final OkHttpClient client = builder.build();
        // The base URL comes from the venue.api.url system property when it is set, otherwise from
        // the built-in default; the relative endpoint paths on the interface resolve against it.
        final Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(JsonConverterFactory.create())
                .baseUrl(System.getProperty("venue.api.url", "https://api-1.example"))
                .build();
        mDomain = retrofit.create(VenueApiService.class);
    }

    @Override
    public Call<VelrevexBaseResp<AppVersionReqsp>> getAppVersion(AppVersionReq appVersionReq) {
        // Each delegate just returns the Call from mDomain; nothing is sent until execute or
        // enqueue, and a Retrofit Call runs only once, so clone it to repeat.
        return mDomain.getAppVersion(appVersionReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> sendRegisterCode(PhoneReq phoneReq) {
        return mDomain.sendRegisterCode(phoneReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> checkVerificationCode(PhoneReq phoneReq) {
        return mDomain.checkVerificationCode(phoneReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> updateInfo(UpdateInfoReq updateInfoReq) {
        return mDomain.updateInfo(updateInfoReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> updatePassword(UpdatePasswordReq updatePasswordReq) {
        return mDomain.updatePassword(updatePasswordReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> updateNickName(UpdateNickNameReq updateNickNameReq) {
        return mDomain.updateNickName(updateNickNameReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> updateAddress(UpdateAddressReq updateAddressReq) {
        return mDomain.updateAddress(updateAddressReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> updateCompany(UpdateCompanyReq company) {
        return mDomain.updateCompany(company);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> updateEmail(UpdateEmailReq updateEmailReq) {
        return mDomain.updateEmail(updateEmailReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> updateSex(UpdateSexReq updateSexReq) {
        return mDomain.updateSex(updateSexReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> sendFindPwdCode(PhoneReq phone) {
        return mDomain.sendFindPwdCode(phone);
    }

    @Override
    public Call<VelrevexBaseResp<LoginResp>> login(LoginReq loginReq) {
        return mDomain.login(loginReq);
    }

    @Override
    public Call<VelrevexBaseResp<LoginResp>> mobileLogin(LoginReq loginReq) {
        return mDomain.mobileLogin(loginReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> register(RegisterReq registerReq) {
        return mDomain.register(registerReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> updateMobileNumber(UpdateMobileNumberReq updateMobileNumberReq) {
        return mDomain.updateMobileNumber(updateMobileNumberReq);
    }

    @Override
    public Call<VelrevexBaseResp<UserInfoResp>> getInfo() {
        // Takes no request body; the user is identified by the V-Token header that
        // VenueAuthInterceptor adds to every request on this client.
        return mDomain.getInfo();
    }

    @Override
    public Call<VelrevexBaseResp<List<ChatMessageResp>>> getChatMessageList(ChatMessageReq getChatLog) {
        return mDomain.getChatMessageList(getChatLog);
    }

    @Override
    public Call<VelrevexBaseResp<InvitbResp>> invite(InvitbReq invail) {
        return mDomain.invite(invail);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> findPwd(RegisterReq registerReq) {
        return mDomain.findPwd(registerReq);
    }

    @Override
    public Call<VelrevexBaseResp<GetFriendResp>> queryUser(QueryUserReq queryUserReq) {
        return mDomain.queryUser(queryUserReq);
    }

    @Override
    public Call<VelrevexBaseResp<AvatarReqsp>> updateAvatar(MultipartBody.Part file) {
        // The file arrives as a ready-built multipart part, so the caller builds it, including the
        // field name and media type.
        return mDomain.updateAvatar(file);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> syncAddressBook(SyncAddressBookReq syncAddressBookReq) {
        return mDomain.syncAddressBook(syncAddressBookReq);
    }

    @Override
    public Call<VelrevexBaseResp<List<AddressBookResp>>> getAddressBook() {
        return mDomain.getAddressBook();
    }

    @Override
    public Call<VelrevexBaseResp<List<RoomRecordByMonthResp>>> getRoomRecordByMonth(RoomRecordByMonthReq roomRecordByMonthReq) {
        return mDomain.getRoomRecordByMonth(roomRecordByMonthReq);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> saveOrUpdateUserAuth(UserAuthReq userAuthReq) {
        return mDomain.saveOrUpdateUserAuth(userAuthReq);
    }

    @Override
    public Call<VelrevexBaseResp<UserAuthResp>> getUserAuth() {
        return mDomain.getUserAuth();
    }

    @Override
    public Call<VelrevexBaseResp<List<Room>>> getRoomListToday() {
        return mDomain.getRoomListToday();
    }

    @Override
    public Call<VelrevexBaseResp<String>> uploadImg(MultipartBody.Part file) {
        // Same multipart pattern as updateAvatar, but the response payload is a plain String
        // rather than AvatarReqsp.
        return mDomain.uploadImg(file);
    }
}
