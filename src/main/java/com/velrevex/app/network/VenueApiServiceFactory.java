/*
 * Supplies VenueApi's service as a new VenueApiServiceProxy on each call.
 */
package com.velrevex.app.network;

public class VenueApiServiceFactory {
    public static VenueApiService create() {
        return new VenueApiServiceProxy();
    }
}
