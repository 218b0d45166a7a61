/*
 * Filled through setters from a phone-book entry; only phone can be read back, and nikeName can
 * only be written.
 */
package com.velrevex.app.bean;

import java.io.Serializable;

/**
 * One phone-book entry sent by syncAddressBook.
 */
public class VenueContacts implements Serializable {
    private String phone;
    private String nikeName;

    public VenueContacts() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }
}
