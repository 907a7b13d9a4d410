/*
 * Pairs a title and a boolean flag with a Fragment instance, all three supplied through the only
 * constructor.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import androidx.fragment.app.Fragment;

public class SettingModel {
    private String title;
    private boolean isIconNavi;
    private Fragment fragment;

    /**
     * Stores all three arguments unchecked, so null is accepted; the setters below can replace
     * each value later.
     */
    public SettingModel(String title,boolean isIconNavi, Fragment fragment){
        this.fragment =fragment;
        this.isIconNavi=isIconNavi;
        this.title=title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIconNavi() {
        return isIconNavi;
    }

    public void setIsIconNavi(boolean iconNavi) {
        isIconNavi = iconNavi;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
