/*
 * Holds one mall branch entry with ids, name, coordinates, image URL, contact number, distance and
 * branch name. It offers plain accessors only, and Strings stay null and numbers zero until set.
 */
package com.evrelio.of.deb.whatsalethailand.model.floorplan;

public class MallListModel {
    /**
     * BranchID and MallID are long, the same type as in LocationModel, so values copy between the
     * two without narrowing.
     */
    private long BranchID;
    private long MallID;
    private String MallName;
    private double Latitude;
    private double Longtitude;
    private String ImgUrl;
    private String ContactNumber;
    /**
     * Stored as a double with no unit or calculation in this class; whoever calls setDistance
     * decides what it measures.
     */
    private double Distance;
    private String BranchName;

    public long getBranchID() {
        return BranchID;
    }

    public void setBranchID(long branchID) {
        BranchID = branchID;
    }

    public long getMallID() {
        return MallID;
    }

    public void setMallID(long mallID) {
        MallID = mallID;
    }

    public String getMallName() {
        return MallName;
    }

    public void setMallName(String mallName) {
        MallName = mallName;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongtitude() {
        return Longtitude;
    }

    public void setLongtitude(double longtitude) {
        Longtitude = longtitude;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }
}
