/*
 * Sends the app's account, contact, room and chat requests and reports each result through a
 * VelreVexCallback. A public method builds or takes a request body, gets a Call from the shared
 * VenueApiService and enqueues a SimpleCallback that holds the caller's callback and an identity
 * Converter. When Retrofit answers, SimpleCallback sends transport errors to onReqFailed with code
 * 1 and every HTTP response to onReqFinish. onReqFinish checks the status, the body code and the
 * data before calling onSuccess or onFailure. The one instance comes from the enum holder, which
 * builds the service through VenueApiServiceFactory the first time getInstance runs.
 */
package com.velrevex.app.network;

import android.accounts.NetworkErrorException;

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
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.req.InvitbReq;
import com.velrevex.sdk.webapi.req.UpdateInfoReq;
import com.velrevex.sdk.webapi.resp.InvitbResp;
import com.velrevex.sdk.webapi.resp.VelrevexBaseResp;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Facade over VenueApiService that turns each Retrofit call into a VelreVexCallback result. Every
 * public method is asynchronous: it enqueues the request and returns at once, and the outcome
 * arrives later through onSuccess or onFailure. A null callback is allowed, and the result is then
 * dropped.
 */
public class VenueApi {
    /**
     * Created once in the constructor and shared by all requests; no method reassigns it.
     */
    private VenueApiService mApiService;

    /**
     * Private so that the enum holder is the only creator; it runs once, when EnumSingleton is
     * first initialized.
     */
    private VenueApi() {
        mApiService = VenueApiServiceFactory.create();
    }

    /**
     * 枚举单例(线程安全)
     */
    private enum EnumSingleton {
        /**
         * The JVM initializes this constant once, on the first access to EnumSingleton, so the
         * VenueApi is built on the first getInstance call and not when VenueApi itself loads.
         */
        singletonFactory;

        private VenueApi instance;

        private EnumSingleton() {
            instance = new VenueApi();
        }

        public VenueApi getInstance() {
            return instance;
        }
    }

    /**
     * Returns the same object on every call; the first call triggers building it, and with it the
     * VenueApiService.
     */
    public static VenueApi getInstance() {
        return EnumSingleton.singletonFactory.getInstance();
    }

    /**
     * Does nothing when callback is null, so callers that don't need the outcome can pass null.
     */
    private static <T> void onReqFailed(VelreVexCallback<T> callback, int code, Throwable t) {
        if (callback != null) {
            callback.onFailure(code, t);
        }
    }

    /**
     * Used for failures with no HTTP response, such as a lost connection; code 1 keeps them apart
     * from HTTP status codes like 404 or 500, which onReqFinish passes on.
     */
    private static <T> void onReqFailed(VelreVexCallback<T> callback, Throwable t) {
        onReqFailed(callback, 1, t);
    }

    /**
     * Success needs all four of a 2xx HTTP status, a parsed body, a body code of 200 and a
     * non-null data field, except that Void requests need no data. Any other case goes to onFailure.
     */
    private static <T, R> void onReqFinish(VelreVexCallback<R> callback,
                                           Response<VelrevexBaseResp<T>> webResponse,
                                           Converter<T, R> converter) {
        if (webResponse != null && webResponse.isSuccessful() && webResponse.body() != null) {
            // A 2xx reply can still fail on the body code: HTTP 200 with body code 401 calls
            // onFailure with 200, the HTTP status, and the server's message wrapped in
            // NetworkErrorException; the body code itself is not passed on.
            if (webResponse.body().getCode() != 200){
                onFailureCallBack(callback, webResponse.code(),
                        new NetworkErrorException(webResponse.body().getMessage()));
                return;
            }

            T t = webResponse.body().getData();
            // A null data field counts as failure even when the body code is 200, unless the
            // request returns Void. The throwable passed is then null, so callers must not dereference it.
            if (t != null || isVoidConverter(converter)) {
                if (callback != null) {
                    // Every converter in this class returns its input unchanged, so onSuccess gets
                    // the parsed data object itself, and for Void requests the null data.
                    callback.onSuccess(converter != null ? converter.covert(t) : null);
                }
            } else {
                onFailureCallBack(callback, webResponse.code(), null);

            }
        } else {
            // Reached for a status outside 200-299 or a missing body; for HTTP 500 the callback
            // gets 500 and a fixed message, not the server's.
            onFailureCallBack(callback, webResponse.code(), new NetworkErrorException("服务器错误,请稍后再试"));
        }
    }

