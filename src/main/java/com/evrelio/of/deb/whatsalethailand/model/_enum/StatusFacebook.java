/*
 * Pairs four status constants with lowercase text keys, which toString returns and equalsName
 * compares case-sensitively.
 */
package com.evrelio.of.deb.whatsalethailand.model._enum;

public enum StatusFacebook {
    /**
     * LIKE and UNLIKE share "likes", so their toString output is identical and equalsName("likes")
     * is true for both.
     */
    LIKE("likes"), UNLIKE("likes"), COMMENT("comments"), SHARE_POST("sharedposts");
    private final String name;

    StatusFacebook(String name){
        this.name = name;
    }

    public boolean equalsName(String otherName) {
        return otherName != null && name.equals(otherName);
    }

    public String toString(){
        return this.name;
    }
}
