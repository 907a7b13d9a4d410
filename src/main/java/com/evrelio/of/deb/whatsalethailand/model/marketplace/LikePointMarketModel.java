/*
 * Holds the answer to a like action as Gson maps it from JSON: a like count, a count of people who
 * liked, and a nested points block with a total, a description and an updated points and time
 * pair. parseItem is the only entry point. Gson fills the private fields by reflection, matching
 * JSON keys to field names exactly, so the casing of Like and PeopleLike and the underscore in
 * updated_points are part of the expected input.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace;

public class LikePointMarketModel {

    /**
     * Any key missing from the JSON leaves its int field at 0 and its object field at null.
     */
    private int Like;
    private BuzzebeesEntity buzzebees;
    private int PeopleLike;

    public void setPeopleLike(int PeopleLike) {
        this.PeopleLike = PeopleLike;
    }

    public void setLike(int Like) {
        this.Like = Like;
    }

    public void setBuzzebees(BuzzebeesEntity buzzebees) {
        this.buzzebees = buzzebees;
    }

    public int getPeopleLike() {
        return PeopleLike;
    }

    public int getLike() {
        return Like;
    }

    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    public static class BuzzebeesEntity {

        private int points;
        private UpdatedPointsEntity updated_points;
        private String description;

        public void setPoints(int points) {
            this.points = points;
        }

        public void setUpdated_points(UpdatedPointsEntity updated_points) {
            this.updated_points = updated_points;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getPoints() {
            return points;
        }

        public UpdatedPointsEntity getUpdated_points() {
            return updated_points;
        }

        public String getDescription() {
            return description;
        }

        public static class UpdatedPointsEntity {

            private int points;
            private int time;

            public void setPoints(int points) {
                this.points = points;
            }

            public void setTime(int time) {
                this.time = time;
            }

            public int getPoints() {
                return points;
            }

            public int getTime() {
                return time;
            }
        }
    }

    /** The library's like answer parser. */
    public static LikePointMarketModel parseItem(String json) {
        // A new Gson is built on each call. A null or empty string returns null, and malformed
        // JSON throws JsonSyntaxException, so callers must handle both.
        return new com.google.gson.Gson().fromJson(json, LikePointMarketModel.class);
    }
}
