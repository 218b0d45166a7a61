package com.velrevex.app;

import com.velrevex.stub.server.VenueStubServer;
import com.velrevex.stub.server.signal.SignalServer;

import java.io.IOException;

/**
 * The host's part of a run under Robolectric: the backend and signalling stand-ins start on
 * loopback and the app's settings point at them, before the app's own start-up runs.
 */
public class HostApplication extends VenueApplication {

    @Override
    public void onCreate() {
        try {
            VenueStubServer.start();
            SignalServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
