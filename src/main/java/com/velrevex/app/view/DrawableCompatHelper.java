package com.velrevex.app.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * Reads the colours of a shape drawable, for views that repaint a shape background with their
 * own shader.
 */
public class DrawableCompatHelper {

    /**
     * The gradient colours of the shape, or null when it has a solid colour only.
     */
    public static int[] getColors(GradientDrawable drawable) {
        return drawable.getColors();
    }

    /**
     * The solid colour of the shape, or null when it has a gradient instead.
     */
    public static ColorStateList getColorStateList(GradientDrawable drawable) {
        return drawable.getColor();
    }

    /**
     * Stops for a LinearGradient: with a centre colour, start, centre and end (the centre taken
     * from the shape's centerX); otherwise null, which spreads the colours evenly.
     */
    public static float[] getPositions(GradientDrawable drawable, boolean hasCenterColor) {
        if (!hasCenterColor) {
            return null;
        }
        return new float[]{0f, drawable.getGradientCenterX(), 1f};
    }
}
