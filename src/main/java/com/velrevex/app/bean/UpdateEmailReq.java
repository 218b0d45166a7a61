/*
 * Serializable request carrying a single email address, set by the constructor and replaceable
 * through setEmail.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

public class UpdateEmailReq implements Serializable {
    private String email; /*	要修改的邮箱	*/

    public String getEmail() {
        return email;
    }

    public UpdateEmailReq(String email) {
        this.email = email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
