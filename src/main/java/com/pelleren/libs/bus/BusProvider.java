package com.pelleren.libs.bus;

import com.squareup.otto.Bus;

/**
 * The one Otto bus of the app and the library.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    private BusProvider() {
    }
}
