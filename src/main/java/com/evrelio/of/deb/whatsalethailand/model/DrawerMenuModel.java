/*
 * Describes one drawer menu entry as an int drawable, an Intent, display text, and isFirst and
 * isThai flags, with no logic of its own.
 */
package com.evrelio.of.deb.whatsalethailand.model;

import android.content.Intent;

public class DrawerMenuModel {
    private int drawable;
    private Intent intent;
    private boolean isFirst, isThai;
    private String textMenu;

    /**
     * Leaves drawable at 0, intent and textMenu null, and both flags false until setters run.
     */
    public DrawerMenuModel() {
    }

    /**
     * Arguments come as drawable, isFirst, isThai, textMenu, intent; exchanging the two booleans
     * still compiles but swaps their meaning.
     */
    public DrawerMenuModel(int drawable, boolean isFirst, boolean isThai, String textMenu, Intent intent) {
        this.drawable = drawable;
        this.intent = intent;
        this.isFirst = isFirst;
        this.isThai = isThai;
        this.textMenu = textMenu;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setIsFirst(boolean first) {
        isFirst = first;
    }

    public boolean isThai() {
        return isThai;
    }

    public void setIsThai(boolean thai) {
        isThai = thai;
    }

    public String getTextMenu() {
        return textMenu;
    }

    public void setTextMenu(String textMenu) {
        this.textMenu = textMenu;
    }
}
