/*
 * Serializable wrapper that holds a list of AddressBookResp entries, set by the constructor or
 * setter and returned as the same list reference.
 */
package com.velrevex.app.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBookEntity implements Serializable {
    private List<AddressBookResp> resp;
    public AddressBookEntity(List<AddressBookResp> resp) {
        this.resp = resp;
    }

    public List<AddressBookResp> getResp() {
        return resp;
    }

    public void setResp(List<AddressBookResp> resp) {
        this.resp = resp;
    }
}
