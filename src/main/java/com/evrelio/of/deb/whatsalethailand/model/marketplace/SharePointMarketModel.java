/*
 * Holds the answer to a share action as Gson maps it from JSON: an id, a condition string, and a
 * nested points block with a total, a description and an updated points and time pair. parseItem
 * is the only entry point. Gson sets the private fields by reflection from keys that must match
 * the field names exactly, including the underscore in updated_points. The nested types mirror
 * those in LikePointMarketModel but are separate classes, so one cannot be passed where the other
 * is expected.
 */
package com.evrelio.of.deb.whatsalethailand.model.marketplace;

public class SharePointMarketModel {

    private String id;
    private String condition;
    private BuzzebeesEntity buzzebees;

    public void setId(String id) {
        this.id = id;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setBuzzebees(BuzzebeesEntity buzzebees) {
        this.buzzebees = buzzebees;
    }

    public String getId() {
        return id;
    }

    public String getCondition() {
        return condition;
    }

    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    /**
     * A missing buzzebees key leaves this null, so check getBuzzebees() for null before reading
     * points from it.
     */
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

    /** The library's share answer parser. */
    public static SharePointMarketModel parseItem(String json) {
        // A null or empty string returns null, and malformed JSON throws JsonSyntaxException
        // instead of giving a partly filled model.
        return new com.google.gson.Gson().fromJson(json, SharePointMarketModel.class);
    }
}
