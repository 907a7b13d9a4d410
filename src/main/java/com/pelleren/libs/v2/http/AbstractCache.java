/*
 * Base type with an empty four-argument onCache hook that subclasses may override.
 */
package com.pelleren.libs.v2.http;

public abstract class AbstractCache {

    public void onCache(String obj, long timeForDownLoad, long responseSize, long allLenght) {
    }
}
