/*
 * Nests a survey that holds pages, each with an order_by string and a list of inputs whose only
 * property is a random_choice flag. No level has a default, so survey, pages and inputs can each
 * be null. Callers walking from survey to pages to inputs must check every step.
 */
package com.pelleren.libs.models.survey;

import java.util.ArrayList;

/**
 * A campaign's survey (its Extra JSON): pages of inputs.
 */
public class SurveyExtraModel {

    private SurveyEntity survey;

    public SurveyEntity getSurvey() {
        return survey;
    }

    public void setSurvey(SurveyEntity survey) {
        this.survey = survey;
    }

    public static class SurveyEntity {

        /**
         * The getter returns this same list, not a copy, so changes made through it show up here.
         */
        private ArrayList<PagesEntity> pages;

        public ArrayList<PagesEntity> getPages() {
            return pages;
        }

        public void setPages(ArrayList<PagesEntity> pages) {
            this.pages = pages;
        }

        public static class PagesEntity {

            /**
             * Kept as a raw string; this class does no sorting with it.
             */
            private String order_by;
            private ArrayList<InputsEntity> inputs;

            public String getOrder_by() {
                return order_by;
            }

            public void setOrder_by(String order_by) {
                this.order_by = order_by;
            }

            public ArrayList<InputsEntity> getInputs() {
                return inputs;
            }

            public void setInputs(ArrayList<InputsEntity> inputs) {
                this.inputs = inputs;
            }

            public static class InputsEntity {

                /**
                 * Reads false until it is set.
                 */
                private boolean random_choice;

                public boolean isRandom_choice() {
                    return random_choice;
                }

                public void setRandom_choice(boolean random_choice) {
                    this.random_choice = random_choice;
                }
            }
        }
    }
}
