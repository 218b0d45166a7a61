/*
 * Pairs a location entity with a session id; the constructor sets both, and without setters
 * neither can change afterwards.
 */
package com.velrevex.app.event;

import com.velrevex.sdk.bean.OnLocationEntity;

public class LocationEvent {

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public LocationEvent(OnLocationEntity entity, String sessionId) {
        this.entity = entity;
        this.sessionId = sessionId;
    }

    public OnLocationEntity getEntity() {
        return entity;
    }

    private OnLocationEntity entity;
}
