/*
 * Carries a profile, an update flag that is read back through isUpdateProfileImage, and a
 * back-press flag that only the setter changes.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

import com.evrelio.of.deb.whatsalethailand.model.ProfileModel;

public class EventAfterUpdateProfile {
    boolean update;
    ProfileModel profile;
    boolean isBackPressed;

    /**
     * isBackPressed is not taken here; it stays false until setIsBackPressed is called.
     */
    public EventAfterUpdateProfile(boolean update, ProfileModel profile) {
        this.update = update;
        this.profile = profile;
    }

    public boolean isUpdateProfileImage() {
        return update;
    }

    public ProfileModel getProfile() {
        return profile;
    }

    public boolean isBackPressed() {
        return isBackPressed;
    }

    public void setIsBackPressed(boolean isBackPressed) {
        this.isBackPressed = isBackPressed;
    }
}
