/*
 * Login callback: subclasses must handle a failure with a code and message, and a success that
 * carries an access token and a LoginFacebookModel.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

import com.evrelio.of.deb.whatsalethailand.model.LoginFacebookModel;

public abstract class CallbackAuthLogin extends AbstractCache {
    public abstract void onFailure(int code, String content);

    public abstract void onLoginSuccess(String accessToken, LoginFacebookModel loginFacebookModel);
}
