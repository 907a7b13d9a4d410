/*
 * Names the four sides a drawable can sit on, each with a fixed number from 0 to 3, and a callback
 * for reporting which side was tapped.
 */
package com.evrelio.of.deb.whatsalethailand.model._enum;

public enum DrawablePosition {
    /**
     * The numbers run left, top, right, bottom and equal each constant's ordinal, so
     * getNumericPosition can index a four-element array kept in that order.
     */
    LEFT(0), TOP(1), RIGHT(2), BOTTOM(3);
    private int position;
    DrawablePosition(int position){
        this.position = position;
    }

    public int getNumericPosition(){
        return position;
    }
    public interface OnClickDrawableListener{
        void onClickDrawablePosition(DrawablePosition drawableTapped);
    }
}
