/*
 * Profile callback that must handle a ProfileModel; onFailure is optional and ignores its code
 * unless overridden.
 */
package com.evrelio.of.deb.whatsalethailand.listener;

import com.evrelio.of.deb.whatsalethailand.model.ProfileModel;

public abstract class CallbackProfile extends AbstractCache {
    public abstract void onProfile(ProfileModel profileModel);

    public void onFailure(int code) {
    }
}
