package com.evrelio.of.deb.whatsalethailand.bus.model;

/**
 * Asks the detail screen to share a campaign: its id, agency, name and description (the
 * campaign's detail text).
 */
public class EventShare {
    String id;
    String agencyName;
    String name;
    String description;

    public EventShare(String id, String agencyName, String name, String description) {
        this.id = id;
        this.agencyName = agencyName;
        this.name = name;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getDescription() {
        return description;
    }
}
