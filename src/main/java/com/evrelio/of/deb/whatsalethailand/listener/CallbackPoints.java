/*
 * Points callback: success passes the balance as a raw string, and failure passes an error code
 * and the error body text.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

public abstract class CallbackPoints extends AbstractCache {
    public abstract void onFailure(int errorCode, String errorBodyString);

    public abstract void onPointSuccess(String useRawPointBalance);
}
