/*
 * Shared base for the callback classes; onCache is an optional hook whose default body does
 * nothing.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

public abstract class AbstractCache {
    public void onCache(String cachedName, long millis, long expires, long currentTimeMillis) {
    }
}
