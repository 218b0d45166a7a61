package com.velrevex.app.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Letter avatars: the index letter of a name and the colour drawn behind it.
 */
public class LanguageConvent {
    private static final String[] COLORS = {
            "#F57C00", "#1E88E5", "#43A047", "#8E24AA", "#E53935", "#00897B", "#5E35B1"
    };
    private static final String DEFAULT_COLOR = "#9E9E9E";

    /**
     * Upper-case first letter of the name's pinyin: "张三" gives "Z", "tom" gives "T". A name that
     * is empty or starts with neither a letter nor a Chinese character gives "#".
     */
    public static String getFirstChar(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = PinyinUtils.getPinyin(name.substring(0, 1));
        if (TextUtils.isEmpty(first)) {
            return "#";
        }
        String letter = first.substring(0, 1).toUpperCase(Locale.ROOT);
        return letter.matches("[A-Z]") ? letter : "#";
    }

    /**
     * A colour string for Color.parseColor; the same letter always gives the same colour.
     */
    public static String getFirstColor(String firstChar) {
        if (TextUtils.isEmpty(firstChar) || !firstChar.matches("[A-Z]")) {
            return DEFAULT_COLOR;
        }
        return COLORS[(firstChar.charAt(0) - 'A') % COLORS.length];
    }

    public static Drawable getFirstDrawable(String firstChar) {
        return new ColorDrawable(Color.parseColor(getFirstColor(firstChar)));
    }
}
