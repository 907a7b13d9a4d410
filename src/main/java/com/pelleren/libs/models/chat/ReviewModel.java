/*
 * Holds one conversation message as Gson reads it from JSON, plus view state that exists only on
 * the client. The two static parsers build instances by reflection and match JSON keys to field
 * names exactly as spelled, so most keys are expected capitalised, such as "RowKey" and
 * "CreatedTime". The transient fields never come from JSON and are never written to it, so list
 * code must set them after parsing or when it adds a row locally.
 */
package com.pelleren.libs.models.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelleren.libs.models.action.BuzzeBeesPointModel;
import java.io.File;
import java.util.ArrayList;

/**
 * One message of a help or review conversation. Rows the app adds before the server answers
 * are marked not real (setRealData(false)); parsed rows are real.
 */
public class ReviewModel {

    /**
     * The field names are the JSON keys, so renaming a field leaves it unset after parsing and no
     * error is raised.
     */
    private String RowKey;
    private String Code;
    private String UserId;
    private String Name;
    private String Message;
    private int CommentCount;
    private int Likes;
    private long CreatedTime;
    private String Sticker;
    private String ImageUrl;
    /**
     * Unlike its siblings this key is lowercase, so "buzzebees" must arrive lowercase to be read.
     */
    private BuzzeBeesPointModel buzzebees;
    /**
     * Gson skips transient fields both ways, so these four keep their Java defaults after parsing
     * whatever the body holds.
     */
    private transient boolean header;
    private transient File file;
    private transient boolean isNew;
    /**
     * The implicit no-arg constructor lets Gson run this initializer, and because the field is
     * transient no body can change it, so every parsed row reports true.
     */
    private transient boolean realData = true;

    /** Null for a null or empty body. */
    public static ReviewModel parseItem(String json) {
        // A new Gson is built per call, and malformed JSON throws JsonSyntaxException instead of
        // returning null.
        return new Gson().fromJson(json, ReviewModel.class);
    }

    /**
     * The anonymous TypeToken keeps the element type, so items come back as ReviewModel and not as
     * maps; a null or empty body gives null, not an empty list.
     */
    public static ArrayList<ReviewModel> parseItems(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ReviewModel>>() {
        }.getType());
    }

    public String getRowKey() {
        return RowKey;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getLikes() {
        return Likes;
    }

    public void setLikes(int Likes) {
        this.Likes = Likes;
    }

    public long getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(long CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public String getSticker() {
        return Sticker;
    }

    public void setSticker(String Sticker) {
        this.Sticker = Sticker;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public BuzzeBeesPointModel getBuzzebees() {
        return buzzebees;
    }

    public void setBuzzebees(BuzzeBeesPointModel buzzebees) {
        this.buzzebees = buzzebees;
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

    public void setFile(File file) {
        this.file = file;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isRealData() {
        return realData;
    }

    public void setRealData(boolean realData) {
        this.realData = realData;
    }
}
