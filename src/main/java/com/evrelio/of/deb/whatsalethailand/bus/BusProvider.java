package com.evrelio.of.deb.whatsalethailand.bus;

import com.squareup.otto.Bus;

/**
 * The app's name for the library's one Otto event bus.
 */
public final class BusProvider {

    private BusProvider() {
    }

    public static Bus getInstance() {
        return com.pelleren.libs.bus.BusProvider.getInstance();
    }
}
