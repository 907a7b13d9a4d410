// Stand-in for wkvideoplayer DLNAContainer (not served): the list of DLNA devices found, always empty here.
package com.android.tedcoder.wkvideoplayer.dlna.engine;

/** The stand-in DLNAService looks for no devices, so there is never anything to clear. */
public final class DLNAContainer {

    private static final DLNAContainer INSTANCE = new DLNAContainer();

    private DLNAContainer() {
    }

    public static DLNAContainer getInstance() {
        return INSTANCE;
    }

    public void clear() {
    }
}
