/*
 * Holds four String fields, UserId, BuzzId, RowKey and Name, each with its own setter and getter.
 * No field has an initializer, so each getter returns null until its setter runs, and no value is
 * checked or trimmed.
 */
package com.evrelio.of.deb.whatsalethailand.model;

public class WhoLikeModel {

    private String UserId;
    private String BuzzId;
    private String RowKey;
    private String Name;

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public void setBuzzId(String buzzId) {
        this.BuzzId = buzzId;
    }

    public void setRowKey(String rowKey) {
        this.RowKey = rowKey;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getUserId() {
        return UserId;
    }

    public String getBuzzId() {
        return BuzzId;
    }

    public String getRowKey() {
        return RowKey;
    }

    public String getName() {
        return Name;
    }

}
