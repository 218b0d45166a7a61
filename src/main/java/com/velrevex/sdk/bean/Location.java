package com.velrevex.sdk.bean;

import java.io.Serializable;

/**
 * Where a participant's video sits in the room layout, as fractions (0..1) of the video area:
 * left x, top y, width w and height h.
 */
public class Location implements Serializable {
    private double x;
    private double y;
    private double w;
    private double h;

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getW() {
        return w;
    }

    public double getH() {
        return h;
    }
}
