/*
 * Holds the cache key and a list/object flag used by HttpAsynctask, plus a helper that turns a
 * string into a lowercase, dash-separated key.
 */
package com.pelleren.libs.v2.http;

public class BaseAsyntask {

    private boolean isObject = false;
    public String cacheName;

    public void initList() {
        isObject = false;
    }

    public void initObj() {
        isObject = true;
    }

    /**
     * Example: 'api.v1/Items[0]' becomes 'api-v1/items-0-'. A '[]' pair is matched before single
     * brackets, so 'a[]' yields 'a-' rather than 'a--'.
     */
    public String changeCacheName(String urlcache) {
        return urlcache.replace(".", "-")
                .replaceAll("\\[\\]", "-")
                .replaceAll("\\{\\}", "-")
                .replaceAll("\\{", "-")
                .replaceAll("\\}", "-")
                .replaceAll("\\[", "-")
                .replaceAll("\\]", "-").toLowerCase();
    }


    public void saveCache(final String response, int status) {
        String cacheName = this.cacheName;
    }
}
