/*
 * Carries a profile's social-network handles (Facebook, Instagram, Twitter, WeChat, Line and one
 * catch-all) together with address parts: building, soi, street and a free-form address line. Each
 * field is a nullable String with a getter and a setter that copy it in and out unchanged. There
 * is no validation, trimming or rule linking one field to another.
 */
package com.evrelio.of.deb.whatsalethailand.model.profile;

public class ExtensionJsonPropertyModel {

    /**
     * Field names start with a capital letter while setter parameters start lower-case, so the
     * setters can assign without this. If a parameter were renamed to match its field exactly, the
     * assignment would become a self-assignment and leave the field null.
     */
    private String FacebookId;
    private String InstagramId;
    private String TwitterId;
    private String WechatId;
    private String LineId;
    private String OtherSocialsId;
    private String Building;
    private String Soi;
    private String Street;
    private String Address;


    public String getFacebookId() {
        return FacebookId;
    }

    public void setFacebookId(String facebookId) {
        FacebookId = facebookId;
    }

    public String getInstagramId() {
        return InstagramId;
    }

    public void setInstagramId(String instagramId) {
        InstagramId = instagramId;
    }

    public String getTwitterId() {
        return TwitterId;
    }

    public void setTwitterId(String twitterId) {
        TwitterId = twitterId;
    }

    public String getWechatId() {
        return WechatId;
    }

    public void setWechatId(String wechatId) {
        WechatId = wechatId;
    }


    public String getLineId() {
        return LineId;
    }

    public void setLineId(String lineId){
        LineId = lineId ;
    }

    public String getOtherSocialsId(){
        return OtherSocialsId ;
    }
    public void setOtherSocialsId(String otherSocialsId) {
        OtherSocialsId = otherSocialsId ;
    }

    public String getBuilding(){
        return Building ;
    }
    public void setBuilding(String building) {
        Building = building ;
    }

    public String getSoi(){
        return Soi ;
    }
    public void setSoi(String soi) {
        Soi = soi ;
    }

    public String getStreet(){
        return Street ;
    }
    public void setStreet(String street) {
        Street = street ;
    }
    public String getAddress(){
        return Address ;
    }
    public void setAddress(String address) {
        Address = address ;
    }

}
