/*
 * Declares the SDK's HTTP endpoints as Retrofit POST calls. Each call sends one request object as
 * the JSON body and expects a VelrevexBaseResp whose data type fits the call. Paths are relative
 * to the base URL of the Retrofit instance that builds the service, except for the error-log call,
 * which names a full URL. The calls come back unexecuted; VenueWebApi enqueues them and unwraps
 * the envelope.
 */
package com.velrevex.sdk.webapi;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every response is wrapped in VelrevexBaseResp; Void marks endpoints whose data field carries
 * nothing.
 */
public interface VelrevexWebApiService {

    @POST("/app/v1/login")
    Call<VelrevexBaseResp<LoginResp>> login(@Body Login login);

    /**
     * Room login posts to the anchor path rather than the room path and returns LoginRoomResp.
     */
    @POST("/app/v1/anchor/login")
    Call<VelrevexBaseResp<LoginRoomResp>> loginRoom(@Body LoginRoomReq req);

    @POST("/app/v1/room/createRoom")
    Call<VelrevexBaseResp<CreateRoomResp>> createRoom(@Body CreateRoomReq req);

    /**
     * Void data means success carries no payload, and VenueWebApi passes a null converter for it,
     * so the callback receives null.
     */
    @POST("/app/v1/room/updateRoom")
    Call<VelrevexBaseResp<Void>> updateRoom(@Body UpdateRoomReq req);

    @POST("/app/v1/room/getRoomList")
    Call<VelrevexBaseResp<GetRoomsResp>> getRooms(@Body GetRoomsReq req);

    @POST("/app/v1/room/getRoomInfo")
    Call<VelrevexBaseResp<GetRoomInfoResp>> getRoomInfo(@Body GetRoomInfoReq req);

    @POST("/app/v1/room/getLastRecord")
    Call<VelrevexBaseResp<GetRoomLastRecordResp>> getRoomLastRecord(@Body GetRoomRecordReq req);

    /**
     * Four overloads share this path; Java picks one by request class at compile time, Gson
     * serializes whichever class was passed, and all four decode into the same GetRoomRecordResp.
     */
    @POST("/app/v1/room/getRoomRecord")
    Call<VelrevexBaseResp<GetRoomRecordResp>> getRoomRecords(@Body GetRoomRecordAllReq req);

    @POST("/app/v1/room/getRoomRecord")
    Call<VelrevexBaseResp<GetRoomRecordResp>> getRoomRecords(@Body GetRoomRecordRoomIdReq req);

    @POST("/app/v1/room/getRoomRecord")
    Call<VelrevexBaseResp<GetRoomRecordResp>> getRoomRecords(@Body GetRoomRecordTimeReq req);

    @POST("/app/v1/room/getRoomRecord")
    Call<VelrevexBaseResp<GetRoomRecordResp>> getRoomRecords(@Body GetRoomRecordKeyWordsReq req);

    @POST("/app/v1/anchor/invite")
    Call<VelrevexBaseResp<InvitbResp>> invite(@Body InvitbReq req);

    /**
     * The data field is a bare JSON array, read as List<ChatMessage> through the generic type.
     */
    @POST("/app/v1/app/getChatMessageList")
    Call<VelrevexBaseResp<List<ChatMessage>>> getChatMessage(@Body ChatMessageReq req);

    @POST("/app/v1/app/saveChatMessage")
    Call<VelrevexBaseResp<Void>> saveChatMessage(@Body SaveChatMessageReq req);

    /**
     * An absolute URL here overrides the Retrofit base URL, so error logs go to a separate host.
     */
    @POST("https://applog.sdk.example/saveLog")
    Call<VelrevexBaseResp<Void>> saveErrorLog(@Body ErrorLog req);

}
