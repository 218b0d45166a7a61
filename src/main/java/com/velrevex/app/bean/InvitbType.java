/*
 * The three kinds an InvitbEntity can carry in its type field.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

public enum InvitbType implements Serializable {
    INVITE, SHARE, RECOMMEND
}
