package com.pelleren.libs.models;

import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * A Google Places search answer: the places found and the answer status.
 */
public class MapGoogleModel {

    private ArrayList<Result> results;
    private String status;

    /** Null for a null or empty body. */
    public static MapGoogleModel parse(String json) {
        return new Gson().fromJson(json, MapGoogleModel.class);
    }

    public ArrayList<Result> getResults() {
        return results;
    }

    public void setResults(ArrayList<Result> results) {
        this.results = results;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class Result {

        private String place_id;
        private String name;
        private String formatted_address;
        private String vicinity;

        public String getPlace_id() {
            return place_id;
        }

        public void setPlace_id(String place_id) {
            this.place_id = place_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFormatted_address() {
            return formatted_address;
        }

        public void setFormatted_address(String formatted_address) {
            this.formatted_address = formatted_address;
        }

        public String getVicinity() {
            return vicinity;
        }

        public void setVicinity(String vicinity) {
            this.vicinity = vicinity;
        }
    }
}
