/*
 * Exposes the web API as one lazily created singleton whose methods build a request, enqueue it on
 * the service and return at once. Each method returns 2 when no service is held and 0 once the
 * call is queued. The outcome arrives later through SimpleCallback, which sends network failures
 * to onReqFailed and HTTP replies to onReqFinish. onReqFinish unwraps the VelrevexBaseResp
 * envelope, checks the HTTP and server status, and runs the data through a per-call Converter
 * before calling the user's VelreVexCallback.
 */
package com.velrevex.sdk.webapi;

import android.accounts.NetworkErrorException;

import com.velrevex.sdk.bean.RoomRecord;
import com.velrevex.sdk.webapi.interceptor.LoginAuthInterceptor;
import com.velrevex.sdk.webapi.req.ChatMessageReq;
import com.velrevex.sdk.webapi.req.CreateRoomReq;
import com.velrevex.sdk.webapi.req.ErrorLog;
import com.velrevex.sdk.webapi.req.GetRoomInfoReq;
import com.velrevex.sdk.webapi.req.GetRoomRecordAllReq;
import com.velrevex.sdk.webapi.req.GetRoomRecordKeyWordsReq;
import com.velrevex.sdk.webapi.req.GetRoomRecordReq;
import com.velrevex.sdk.webapi.req.GetRoomRecordRoomIdReq;
import com.velrevex.sdk.webapi.req.GetRoomRecordTimeReq;
import com.velrevex.sdk.webapi.req.GetRoomsReq;
import com.velrevex.sdk.webapi.req.InvitbReq;
import com.velrevex.sdk.webapi.req.LoginRoomReq;
import com.velrevex.sdk.webapi.req.SaveChatMessageReq;
import com.velrevex.sdk.webapi.req.UpdateRoomReq;
import com.velrevex.sdk.webapi.resp.ChatMessage;
import com.velrevex.sdk.webapi.resp.CreateRoomResp;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;
import com.velrevex.sdk.webapi.resp.GetRoomLastRecordResp;
import com.velrevex.sdk.webapi.resp.GetRoomRecordResp;
import com.velrevex.sdk.webapi.resp.GetRoomsResp;
import com.velrevex.sdk.webapi.resp.InvitbResp;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.sdk.webapi.resp.VelrevexBaseResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VenueWebApi {

    private VelrevexWebApiService mApiService = null;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance, and
     * the second null check inside the lock stops two racing threads from each constructing one.
     */
    private static volatile VenueWebApi sInstance = null;

    public static VenueWebApi getInstance() {
        if (sInstance == null) {
            synchronized (VenueWebApi.class) {
                if (sInstance == null) {
                    sInstance = new VenueWebApi();
                }
            }
        }
        return sInstance;
    }

    private VenueWebApi() {
        mApiService = VelrevexWebApiServiceFactory.create();
    }

    /**
     * Only forwards the token to a static setter, so the token is not tied to this instance.
     */
    public void setToken(String token) {
        LoginAuthInterceptor.setToken(token);
    }

    private static <T> void onReqFailed(VelreVexCallback<T> callback, int resultCode, Throwable throwable) {
        if (callback != null) {
            callback.onFailure(resultCode, throwable);
        }
    }

    /**
     * Code 1 is used for every Retrofit onFailure, such as I/O or parsing errors, as opposed to
     * the HTTP status codes passed on the other paths.
     */
    private static <T> void onReqFailed(VelreVexCallback<T> callback, Throwable throwable) {
        onReqFailed(callback, 1, throwable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <WebResp, CallbackResp> void onReqFinish(VelreVexCallback<CallbackResp> callback, Response<VelrevexBaseResp<WebResp>> response, Converter<WebResp, CallbackResp> converter) {
        // An HTTP error status or an empty body is reported with the HTTP status and a fixed
        // message.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            onFailureCallBack(callback, response.code(), new NetworkErrorException("服务器错误,请稍后再试"));
            return;
        }

        // The envelope's own code must be 200. Otherwise the failure carries the HTTP status
        // rather than that code, so HTTP 200 with code 401 gives onFailure(200, an exception
        // holding the server message).
        if (response.body().getCode() != 200) {
            onFailureCallBack(callback, response.code(), new NetworkErrorException(response.body().getMessage()));
            return;
        }

        WebResp webResp = response.body().getData();
        // A missing data field is reported as failure with a null throwable when a converter expects data.
        if (webResp == null && converter != null) {
            onFailureCallBack(callback, response.code(), null);
            return;
        }

        // A null converter marks a Void endpoint: success is reported with null and data is not
        // examined, which is why the unchecked cast warning is suppressed.
        if (callback != null) {
            callback.onSuccess(converter != null ? converter.covert(webResp) : (CallbackResp) null);
        }
    }

    /**
     * Does the same as the three-argument onReqFailed; onReqFinish uses this one on its failure
     * paths.
     */
    private static <CallbackResp> void onFailureCallBack(VelreVexCallback<CallbackResp> callback, int resultCode, Throwable t) {
        if (callback != null) {
            callback.onFailure(resultCode, t);
        }
    }

    public boolean notInitialized() {
        return mApiService == null;
    }

    /**
     * Every method below follows the same pattern. A return of 2 means nothing was sent and the
     * callback is never called, while 0 only means queued. The resp -> resp converter passes the
     * data object through unchanged.
     */
    public int loginRoom(String roomId, String userId, String loginName, String password, VelreVexCallback<LoginRoomResp> callback) {
        if (notInitialized()) {
            return 2;
        }
        LoginRoomReq req = new LoginRoomReq(roomId, userId, loginName, password);
        mApiService.loginRoom(req).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    public int createRoom(CreateRoomReq req, VelreVexCallback<CreateRoomResp> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.createRoom(req).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    public int updateRoom(UpdateRoomReq req, VelreVexCallback<Void> callback) {
        if (notInitialized()) {
            return 2;
        }
        // With a null converter, the callback gets onSuccess(null) even when the data field is
        // absent.
        mApiService.updateRoom(req).enqueue(new SimpleCallback<>(callback, null));
        return 0;
    }

    public int getRooms(GetRoomsReq req, VelreVexCallback<GetRoomsResp> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.getRooms(req).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    /**
     * Wraps the bare id into a GetRoomInfoReq, so callers need not build the request themselves.
     */
    public int getRoomInfo(int roomId, VelreVexCallback<GetRoomInfoResp> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.getRoomInfo(new GetRoomInfoReq(roomId)).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    public int getRoomLastRecord(GetRoomRecordReq req, VelreVexCallback<RoomRecord> callback) {
        if (notInitialized()) {
            return 2;
        }
        // Unwraps the record so the callback receives a RoomRecord; a reply without data fails in
        // onReqFinish before this method reference runs.
        mApiService.getRoomLastRecord(req).enqueue(new SimpleCallback<>(callback, GetRoomLastRecordResp::getRoomRecord));
        return 0;
    }

    /**
     * These four overloads mirror the service's, chosen at compile time by request class.
     */
    public int getRoomRecords(GetRoomRecordAllReq req, VelreVexCallback<GetRoomRecordResp> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.getRoomRecords(req).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    public int getRoomRecords(GetRoomRecordRoomIdReq req, VelreVexCallback<GetRoomRecordResp> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.getRoomRecords(req).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    public int getRoomRecords(GetRoomRecordTimeReq req, VelreVexCallback<GetRoomRecordResp> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.getRoomRecords(req).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    public int getRoomRecords(GetRoomRecordKeyWordsReq req, VelreVexCallback<GetRoomRecordResp> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.getRoomRecords(req).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    public int invite(InvitbReq req, VelreVexCallback<InvitbResp> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.invite(req).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    /**
     * The callback gets the list itself, which may be empty but is never null on success, because
     * null data fails first.
     */
    public int getChatMessage(ChatMessageReq req, VelreVexCallback<List<ChatMessage>> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.getChatMessage(req).enqueue(new SimpleCallback<>(callback, resp -> resp));
        return 0;
    }

    public int saveChatMessage(SaveChatMessageReq req, VelreVexCallback<Void> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.saveChatMessage(req).enqueue(new SimpleCallback<>(callback, null));
        return 0;
    }

    /**
     * Goes to the separate log host; this form leaves appName out of ErrorLog, and the next form
     * adds it.
     */
    public int saveErrorLog(String className, String stackTrace, String deviceToken, VelreVexCallback<Void> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.saveErrorLog(new ErrorLog(className, stackTrace, deviceToken)).enqueue(new SimpleCallback<>(callback, null));
        return 0;
    }

    public int saveErrorLog(String className, String stackTrace, String deviceToken, String appName, VelreVexCallback<Void> callback) {
        if (notInitialized()) {
            return 2;
        }
        mApiService.saveErrorLog(new ErrorLog(className, stackTrace, deviceToken, appName)).enqueue(new SimpleCallback<>(callback, null));
        return 0;
    }

    /**
     * Maps the server's data field to the type handed to VelreVexCallback.
     */
    private interface Converter<In, Out> {
        /**
         * Runs only when data is non-null, because onReqFinish fails the request first, so
         * implementations need not check for null.
         */
        Out covert(In val);
    }

    /**
     * Adapts a Retrofit callback to VelreVexCallback; a null callback drops every result.
     */
    private static class SimpleCallback<WebResp, CallbackResp> implements Callback<VelrevexBaseResp<WebResp>> {
        private VelreVexCallback<CallbackResp> callback;
        private Converter<WebResp, CallbackResp> converter;

        SimpleCallback(VelreVexCallback<CallbackResp> callback, Converter<WebResp, CallbackResp> converter) {
            this.callback = callback;
            this.converter = converter;
        }

        @Override
        public void onResponse(Call<VelrevexBaseResp<WebResp>> call, Response<VelrevexBaseResp<WebResp>> response) {
            // Retrofit calls this for any HTTP reply, error statuses included; exceptions raised
            // while sending or parsing go to onFailure instead.
            onReqFinish(callback, response, converter);
        }

        @Override
        public void onFailure(Call<VelrevexBaseResp<WebResp>> call, Throwable t) {
            onReqFailed(callback, t);
        }
    }
}
