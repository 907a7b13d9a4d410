/*
 * Dialog callback: onAccept receives a string, onCancel receives nothing, and subclasses must
 * implement both.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

public abstract class CallbackDialog extends AbstractCache {
    public abstract void onAccept(String src);

    public abstract void onCancel();
}
