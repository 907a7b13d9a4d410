package com.pelleren.libs.v2.listener;

/**
 * Result of a runtime permission request. Subclasses override isGranted; the base does nothing.
 */
public abstract class AddOnPermissions {

    public void isGranted(boolean isGranted) {

    }
}
