package com.pelleren.libs.models.profile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;

/**
 * One saved address of the user; callers only pass it on.
 */
public class ProfileAddressModel {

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
}
