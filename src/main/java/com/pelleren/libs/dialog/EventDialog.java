package com.pelleren.libs.dialog;

/**
 * Hooks of a dialog flow: shown, closed without confirming, and submitted. All do nothing, so a
 * subclass overrides only the ones it needs.
 */
public abstract class EventDialog {

    public void show() {

    }

    public void close() {

    }

    public void submit() {

    }
}
