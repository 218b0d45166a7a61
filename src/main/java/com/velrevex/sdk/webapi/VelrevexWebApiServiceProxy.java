/*
 * Gives the SDK one entry point for the web API by forwarding each VelrevexWebApiService method to
 * a Retrofit implementation built once in the constructor. The constructor creates the auth
 * interceptor first. Then init builds an OkHttp client with that interceptor ahead of a logging
 * one, binds it to the base URL and the JSON converter, and stores the generated service in
 * domain. Each call returns an unexecuted Call that the caller runs with execute or enqueue.
 * setToken changes a static value shared by every interceptor instance, so the token applies to
 * all requests that start afterwards.
 */
package com.velrevex.sdk.webapi;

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
import com.velrevex.sdk.webapi.req.Login;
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
import com.velrevex.sdk.webapi.resp.LoginResp;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.sdk.webapi.resp.VelrevexBaseResp;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Delegates every VelrevexWebApiService call to a Retrofit-generated implementation bound to
 * API_URL. Each method returns a Call that has not run yet, and the caller executes or enqueues
 * it.
 */
public class VelrevexWebApiServiceProxy implements VelrevexWebApiService {

    /**
     * Generated by Retrofit in init, and every interface method below is a one-line forward to it,
     * so it must be set before any call.
     */
    private VelrevexWebApiService domain;
    public static final String HEADER = "/app/v1";
    /**
     * Read once when the class loads, from the venue.web.url system property with a fixed default,
     * so setting the property later does not change this proxy's target. Retrofit rejects a base
     * URL whose path does not end in a slash.
     */
    private static final String API_URL = System.getProperty("venue.web.url", "https://api-1.service.example");
    private LoginAuthInterceptor loginAuthInterceptor;
    /**
     * Order matters here: init hands loginAuthInterceptor to the client builder, so the
     * interceptor has to exist before init runs.
     */
    public VelrevexWebApiServiceProxy(){
        loginAuthInterceptor = new LoginAuthInterceptor();
        init();
    }

    private void init() {
        // Connection attempts wait up to 100 seconds, and OkHttp may retry a request on its own
        // after a connection failure.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor =new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        loggingInterceptor.setLevel(level);

        // Application interceptors run in the order they are added, so the logging interceptor
        // sees the request after the auth headers have been attached.
        httpBuilder.addInterceptor(loginAuthInterceptor);
        httpBuilder.addInterceptor(loggingInterceptor);

        domain = new Retrofit.Builder()
                .client(httpBuilder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .baseUrl(API_URL)
                .build()
                .create(VelrevexWebApiService.class);
    }

    /**
     * Stores the token in a static field of LoginAuthInterceptor, not on this instance, so it
     * affects requests from every proxy; requests already sent keep the old value.
     */
    public void setToken(String token){
        LoginAuthInterceptor.setToken(token);
    }

    @Override
    public Call<VelrevexBaseResp<LoginResp>> login(Login login) {
        return domain.login(login);
    }
    @Override
    public Call<VelrevexBaseResp<LoginRoomResp>> loginRoom(LoginRoomReq req) {
        return domain.loginRoom(req);
    }

    @Override
    public Call<VelrevexBaseResp<CreateRoomResp>> createRoom(CreateRoomReq req) {
        return domain.createRoom(req);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> updateRoom(UpdateRoomReq req) {
        return domain.updateRoom(req);
    }


    @Override
    public Call<VelrevexBaseResp<GetRoomsResp>> getRooms(GetRoomsReq req) {
        return domain.getRooms(req);
    }

    @Override
    public Call<VelrevexBaseResp<GetRoomInfoResp>> getRoomInfo(GetRoomInfoReq req) {
        return domain.getRoomInfo(req);
    }

    @Override
    public Call<VelrevexBaseResp<GetRoomLastRecordResp>> getRoomLastRecord(GetRoomRecordReq req) {
        return domain.getRoomLastRecord(req);
    }

    /**
     * The four getRoomRecords overloads differ only by request type, and Java picks one from the
     * argument's compile-time type.
     */
    @Override
    public Call<VelrevexBaseResp<GetRoomRecordResp>> getRoomRecords(GetRoomRecordAllReq req) {
        return domain.getRoomRecords(req);
    }

    @Override
    public Call<VelrevexBaseResp<GetRoomRecordResp>> getRoomRecords(GetRoomRecordRoomIdReq req) {
        return domain.getRoomRecords(req);
    }

    @Override
    public Call<VelrevexBaseResp<GetRoomRecordResp>> getRoomRecords(GetRoomRecordTimeReq req) {
        return domain.getRoomRecords(req);
    }

    @Override
    public Call<VelrevexBaseResp<GetRoomRecordResp>> getRoomRecords(GetRoomRecordKeyWordsReq req) {
        return domain.getRoomRecords(req);
    }

    @Override
    public Call<VelrevexBaseResp<InvitbResp>> invite(InvitbReq req) {
        return domain.invite(req);
    }

    @Override
    public Call<VelrevexBaseResp<List<ChatMessage>>> getChatMessage(ChatMessageReq req) {
        return domain.getChatMessage(req);
    }

    @Override
    public Call<VelrevexBaseResp<Void>> saveChatMessage(SaveChatMessageReq req) {
        return domain.saveChatMessage(req);
    }
    @Override
    public Call<VelrevexBaseResp<Void>> saveErrorLog(ErrorLog log) {
        return domain.saveErrorLog(log);
    }
}
