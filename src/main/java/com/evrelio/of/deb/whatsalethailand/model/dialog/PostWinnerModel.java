/*
 * Holds a winner answer: a serial, whether any winner exists, whether this user won, and a
 * message. The parse method fills it from JSON.
 */
package com.evrelio.of.deb.whatsalethailand.model.dialog;

public class PostWinnerModel {

    private String Serial;
    public String getSerial() {
        return Serial;
    }

    public void setSerial(String Serial) {
        this.Serial = Serial;
    }


    /**
     * HasWinner and IsWinner are separate flags, so a draw can have a winner while this user did
     * not win. Both read false when absent from the JSON.
     */
    private boolean HasWinner;
    private String WinnerMessage;
    private boolean IsWinner;

    public void setHasWinner(boolean HasWinner) {
        this.HasWinner = HasWinner;
    }

    public void setWinnerMessage(String WinnerMessage) {
        this.WinnerMessage = WinnerMessage;
    }

    public void setIsWinner(boolean IsWinner) {
        this.IsWinner = IsWinner;
    }

    public boolean isHasWinner() {
        return HasWinner;
    }

    public String getWinnerMessage() {
        return WinnerMessage;
    }

    public boolean isWinner() {
        return IsWinner;
    }

    /** The library's winner address answer parser. */
    public static PostWinnerModel parse(String json) {
        // Gson fills the fields by their exact names ("Serial", "HasWinner", "WinnerMessage",
        // "IsWinner"), so renaming a field changes which JSON key it reads.
        return new com.google.gson.Gson().fromJson(json, PostWinnerModel.class);
    }
}
