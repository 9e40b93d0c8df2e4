/*
 * Stand-in for AndroidAutoSize's UnitsManager (me.jessyan.autosize), which no registry serves: which
 * units screen adaptation scales, dp and one secondary unit.
 */
package me.jessyan.autosize.unit;

public class UnitsManager {

    private boolean mSupportDP = true;
    private Subunits mSupportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        mSupportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        mSupportSubunits = supportSubunits;
        return this;
    }
}
