// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize is not served): the global
// settings the app sets. The log and device-size switches are recorded only.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final UnitsManager mUnitsManager = new UnitsManager();
    private boolean mLog;
    private boolean mUseDeviceSize;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setLog(boolean log) {
        mLog = log;
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    public UnitsManager getUnitsManager() {
        return mUnitsManager;
    }
}
