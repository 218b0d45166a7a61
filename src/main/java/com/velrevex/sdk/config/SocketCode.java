/*
 * Holds two socket error codes; the timeout code 0 equals Constants.ERR_OK.
 */
package com.velrevex.sdk.config;

public interface SocketCode {
    int ERR_TIMEOUT = 0;                // socket timeout
    int ERR_SERVER_MAINTENANCE = 1;     // 服务器维护
}
