package com.velrevex.app.input.face;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * One face of the emoji panel: the code written into a message ("[微笑]") and its picture.
 * The picture is not serialized; a stored face gets it back from {@link FaceManager}.
 */
public class Emoji implements Serializable {

    private String filter;
    private transient Bitmap icon;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
