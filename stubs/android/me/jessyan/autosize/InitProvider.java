// Stand-in for AndroidAutoSize's InitProvider (me.jessyan:autosize is not served): the library's
// manifest declares it, so it starts with the app and adapts every screen as it is created and
// started, before its views are sized. Screens marked CancelAdapt get the device's own metrics back,
// which an earlier adapted screen changed for the whole app.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.internal.CancelAdapt;

public class InitProvider extends ContentProvider {

    /** The device's metrics as the app starts, before any screen is adapted. */
    private static final DisplayMetrics initial = new DisplayMetrics();

    @Override
    public boolean onCreate() {
        initial.setTo(Resources.getSystem().getDisplayMetrics());
        ((Application) getContext().getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        adapt(activity);
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        adapt(activity);
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                    }
                });
        return true;
    }

    private static void adapt(Activity activity) {
        if (!(activity instanceof CancelAdapt)) {
            AutoSize.autoConvertDensityOfGlobal(activity);
            return;
        }
        for (Resources resources : new Resources[]{activity.getResources(), activity.getApplication().getResources(), Resources.getSystem()}) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            metrics.density = initial.density;
            metrics.densityDpi = initial.densityDpi;
            metrics.scaledDensity = initial.scaledDensity;
            metrics.xdpi = initial.xdpi;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
