package com.evtevan.flowlayout.util;

/**
 * Told by NetworkReceiver whether the device is connected after each connectivity change.
 */
public interface ConnectivityListener {

    void onChanged(boolean isConnected);
}
