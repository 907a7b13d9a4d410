package com.evrelio.of.deb.whatsalethailand.model.whatsale;

import android.net.Uri;

/**
 * A notification sound to choose: its title and URI (null for none).
 */
public class WhatSaleSoundListModel {
    String title;
    Uri url;

    public void setTitle(String title) {
        this.title = title;
    }

    public Uri getUrl() {
        return url;
    }

    public void setUrl(Uri url) {
        this.url = url;
    }
}
