package com.evrelio.of.deb.whatsalethailand.model.facebook.profile;

/**
 * A page's Graph profile: {cover:{source}}.
 */
public class ProfileFacebookModel {
    CoverEntity cover;

    public CoverEntity getCover() {
        return cover;
    }

    /**
     * The cover picture URL.
     */
    public static class CoverEntity {
        String source;

        public String getSource() {
            return source;
        }
    }
}
