/*
 * Parses a JSON array of sticker sets with Gson and returns every parsed set. While parsing, it
 * also saves to UserPref a filtered list that holds only the sets whose names appear in the saved
 * sticker order. StickersBean holds the individual stickers inside each set. Gson fills both
 * classes by field name, and the setters are plain assignments.
 */
package com.pelleren.libs.models.sticker;

import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson matches JSON keys to these fields by their exact names, so the capitalized field names must
 * stay as they are for parsing to keep working.
 */
public class StickerListModel {

    private String Name;
    private String PictureUrl;
    private String PartitionKey;
    private String RowKey;
    private int Timestamp;
    private String ETag;
    private ArrayList<StickersBean> Stickers;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public String getPartitionKey() {
        return PartitionKey;
    }

    public void setPartitionKey(String PartitionKey) {
        this.PartitionKey = PartitionKey;
    }

    public String getRowKey() {
        return RowKey;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public int getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(int Timestamp) {
        this.Timestamp = Timestamp;
    }

    public String getETag() {
        return ETag;
    }

    public void setETag(String ETag) {
        this.ETag = ETag;
    }

    public ArrayList<StickersBean> getStickers() {
        return Stickers;
    }

    public void setStickers(ArrayList<StickersBean> Stickers) {
        this.Stickers = Stickers;
    }

    /**
     * The returned list is the whole parsed array, not the filtered one. The filtered list goes to
     * UserPref only as a side effect, so every call replaces what was stored before.
     */
    public static ArrayList<StickerListModel> parseList(String json){
        ArrayList<StickerListModel> result = new Gson().fromJson(json,
                new TypeToken<ArrayList<StickerListModel>>() {
        }.getType());

        // Keep only the sticker sets named in the saved sticker order
        ArrayList<StickerListModel> sticker_list = new ArrayList<>();
        // Filtering runs only when a saved sticker set exists and its order list is non-empty.
        // Otherwise sticker_list stays empty, and the empty list is still stored below.
        if (UserPref.Get.stickerSet() != null && ValidateUtils.sizeOf(UserPref.Get.stickerSet().getSticker_order()) > 0) {
            // The outer loop walks the parsed sets, so the stored list keeps the response order,
            // not the saved order. For example, saved order ["Cats","Dogs"] and a response of
            // "dogs","birds","cats" store [dogs, cats]. A name that appears twice in the saved
            // order adds the same set twice.
            for (int i=0;i<result.size();i++){
                for (int s=0; s<UserPref.Get.stickerSet().getSticker_order().size(); s++){
                    // The match ignores case on both sides. Every parsed set needs a non-null Name
                    // here, or toLowerCase fails.
                    if (UserPref.Get.stickerSet().getSticker_order().get(s).toLowerCase().equals(result.get(i).getName().toLowerCase())){
                        sticker_list.add(result.get(i));
                    }
                }
            }
        }

        // This runs on every call, even when the filter was skipped, so an empty result clears any
        // previously stored list.
        UserPref.Put.stickerList(sticker_list);

        return result;
    }

    /**
     * Holds one sticker inside a set. Gson fills it from the array under the set's "Stickers" key,
     * using the same exact-name field matching as the outer class.
     */
    public static class StickersBean {
        private String Text;
        private String Name;
        private String StickerKey;
        private String PictureUrl;
        private String PartitionKey;
        private String RowKey;
        private int Timestamp;
        private String ETag;

        public String getText() {
            return Text;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getStickerKey() {
            return StickerKey;
        }

        public void setStickerKey(String StickerKey) {
            this.StickerKey = StickerKey;
        }

        public String getPictureUrl() {
            return PictureUrl;
        }

        public void setPictureUrl(String PictureUrl) {
            this.PictureUrl = PictureUrl;
        }

        public String getPartitionKey() {
            return PartitionKey;
        }

        public void setPartitionKey(String PartitionKey) {
            this.PartitionKey = PartitionKey;
        }

        public String getRowKey() {
            return RowKey;
        }

        public void setRowKey(String RowKey) {
            this.RowKey = RowKey;
        }

        public int getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(int Timestamp) {
            this.Timestamp = Timestamp;
        }

        public String getETag() {
            return ETag;
        }

        public void setETag(String ETag) {
            this.ETag = ETag;
        }
    }
}
