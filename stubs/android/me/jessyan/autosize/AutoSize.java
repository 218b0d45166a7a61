// Stand-in for AndroidAutoSize's AutoSize (me.jessyan:autosize is not served): scales the display
// metrics so the screen width equals the design width in the units the config switches on.
package me.jessyan.autosize;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Context context) {
        UnitsManager units = AutoSizeConfig.getInstance().getUnitsManager();
        float designWidth = units.getDesignWidth();
        if (context == null || designWidth <= 0) {
            return;
        }
        // The user's font scale, from the configuration: the metrics' own ratio is already scaled
        // by an earlier call, and taking it again would shrink the text on every call.
        float fontScale = context.getResources().getConfiguration().fontScale;
        apply(context.getResources().getDisplayMetrics(), units, designWidth, fontScale);
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        if (system != context.getResources().getDisplayMetrics()) {
            apply(system, units, designWidth, fontScale);
        }
    }

    private static void apply(DisplayMetrics metrics, UnitsManager units, float designWidth, float fontScale) {
        // The design width is given in dp, so one design unit is this many pixels.
        float unit = metrics.widthPixels / designWidth;
        if (units.isSupportDP()) {
            metrics.density = unit;
            metrics.densityDpi = (int) (unit * 160);
        }
        if (units.isSupportSP()) {
            metrics.scaledDensity = unit * fontScale;
        }
        Subunits subunits = units.getSupportSubunits();
        if (subunits == Subunits.MM) {
            metrics.xdpi = unit * 25.4f;
        } else if (subunits == Subunits.IN) {
            metrics.xdpi = unit;
        } else if (subunits == Subunits.PT) {
            metrics.xdpi = unit * 72f;
        }
    }
}
