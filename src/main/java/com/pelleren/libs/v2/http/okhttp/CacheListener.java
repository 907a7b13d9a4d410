package com.pelleren.libs.v2.http.okhttp;

/**
 * Receives the cached body of a cacheOnly request.
 */
public interface CacheListener {
    void cache(String tag, String result);
}
