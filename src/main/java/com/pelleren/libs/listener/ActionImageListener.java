package com.pelleren.libs.listener;

/**
 * Result of taking or picking an image: the file path, or null when it failed.
 */
public interface ActionImageListener {
    void result(boolean success, String path);
}