    /**
     * True when the converter's input type is Void, so the response carries no data.
     */
    private static boolean isVoidConverter(Converter<?, ?> converter) {
        if (converter == null) {
            return false;
        }
        // Reads the type arguments that the converter's class declares for Converter. An anonymous
        // new Converter<Void, Void>() keeps them, so for sendRegisterCode argument 0 is Void.class
        // and the result is true, while login's Converter<LoginResp, LoginResp> gives false. A
        // lambda's class declares only the raw interface, so a lambda converter would report false
        // and its null data would go to onFailure.
        for (Type type : converter.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == Converter.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0] == Void.class;
            }
        }
        return false;
    }

    /**
     * Same effect as onReqFailed, but onReqFinish supplies the HTTP status as the code.
     */
    private static <R> void onFailureCallBack(VelreVexCallback<R> callback, int code, Throwable e) {
        if (callback != null) {
            callback.onFailure(code, e);
        }
    }

    /**
     * APP检测升级
     */
    public void getAppVersion(VelreVexCallback<AppVersionReqsp> callback) {
        // The request carries only the platform string android.
        AppVersionReq resp = new AppVersionReq("android");
        // Like every method below, the converter passes the parsed data through unchanged.
        mApiService.getAppVersion(resp).enqueue(new SimpleCallback<>(callback, new Converter<AppVersionReqsp, AppVersionReqsp>() {
            @Override
            public AppVersionReqsp covert(AppVersionReqsp resp) {
                return resp;
            }
        }));
    }

    /**
     * 登录
     */
    public void login(LoginReq resp, VelreVexCallback<LoginResp> callback) {
        mApiService.login(resp).enqueue(new SimpleCallback<>(callback, new Converter<LoginResp, LoginResp>() {
            @Override
            public LoginResp covert(LoginResp loginResp) {
                return loginResp;
            }
        }));
    }

    /**
     * 发送忘记密码手机验证码
     */
    public void sendFindPwdCode(String resp, VelreVexCallback<Void> callback) {
        // Posts to the same endpoint as sendRegisterCode; the only difference is the second
        // PhoneReq argument, 0 here and 1 there.
        PhoneReq phoneReq = new PhoneReq(resp,0);
        mApiService.sendRegisterCode(phoneReq).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void s) {
                return s;
            }
        }));
    }

    /**
     * 发送注册手机验证码
     */
    public void sendRegisterCode(String resp, VelreVexCallback<Void> callback) {
        // The Void result only signals success: onSuccess gets the passed-through data, which for
        // Void is null.
        PhoneReq phoneReq = new PhoneReq(resp,1);
        mApiService.sendRegisterCode(phoneReq).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void s) {
                return s;
            }
        }));
    }

    /**
     * 检测验证码是否有效
     */
    public void checkVerificationCode(String phone,String code, VelreVexCallback<Void> callback) {
        // Uses the two-string PhoneReq constructor, phone then code; the send methods pass a
        // number instead.
        PhoneReq phoneReq = new PhoneReq(phone,code);
        mApiService.checkVerificationCode(phoneReq).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void s) {
                return s;
            }
        }));
    }

    /**
     * 修改手机号码
     */
    public void updateMobileNumber(String phone,String code, VelreVexCallback<Void> callback) {
        // The new number and its code travel together in one UpdateMobileNumberReq.
        UpdateMobileNumberReq req = new UpdateMobileNumberReq(phone,code);
        mApiService.updateMobileNumber(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void s) {
                return s;
            }
        }));
    }

    /**
     * 更新用户信息
     */
    public void updateInfo(UpdateInfoReq resp, VelreVexCallback<Void> callback) {
        // Posts to the same updateInfo path as updatePassword, updateNickName, updateSex,
        // updateCompany and updateAddress; only the request body type differs.
        mApiService.updateInfo(resp).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void aVoid) {
                return aVoid;
            }
        }));
    }

    /**
     * 修改密码
     */
    public void updatePassword(UpdatePasswordReq req, VelreVexCallback<Void> callback) {
        mApiService.updatePassword(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void aVoid) {
                return aVoid;
            }
        }));
    }

    /**
     * 更新昵称
     */
    public void updateNickName(UpdateNickNameReq req, VelreVexCallback<Void> callback) {
        mApiService.updateNickName(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void aVoid) {
                return aVoid;
            }
        }));
    }

    /**
     * 更新邮箱
     */
    public void updateEmail(UpdateEmailReq req, VelreVexCallback<Void> callback) {
        // Posts to the sendBindEmail path declared in VenueApiService.
        mApiService.updateEmail(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void aVoid) {
                return aVoid;
            }
        }));
    }

    /**
     * 更新性别
     */
    public void updateSex(UpdateSexReq req, VelreVexCallback<Void> callback) {
        mApiService.updateSex(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void aVoid) {
                return aVoid;
            }
        }));
    }

    /**
     * 更新公司
     */
    public void updateCompany(UpdateCompanyReq req, VelreVexCallback<Void> callback) {
        mApiService.updateCompany(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void aVoid) {
                return aVoid;
            }
        }));
    }

    /**
     * 更新地区
     */
    public void updateAddress(UpdateAddressReq req, VelreVexCallback<Void> callback) {
        mApiService.updateAddress(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void aVoid) {
                return aVoid;
            }
        }));
    }

    /**
     * 注册
     */
    public void register(RegisterReq req, VelreVexCallback<Void> callback) {
        mApiService.register(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void aVoid) {
                return aVoid;
            }
        }));
    }

    /**
     * 获取用户信息
     */
    public void getInfo(VelreVexCallback<UserInfoResp> callback) {
        // Sends no request body; the response data must be non-null to reach onSuccess.
        mApiService.getInfo().enqueue(new SimpleCallback<>(callback, new Converter<UserInfoResp, UserInfoResp>() {
            @Override
            public UserInfoResp covert(UserInfoResp userInfoResp) {
                return userInfoResp;
            }
        }));
    }

    /**
     * 找回密码
     */
    public void forgetPassword(RegisterReq req, VelreVexCallback<Void> callback) {
        // Takes a RegisterReq, the same body type as register, but posts to the findPassword path.
        mApiService.findPwd(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void resp) {
                return resp;
            }
        }));
    }

    /**
     * 获取聊天记录
     */
    public void getChatMessageList(ChatMessageReq req, VelreVexCallback<List<ChatMessageResp>> callback) {
        // An empty list is non-null data, so it arrives through onSuccess; only a missing data
        // field fails.
        mApiService.getChatMessageList(req).enqueue(new SimpleCallback<>(callback, new Converter<List<ChatMessageResp>, List<ChatMessageResp>>() {
            @Override
            public List<ChatMessageResp> covert(List<ChatMessageResp> resp) {
                return resp;
            }
        }));
    }

    /**
     * 邀请
     */
    public void invite(InvitbReq req, VelreVexCallback<InvitbResp> callback) {
        mApiService.invite(req).enqueue(new SimpleCallback<>(callback, new Converter<InvitbResp, InvitbResp>() {
            @Override
            public InvitbResp covert(InvitbResp resp) {
                return resp;
            }
        }));
    }

    /**
     * 手机登录
     */
    public void mobileLogin(LoginReq req, VelreVexCallback<LoginResp> callback) {
        mApiService.mobileLogin(req).enqueue(new SimpleCallback<>(callback, new Converter<LoginResp, LoginResp>() {
            @Override
            public LoginResp covert(LoginResp resp) {
                return resp;
            }
        }));
    }

    /**
     * 根据手机号或者昵称或venueId查询用户
     */
    public void queryUser(QueryUserReq req, VelreVexCallback<GetFriendResp> callback) {
        // If the server sends no data, the callback gets onFailure with the HTTP status and a null
        // throwable, not onSuccess with null.
        mApiService.queryUser(req).enqueue(new SimpleCallback<>(callback, new Converter<GetFriendResp, GetFriendResp>() {
            @Override
            public GetFriendResp covert(GetFriendResp resp) {
                return resp;
            }
        }));
    }

    /**
     * 通讯录同步
     */
    public void syncAddressBook(SyncAddressBookReq req, VelreVexCallback<Void> callback) {
        // Void request: it succeeds on body code 200 even though no data comes back.
        mApiService.syncAddressBook(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void resp) {
                return resp;
            }
        }));
    }

    /**
     * 通讯录查询
     */
    public void getAddressBook(VelreVexCallback<List<AddressBookResp>> callback) {
        mApiService.getAddressBook().enqueue(new SimpleCallback<>(callback, new Converter<List<AddressBookResp>, List<AddressBookResp>>() {
            @Override
            public List<AddressBookResp> covert(List<AddressBookResp> resp) {
                return resp;
            }
        }));
    }

    /**
     * 获取房间按月查询
     */
    public void getRoomRecordByMonth(RoomRecordByMonthReq req, VelreVexCallback<List<RoomRecordByMonthResp>> callback) {
        mApiService.getRoomRecordByMonth(req).enqueue(new SimpleCallback<>(callback, new Converter<List<RoomRecordByMonthResp>, List<RoomRecordByMonthResp>>() {
            @Override
            public List<RoomRecordByMonthResp> covert(List<RoomRecordByMonthResp> resp) {
                return resp;
            }
        }));
    }

    /**
     * 上传用户头像
     * @param imgPath  图片地址
     */
    public void updateAvatar(String imgPath, VelreVexCallback<AvatarReqsp> callback) {

        // The path is not checked here; OkHttp reads the file only while writing the request, so a
        // missing or unreadable file surfaces later through onFailure with code 1.
        File file = new File(imgPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/otcet-stream"),file);
        // Sent as the form field file, with the file's own name as the filename.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file",file.getName(),fileBody);

        mApiService.updateAvatar(filePart).enqueue(new SimpleCallback<>(callback, new Converter<AvatarReqsp, AvatarReqsp>() {
            @Override
            public AvatarReqsp covert(AvatarReqsp resp) {
                return resp;
            }
        }));
    }

    /**
     * 用户-保存或更新用户授权
     */
    public void saveOrUpdateUserAuth(UserAuthReq req, VelreVexCallback<Void> callback) {
        mApiService.saveOrUpdateUserAuth(req).enqueue(new SimpleCallback<>(callback, new Converter<Void, Void>() {
            @Override
            public Void covert(Void resp) {
                return resp;
            }
        }));
    }

    /**
     * 用户-获取用户授权
     */
    public void getUserAuth(VelreVexCallback<UserAuthResp> callback) {
        mApiService.getUserAuth().enqueue(new SimpleCallback<>(callback, new Converter<UserAuthResp, UserAuthResp>() {
            @Override
            public UserAuthResp covert(UserAuthResp resp) {
                return resp;
            }
        }));
    }

    /**
     * 房间-今日查询
     */
    public void getRoomListToday(VelreVexCallback<List<Room>> callback) {
        mApiService.getRoomListToday().enqueue(new SimpleCallback<>(callback, new Converter<List<Room>, List<Room>>() {
            @Override
            public List<Room> covert(List<Room> resp) {
                return resp;
            }
        }));
    }

    /**
     * 文件上传
     */
    public void uploadImg(String imgPath, VelreVexCallback<String> callback) {

        // Builds the same file part as updateAvatar, but the response data here is a String and
        // not an AvatarReqsp.
        File file = new File(imgPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/otcet-stream"),file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file",file.getName(),fileBody);
        filePart.headers();
        mApiService.uploadImg(filePart).enqueue(new SimpleCallback<>(callback, new Converter<String, String>() {
            @Override
            public String covert(String resp) {
                return resp;
            }
        }));
    }

    /**
     * Maps the parsed data to the callback's type; every one in this class is the identity.
     * isVoidConverter reads In from the implementing class, so new converters must be anonymous
     * classes with explicit type arguments.
     */
    private interface Converter<In, Out> {
        Out covert(In in);
    }

    /**
     * Adapts Retrofit's Callback to VelreVexCallback. There is one instance per request, holding
     * that request's callback and converter.
     */
    private static class SimpleCallback<WebResp, CallbackResp>
            implements Callback<VelrevexBaseResp<WebResp>> {
        /**
         * Per-request state set once in the constructor; Retrofit holds this object until it calls
         * back, which keeps the caller's callback reachable until then.
         */
        private VelreVexCallback<CallbackResp> callback;
        private Converter<WebResp, CallbackResp> converter;

        SimpleCallback(VelreVexCallback<CallbackResp> callback, Converter<WebResp, CallbackResp> converter) {
            this.callback = callback;
            this.converter = converter;
        }

        /**
         * Retrofit calls this for any HTTP response, 4xx and 5xx included, so all status checks
         * happen in onReqFinish.
         */
        @Override
        public void onResponse(Call<VelrevexBaseResp<WebResp>> call, Response<VelrevexBaseResp<WebResp>> response) {
            onReqFinish(callback, response, converter);
        }

        /**
         * Retrofit calls this when no response was obtained, such as on an I/O error, or when
         * processing the response threw; the callback then gets code 1.
         */
        @Override
        public void onFailure(Call<VelrevexBaseResp<WebResp>> call, Throwable t) {
            onReqFailed(callback, t);
        }
    }
}
