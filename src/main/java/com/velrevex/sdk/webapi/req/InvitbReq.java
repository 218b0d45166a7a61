package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of invite; no caller fills it.
 */
public class InvitbReq implements Serializable {
}
