package com.pelleren.libs.models.purchase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One row of the points log (api/log/points).
 */
public class PurchasePointLogModel {

    private String RowKey;
    private String Type;
    private int Points;
    private String Detail;
    private long Timestamp;

    /** Null for a null or empty body. */
    public static ArrayList<PurchasePointLogModel> parses(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<PurchasePointLogModel>>() {
        }.getType());
    }

    public String getRowKey() {
        return RowKey;
    }

    public void setRowKey(String RowKey) {
        this.RowKey = RowKey;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public int getPoints() {
        return Points;
    }

    public void setPoints(int Points) {
        this.Points = Points;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public void setTimestamp(long Timestamp) {
        this.Timestamp = Timestamp;
    }
}
