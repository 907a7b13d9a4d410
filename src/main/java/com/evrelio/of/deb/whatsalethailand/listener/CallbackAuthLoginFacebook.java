/*
 * Callback with four required outcomes: cancel, error, failure and success. The last two both
 * receive the JSON object and the Facebook SDK GraphResponse.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

import com.facebook.GraphResponse;

import org.json.JSONObject;

public abstract class CallbackAuthLoginFacebook extends AbstractCache {
    public abstract void onCancel();

    public abstract void onError();

    public abstract void onFailure(JSONObject object, GraphResponse graphResponse);

    public abstract void onLoginSuccess(JSONObject object, GraphResponse graphResponse);
}
