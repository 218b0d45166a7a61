package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of the general updateInfo; no caller fills it.
 */
public class UpdateInfoReq implements Serializable {
}
