/*
 * A bean for one shop location: the shop, mall, branch and floor ids and names, coordinates, a
 * distance, a tag and an image URL. With no logic beyond accessors, its getter/setter pairs are
 * what LocationModel$$Parcelable calls to copy it into and out of a Parcel.
 */
package com.evrelio.of.deb.whatsalethailand.model.floorplan;

import org.parceler.Parcel;

/**
 * BEAN serialization moves values only through getters and setters and needs the implicit
 * no-argument constructor. A new property must have both accessors and be added to write and read
 * in LocationModel$$Parcelable at the same position.
 */
@Parcel(Parcel.Serialization.BEAN)
public class LocationModel {
    private long ShopFloorID;
    private String MallName;
    private long BranchID;
    private double Distance;
    private String TagId;
    private long MallID;
    private double Latitude;
    /**
     * The name is spelled into getLongtitude/setLongtitude, which the parcel wrapper calls, so
     * renaming it means changing those calls as well.
     */
    private double Longtitude;
    private String ShopName;
    private String BranchName;
    private long FloorID;
    private String ImgUrl;
    /**
     * ShopId and ShopFloorID are separate longs, and the wrapper writes them at different
     * positions, so they must not be swapped.
     */
    private long ShopId;
    private String FloorName;

    public long getShopFloorID() {
        return ShopFloorID;
    }

    public void setShopFloorID(long shopFloorID) {
        ShopFloorID = shopFloorID;
    }

    public long getShopId() {
        return ShopId;
    }

    public void setShopId(long shopId) {
        ShopId = shopId;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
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

    public long getBranchID() {
        return BranchID;
    }

    public void setBranchID(long branchID) {
        BranchID = branchID;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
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

    public long getFloorID() {
        return FloorID;
    }

    public void setFloorID(long floorID) {
        FloorID = floorID;
    }

    public String getFloorName() {
        return FloorName;
    }

    public void setFloorName(String floorName) {
        FloorName = floorName;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public String getTagId() {
        return TagId;
    }

    public void setTagId(String tagId) {
        TagId = tagId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }
}
