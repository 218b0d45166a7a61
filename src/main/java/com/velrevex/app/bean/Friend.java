package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * A user found by queryUser; id is the account id, which is also the IM identifier.
 */
public class Friend implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}
