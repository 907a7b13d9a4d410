/*
 * Models the error body of a failed call, where the outer object holds one ErrorEntity under the
 * "error" key.
 */
package com.pelleren.libs.models.error;

/**
 * The error body of a failed call: {"error":{"id","code","message"}}.
 */
public class ErrorDialogModel {

    /**
     * This is null when the body has no "error" key, so a caller must check it before reading the
     * message.
     */
    private ErrorEntity error;

    public ErrorEntity getError() {
        return error;
    }

    public void setError(ErrorEntity error) {
        this.error = error;
    }

    /**
     * Static, so it can be built without an enclosing ErrorDialogModel.
     */
    public static class ErrorEntity {

        private String id;
        private String code;
        private String message;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
