package com.pelleren.libs.models.profile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One saved address of the user.
 */
public class ProfileAddressModel {

    private String id;
    private String name;
    private String address;
    private String zipcode;
    private boolean isDefault;

    /** Null for a null or empty body. */
    public static ProfileAddressModel parse(String json) {
        return new Gson().fromJson(json, ProfileAddressModel.class);
    }

    public static ArrayList<ProfileAddressModel> parses(String json) {
        return new Gson().fromJson(json, new TypeToken<ArrayList<ProfileAddressModel>>() {
        }.getType());
    }

    /** The address extra fields answer; parsed like one address. */
    public static ProfileAddressModel parseExtra(String json) {
        return new Gson().fromJson(json, ProfileAddressModel.class);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
