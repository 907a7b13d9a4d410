package com.pelleren.libs.listener;

/**
 * Result of a scan: the scanned text, or null when nothing was read.
 */
public interface ScannerListener {
    void result(boolean success, String source);
}
