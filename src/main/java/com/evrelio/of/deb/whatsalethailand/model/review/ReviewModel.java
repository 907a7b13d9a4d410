/*
 * Mutable bean for a review post with its place, agency, image and counters; paired getters and
 * setters store values unchanged. Parceler's BEAN mode copies it through these accessors, and
 * ReviewModel$$Parcelable calls them by name, so renaming a getter or setter means changing that
 * class too. header is carried by the parcel form, while isnew, IsLiked, IsRead, IsApproved and
 * IsReply are not. No field gets a default beyond Java's.
 */
package com.evrelio.of.deb.whatsalethailand.model.review;

import java.io.File;

import org.parceler.Parcel;

/**
 * BEAN tells Parceler to read and write through the getters and setters, not through the fields
 * directly.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ReviewModel {

    /**
     * Stored as a long while Timestamp is an int; the parcel form writes each with the matching
     * width, so changing either type must be mirrored there.
     */
    private long CreatedTime;
    private String Message;
    private int AgencyId;
    private String Os;
    private String RowKey;
    private int Rating;
    private boolean IsLiked;
    private boolean IsRead;
    private int Timestamp;
    private String Name;
    private boolean IsApproved;
    private String PlaceName;
    private String Sticker;
    private int CampaignId;
    private boolean IsReply;
    /**
     * Height and Width are plain ints with no unit applied in this class.
     */
    private int Height;
    private int Width;
    private String BuzzKey;
    private String AgencyName;
    private int PlaceId;
    private String ImageUrl;
    private String PostId;
    private String PhotoId;
    private String Type;
    private String AppId;
    private String ETag;
    private String UserId;
    private String PartitionKey;
    private int CommentCount;
    /**
     * Likes and CommentCount are kept only as set; nothing here increments them or keeps them
     * consistent with IsLiked.
     */
    private int Likes;
    private int LocationAgencyId;
    /**
     * A local File, carried through parcels with Java serialization; it is the only field that is
     * neither a primitive nor a String.
     */
    private File file;
    /**
     * Set explicitly to false, the same as Java's default; the parcel form restores it from a 1 or
     * 0.
     */
    private boolean header = false;
    private boolean isnew = false;

    public boolean getIsNew() {
        return isnew;
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException on unboxing; returns the
     * value just assigned rather than void.
     */
    public boolean setIsNew(Boolean b) {
        return isnew = b;
    }

    /**
     * Parameter names use underscores while fields use capitalised names; the setter names, not
     * the fields, are what the parcel form relies on.
     */
    public void setCreatedTime(long created_time) {
        this.CreatedTime = created_time;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public void setAgencyId(int agency_id) {
        this.AgencyId = agency_id;
    }

    public void setOs(String os) {
        this.Os = os;
    }

    public void setRowKey(String rowkey) {
        this.RowKey = rowkey;
    }

    public void setRating(int rating) {
        this.Rating = rating;
    }

    /**
     * No parcel read or write touches this flag, so it does not survive a trip through a Parcel.
     */
    public void setIsLiked(boolean is_liked) {
        this.IsLiked = is_liked;
    }

    public void setIsRead(boolean is_read) {
        this.IsRead = is_read;
    }

    public void setTimestamp(int timestamp) {
        this.Timestamp = timestamp;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setIsApproved(boolean is_approved) {
        this.IsApproved = is_approved;
    }

    public void setPlaceName(String place_name) {
        this.PlaceName = place_name;
    }

    public void setSticker(String sticker) {
        this.Sticker = sticker;
    }

    public void setCampaignId(int campaign_id) {
        this.CampaignId = campaign_id;
    }

    public void setIsReply(boolean is_reply) {
        this.IsReply = is_reply;
    }

    public void setHeight(int height) {
        this.Height = height;
    }

    public void setWidth(int width) {
        this.Width = width;
    }

    public void setBuzzKey(String buzzkey) {
        this.BuzzKey = buzzkey;
    }

    public void setAgencyName(String agency_name) {
        this.AgencyName = agency_name;
    }

    public void setPlaceId(int place_id) {
        this.PlaceId = place_id;
    }

    public void setImageUrl(String image_url) {
        this.ImageUrl = image_url;
    }

    public void setPostId(String post_id) {
        this.PostId = post_id;
    }

    public void setPhotoId(String photo_id) {
        this.PhotoId = photo_id;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public void setAppId(String app_id) {
        this.AppId = app_id;
    }

    public void setETag(String etag) {
        this.ETag = etag;
    }

    public void setUserId(String userid) {
        this.UserId = userid;
    }

    public void setPartitionKey(String partitionkey) {
        this.PartitionKey = partitionkey;
    }

    public void setCommentCount(int commentcount) {
        this.CommentCount = commentcount;
    }

    public void setLikes(int likes) {
        this.Likes = likes;
    }

    public void setLocationAgencyId(int location_agency_id) {
        this.LocationAgencyId = location_agency_id;
    }

    public long getCreatedTime() {
        return CreatedTime;
    }

    public String getMessage() {
        return Message;
    }

    public int getAgencyId() {
        return AgencyId;
    }

    public String getOs() {
        return Os;
    }

    public String getRowKey() {
        return RowKey;
    }

    public int getRating() {
        return Rating;
    }

    /**
     * Boolean getters here use the is prefix, unlike getIsNew.
     */
    public boolean isLiked() {
        return IsLiked;
    }

    public boolean isRead() {
        return IsRead;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public String getName() {
        return Name;
    }

    public boolean isApproved() {
        return IsApproved;
    }

    public String getPlaceName() {
        return PlaceName;
    }

    public String getSticker() {
        return Sticker;
    }

    public int getCampaignId() {
        return CampaignId;
    }

    public boolean isReply() {
        return IsReply;
    }

    public int getHeight() {
        return Height;
    }

    public int getWidth() {
        return Width;
    }

    public String getBuzzKey() {
        return BuzzKey;
    }

    public String getAgencyName() {
        return AgencyName;
    }

    public int getPlaceId() {
        return PlaceId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getPostId() {
        return PostId;
    }

    public String getPhotoId() {
        return PhotoId;
    }

    public String getType() {
        return Type;
    }

    public String getAppId() {
        return AppId;
    }

    public String getETag() {
        return ETag;
    }

    public String getUserId() {
        return UserId;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public int getLikes() {
        return Likes;
    }

    public int getLocationAgencyId() {
        return LocationAgencyId;
    }

    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public File getFile() {
        return file;
    }

    /**
     * Accepts null; the parcel form writes whatever reference is held here.
     */
    public void setFile(File file) {
        this.file = file;
    }
}
