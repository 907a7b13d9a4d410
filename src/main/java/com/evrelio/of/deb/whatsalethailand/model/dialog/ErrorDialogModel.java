package com.evrelio.of.deb.whatsalethailand.model.dialog;

/**
 * The backend's error body: {"error":{"id","code","message"}}.
 */
public class ErrorDialogModel {
    ErrorEntity error;

    public ErrorEntity getError() {
        return error;
    }

    /**
     * The error id, code (e.g. "401") and message.
     */
    public static class ErrorEntity {
        String id;
        String code;
        String message;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
