// Stand-in for AndroidAutoSize's UnitsManager (me.jessyan:autosize is not served): which units
// follow the design size, and the design size itself.
package me.jessyan.autosize.unit;

public class UnitsManager {

    private boolean mSupportDP = true;
    private boolean mSupportSP = true;
    private Subunits mSupportSubunits = Subunits.NONE;
    private float mDesignWidth;
    private float mDesignHeight;

    public UnitsManager setSupportDP(boolean supportDP) {
        mSupportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        mSupportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        mSupportSubunits = subunits;
        return this;
    }

    public UnitsManager setDesignWidth(float designWidth) {
        mDesignWidth = designWidth;
        return this;
    }

    public UnitsManager setDesignHeight(float designHeight) {
        mDesignHeight = designHeight;
        return this;
    }

    public boolean isSupportDP() {
        return mSupportDP;
    }

    public boolean isSupportSP() {
        return mSupportSP;
    }

    public Subunits getSupportSubunits() {
        return mSupportSubunits;
    }

    public float getDesignWidth() {
        return mDesignWidth;
    }

    public float getDesignHeight() {
        return mDesignHeight;
    }
}
