/*
 * Serializable request body carrying a list of VenueContacts; the list is null until setData is
 * called.
 */
package com.velrevex.app.bean;

import java.io.Serializable;
import java.util.List;

public class SyncAddressBookReq implements Serializable {
    private List<VenueContacts> data;

    public List<VenueContacts> getData() {
        return data;
    }

    public void setData(List<VenueContacts> data) {
        this.data = data;
    }
}
