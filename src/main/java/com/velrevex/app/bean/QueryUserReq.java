package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of queryUser: a phone number, nickname or account id.
 */
public class QueryUserReq implements Serializable {
    private String keyword;

    public QueryUserReq(String keyword) {
        this.keyword = keyword;
    }
}
