package com.evrelio.of.deb.whatsalethailand.bus.model;

/**
 * Tells the store list that the brand at a position was followed or unfollowed.
 */
public class EventUpdateFavouriteBrand {
    boolean isFavourite;
    int position;

    public EventUpdateFavouriteBrand(boolean isFavourite, int position) {
        this.isFavourite = isFavourite;
        this.position = position;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public int getPosition() {
        return position;
    }
}
