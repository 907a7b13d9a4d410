package com.pelleren.libs.v2.listener;

/**
 * Result of a runtime permission request. Subclasses override isGranted (and Error); the base does nothing.
 */
public abstract class AddOnPermissions {

    public void isGranted(boolean isGranted) {

    }

    /**
     * The permission request itself failed (no answer from the user). The base does nothing.
     */
    public void Error() {

    }
}
