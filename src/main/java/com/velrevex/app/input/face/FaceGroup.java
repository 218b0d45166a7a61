package com.velrevex.app.input.face;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A tab of custom faces in the emoji panel: its id (above 0; 0 is the default emoji tab), the
 * picture on its tab and its faces.
 */
public class FaceGroup {

    private int groupId;
    private Bitmap groupIcon;
    private ArrayList<Emoji> faces = new ArrayList<>();

    public int getGroupId() {
        return groupId;
    }

    public Bitmap getGroupIcon() {
        return groupIcon;
    }

    public ArrayList<Emoji> getFaces() {
        return faces;
    }
}
