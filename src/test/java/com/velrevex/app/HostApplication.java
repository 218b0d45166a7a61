package com.velrevex.app;

import com.velrevex.stub.server.VenueStubServer;
import com.velrevex.stub.server.signal.SignalServer;

import android.content.ContentProviderClient;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The host's part of a run under Robolectric: the backend and signalling stand-ins start on
 * loopback and the app's settings point at them, before the app's own start-up runs. Retrofit is told
 * it runs on Android's VM, so that it hands its answers to the main thread as on a device.
 */
public class HostApplication extends VenueApplication {

    @Override
    public void onCreate() {
        forgetFileProviderRoots();
        resetStartedActivities();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        try {
            VenueStubServer.start();
            SignalServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread.UncaughtExceptionHandler host = Thread.getDefaultUncaughtExceptionHandler();
        createProviders();
        super.onCreate();
        // Bugly's crash handler ends the process; here the process is the test run, so an uncaught
        // exception is printed by the host's own handler instead
        Thread.setDefaultUncaughtExceptionHandler(host);
    }

    /**
     * Android creates the content providers of the manifest before the app's onCreate (a library's
     * start-up hook lives there); Robolectric creates each only when it is first asked for.
     */
    private void createProviders() {
        ProviderInfo[] providers;
        try {
            providers = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            ContentProviderClient client = getContentResolver().acquireContentProviderClient(provider.authority);
            if (client != null) {
                client.close();
            }
        }
    }

    /** The app counts its started activities in a static field, while every test is a fresh process. */
    private static void resetStartedActivities() {
        try {
            Field count = VenueApplication.class.getDeclaredField("foregroundActivities");
            count.setAccessible(true);
            count.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileProvider caches the roots it read statically, while every test is a fresh install with
     * its own data folder.
     */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
