/*
 * Manual test screen for a room login and socket connection, driven by four buttons. Login calls
 * VenueWebApi with fixed literal arguments and, on success, copies the response into the roomInfo
 * field. Connect builds a SocketThread1 from that field and this activity's lifecycle. Close and
 * Reconnect act on whichever thread was built last. Login must succeed before Connect, or a null
 * roomInfo is passed.
 */
package com.velrevex.app;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.velrevex.app.ui.interactive.SocketThread1;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.sdk.webrtc.v2.ISocketConnectListener;

public class TestActivity extends ComponentActivity {
    /**
     * Null until a login succeeds; each later successful login replaces it.
     */
    RoomInfo roomInfo;
    /**
     * Null until Connect is pressed; each press replaces it with a new instance.
     */
    SocketThread1 socketThread1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);



        findViewById(R.id.txtLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VenueWebApi.getInstance().loginRoom("21704", "222222", "3232", "2.1.8"
                        , new VelreVexCallback<LoginRoomResp>() {
                            @Override
                            public void onSuccess(LoginRoomResp data) {
                                // A new RoomInfo is created on each success rather than updating
                                // the old one.
                                roomInfo = new RoomInfo();
                                roomInfo.setMediaServer(data.getMediaUrl());
                                // The resolution is fixed at 1280 by 720 rather than taken from
                                // the response.
                                roomInfo.setResolution(1280, 720);
                                roomInfo.setRoomId(String.valueOf(data.getRoomId()));
                                // The nickname comes from the app's current user info, not from
                                // the login response.
                                roomInfo.setNickName(VenueApplication.getUserInfo().getNickName());
                                roomInfo.setMeetingName(data.getName());
                                roomInfo.setRole(data.getRole());
                                roomInfo.setUserId(data.getUserId());
                                roomInfo.setStatus(data.getStatus());
                                roomInfo.setWatchUrl(data.getWatchUrl());
                                roomInfo.setInviteUrl(data.getInviteUrl());
                                roomInfo.setAssistantPwd(data.getAssistantPwd());
                                roomInfo.setAdminPwd(data.getAdminPwd());
                                roomInfo.setAnchorPwd(data.getAnchorPwd());
                                roomInfo.setBeginTime(data.getBeginTime());
                                roomInfo.setIsTest(data.isTest());
                            }

                            // Failures are ignored, so roomInfo keeps its previous value, which is
                            // null before any success.
                            @Override
                            public void onFailure(int code, Throwable error) {

                            }
                        });
            }
        });
        findViewById(R.id.txtConnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whatever roomInfo holds at the moment of the click.
                connect(roomInfo);

            }
        });

        findViewById(R.id.txtClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and Reconnect do nothing until Connect has been pressed once.
                if (socketThread1 != null) {
                    socketThread1.close();
                }
            }
        });
        findViewById(R.id.txtReconnect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (socketThread1 != null) {
                    socketThread1.forceReconnection();
                }

            }
        });


    }


    private void connect(RoomInfo roomInfo) {
        // The thread gets this activity's lifecycle along with the room info.
        socketThread1 = new SocketThread1(getLifecycle(), roomInfo);
        // Every callback is empty, so connection events have no visible effect on this screen.
        socketThread1.setSocketConnectListener(new ISocketConnectListener() {
            @Override
            public void connect() {

            }

            @Override
            public void reconnect() {

            }

            @Override
            public void disconnect() {

            }

            @Override
            public void pong() {

            }

            @Override
            public void forceExit() {

            }
        });
        // connect is called only after the listener has been attached.
        socketThread1.connect();

    }
}
