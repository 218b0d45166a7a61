package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * Body of updateInfo that sets the user's company.
 */
public class UpdateCompanyReq implements Serializable {
    private String companyName;

    public UpdateCompanyReq(String companyName) {
        this.companyName = companyName;
    }
}
