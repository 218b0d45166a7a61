/*
 * Mutable record of a room's title, description, room id, password, start time, link and an int
 * type. It is filled either field by field through the setters or all at once through the
 * seven-argument constructor.
 */
package com.velrevex.app.bean;

public class Invitb {

    /**
     * Plain int code with no matching enumeration here; it stays 0 when the no-argument
     * constructor is used.
     */
    private int _vType;

    private String _vTitle;

    private String _vDescription;

    private String _vRoomId;

    private String _vPassword;

    /**
     * Kept as a raw string, so no parsing or format check happens in this class.
     */
    private String _vStartTime;

    private String _vLink;

    public int get_vType() {
        return _vType;
    }

    public void set_vType(int _vType) {
        this._vType = _vType;
    }

    public String get_vTitle() {
        return _vTitle;
    }

    public void set_vTitle(String _vTitle) {
        this._vTitle = _vTitle;
    }

    public String get_vDescription() {
        return _vDescription;
    }

    public void set_vDescription(String _vDescription) {
        this._vDescription = _vDescription;
    }

    public String get_vRoomId() {
        return _vRoomId;
    }

    public void set_vRoomId(String _vRoomId) {
        this._vRoomId = _vRoomId;
    }

    public String get_vPassword() {
        return _vPassword;
    }

    public void set_vPassword(String _vPassword) {
        this._vPassword = _vPassword;
    }

    public String get_vStartTime() {
        return _vStartTime;
    }

    public void set_vStartTime(String _vStartTime) {
        this._vStartTime = _vStartTime;
    }

    public String get_vLink() {
        return _vLink;
    }

    public void set_vLink(String _vLink) {
        this._vLink = _vLink;
    }

    /**
     * Leaves every string field null and the type 0 until the setters run.
     */
    public Invitb() {
    }

    /**
     * Argument order differs from field order: the type is the first field but the last parameter,
     * so callers pass the int at the end.
     */
    public Invitb(String _vTitle, String _vDescription, String _vRoomId, String _vPassword, String _vStartTime, String _vLink, int _vType) {
        this._vTitle = _vTitle;
        this._vDescription = _vDescription;
        this._vRoomId = _vRoomId;
        this._vPassword = _vPassword;
        this._vStartTime = _vStartTime;
        this._vLink = _vLink;
        this._vType = _vType;
    }
}
