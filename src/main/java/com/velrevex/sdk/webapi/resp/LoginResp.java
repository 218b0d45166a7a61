/*
 * Holds a login result: the token string and the expr value as a long, and its only constructor
 * takes both.
 */
package com.velrevex.sdk.webapi.resp;

public class LoginResp {
    private String token;
    private long expr;

    public LoginResp(String token, long expr){
        this.token = token;
        this.expr = expr;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpr() {
        return expr;
    }

    public void setExpr(long expr) {
        this.expr = expr;
    }
}
