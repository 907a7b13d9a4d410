/*
 * Mutable beans for a sticker set and its individual stickers, with the set holding a List of
 * StickersEntity. Both classes are marked for Parceler BEAN serialization, and the matching
 * $$Parcelable classes fill them only through these setters and read them only through these
 * getters. Setters store references as given, with no copying or null checks.
 */
package com.evrelio.of.deb.whatsalethailand.model.sticker;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class StickerModel {

    /**
     * May be null; the parcel form preserves null separately from an empty list.
     */
    private List<StickersEntity> Stickers;
    private String RowKey;
    private String ETag;
    private String PictureUrl;
    private String PartitionKey;
    /**
     * Stored as an int in both the set and each entity.
     */
    private int Timestamp;
    private String Name;

    /**
     * The list reference is kept as is, so later changes the caller makes to that list are seen
     * here.
     */
    public void setStickers(List<StickersEntity> Stickers) {
        this.Stickers = Stickers;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public void setETag(String ETag) {
        this.ETag = ETag;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public void setPartitionKey(String PartitionKey) {
        this.PartitionKey = PartitionKey;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Returns the held list itself, so callers can change the model's contents through it.
     */
    public List<StickersEntity> getStickers() {
        return Stickers;
    }

    public String getRowKey() {
        return RowKey;
    }

    public String getETag() {
        return ETag;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public String getName() {
        return Name;
    }

    /**
     * Annotated separately; StickerModel$StickersEntity$$Parcelable handles it both on its own and
     * for each item of Stickers.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class StickersEntity {

        /**
         * StickerKey and Text exist only on the entity, not on the set.
         */
        private String StickerKey;
        private String RowKey;
        private String ETag;
        private String PictureUrl;
        private String PartitionKey;
        private String Text;
        private int Timestamp;
        private String Name;

        public void setStickerKey(String StickerKey) {
            this.StickerKey = StickerKey;
        }

        public void setRowKey(String RowKey) {
            this.RowKey = RowKey;
        }

        public void setETag(String ETag) {
            this.ETag = ETag;
        }

        public void setPictureUrl(String PictureUrl) {
            this.PictureUrl = PictureUrl;
        }

        public void setPartitionKey(String PartitionKey) {
            this.PartitionKey = PartitionKey;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public void setTimestamp(int Timestamp) {
            this.Timestamp = Timestamp;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getStickerKey() {
            return StickerKey;
        }

        public String getRowKey() {
            return RowKey;
        }

        public String getETag() {
            return ETag;
        }

        public String getPictureUrl() {
            return PictureUrl;
        }

        public String getPartitionKey() {
            return PartitionKey;
        }

        public String getText() {
            return Text;
        }

        public int getTimestamp() {
            return Timestamp;
        }

        public String getName() {
            return Name;
        }
    }
}
