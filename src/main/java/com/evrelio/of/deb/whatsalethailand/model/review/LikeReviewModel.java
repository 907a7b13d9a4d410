/*
 * Plain holder for a like response: a boolean result plus a nested record with points, an updated
 * points value with a time, and a description. Each value is set and read through paired setters
 * and getters, with no checks or defaults beyond Java's (false, 0, null).
 */
package com.evrelio.of.deb.whatsalethailand.model.review;

public class LikeReviewModel {

    private boolean result;
    private BuzzebeesEntity buzzebees;

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setBuzzebees(BuzzebeesEntity buzzebees) {
        this.buzzebees = buzzebees;
    }

    public boolean getResult() {
        return result;
    }

    public BuzzebeesEntity getBuzzebees() {
        return buzzebees;
    }

    public static class BuzzebeesEntity {

        private int points;
        /**
         * Stays null until setUpdated_points is called, so callers of getUpdated_points must
         * handle null before reading its points or time.
         */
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
            /**
             * Stored as a plain int; no unit or epoch is applied here.
             */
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
}
