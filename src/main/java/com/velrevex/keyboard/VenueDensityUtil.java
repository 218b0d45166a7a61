/*
 * Reads display size metrics from the window manager's default display. getDisplayMetrics and
 * getRealMetrics each fill a new DisplayMetrics on every call, and the width and height helpers
 * read from them, so each helper call queries the display again.
 */
package com.velrevex.keyboard;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * desc 关于尺寸的
 * 
 */
public class VenueDensityUtil {


    /**
     * 获取屏幕信息
     */
    public static DisplayMetrics  getDisplayMetrics(Context context) {

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics reports the app area, which can exclude system decoration such as the
        // navigation bar.
        defaultDisplay.getMetrics(dm);
        return dm;
    }



    /**
     * 获取屏幕宽
     * */
    public static int getScreenWidth(Context context){
        return  getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        // The keyboard popup window bases its open threshold on this height.
        return  getDisplayMetrics(context).heightPixels;
    }

    public static int getRealwidth(Context context) {
        return   getRealMetrics(context).widthPixels ;
    }

    public static DisplayMetrics getRealMetrics(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = mWindowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the full display size, including system decoration areas.
        display.getRealMetrics(dm);
       return dm;
    }


}
