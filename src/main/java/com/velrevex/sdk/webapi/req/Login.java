package com.velrevex.sdk.webapi.req;

import java.io.Serializable;

/**
 * Body of the web login; no caller fills it.
 */
public class Login implements Serializable {
}
