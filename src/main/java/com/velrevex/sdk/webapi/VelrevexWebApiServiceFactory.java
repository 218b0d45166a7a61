/*
 * Each call returns a new VelrevexWebApiServiceProxy as the service implementation.
 */
package com.velrevex.sdk.webapi;

public class VelrevexWebApiServiceFactory {

    public static VelrevexWebApiService create() {
        return new VelrevexWebApiServiceProxy();
    }
}
