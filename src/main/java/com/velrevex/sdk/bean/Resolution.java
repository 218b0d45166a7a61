/*
 * Holds a width and height as two public, mutable, serializable ints.
 */
package com.velrevex.sdk.bean;

import java.io.Serializable;

public class Resolution implements Serializable {
    public int w;
    public int h;

    public Resolution(int w, int h) {
        super();
        this.w = w;
        this.h = h;
    }
}
