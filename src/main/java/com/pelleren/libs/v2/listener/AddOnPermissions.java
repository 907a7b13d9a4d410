package com.pelleren.libs.v2.listener;

/**
 * Result of a runtime permission request. Subclasses override isGranted, and Error for a request
 * that could not be made; the base does nothing.
 */
public abstract class AddOnPermissions {

    public void isGranted(boolean isGranted) {

    }

    public void Error() {

    }
}
