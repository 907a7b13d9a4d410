/*
 * Holds a place's name and a nested latitude/longitude pair, read through getters only; no setters
 * or constructors are shown, so the fields are filled by same-package code or by reflection.
 */
package com.evrelio.of.deb.whatsalethailand.model.place;

/**
 * A named place and its location.
 */
public class PlaceModel {
    String name;
    LocationEntity location;

    public String getName() {
        return name;
    }

    public LocationEntity getLocation() {
        return location;
    }

    /**
     * Latitude and longitude.
     */
    public static class LocationEntity {
        double latitude;
        double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
