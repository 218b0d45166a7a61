// Stand-in for QMUI arch's Utils (com.qmuiteam:arch is not served): turns an activity's window
// translucent and back.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.os.Build;

public class Utils {

    private Utils() {
    }

    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }

    public static void convertActivityFromTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(false);
        }
    }
}
