/*
 * Reads typed values from a JSONObject without throwing JSONException. Each getter first reads the
 * value as a string and returns a default (empty string, 0, false or a zero BigDecimal) when the
 * key is missing, the value is empty or it is the text "null". Otherwise the value is converted by
 * the matching JSONObject getter or parsed directly.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	
	public static String getString(JSONObject Object, String Key){
		try {
			// getString turns numbers and booleans into text, so this check works for any value
			// type, and a JSON null reads as the text "null" and also gets the default.
			if(Object.getString(Key).equals("") || Object.getString(Key).equals("null"))
				return "";
			else 
				return Object.getString(Key);
		} catch (JSONException e) {
			return "";
		}
	}
	
	public static int getInt(JSONObject Object, String Key){
		try {
			if(Object.getString(Key).equals("") || Object.getString(Key).equals("null"))
				return 0;
			else 
				return Object.getInt(Key);
		} catch (JSONException e) {
			return 0;
		}
	}
	
	public static long getLong(JSONObject Object, String Key){
		try {
			if(Object.getString(Key).equals("") || Object.getString(Key).equals("null"))
				return 0;
			else 
				return Object.getLong(Key);
		} catch (JSONException e) {
			return 0;
		}
	}
	
	public static Boolean getBoolean(JSONObject Object, String Key){
		try {
			if(Object.getString(Key).equals("") || Object.getString(Key).equals("null"))
				return false;
			else {
				String value = Object.getString(Key);
				// Only "true" or "1", in any letter case, give true, so "yes" or "2" give false.
				return (value.toLowerCase().equals("true") || value.toLowerCase().equals("1") )? true : false;
			}
		} catch (JSONException e) {
			return false;
		}
	}
	
	public static double getDouble(JSONObject Object, String Key) {
		try {
			if(Object.getString(Key).equals("") || Object.getString(Key).equals("null"))
				return 0;
			else 
				return Object.getDouble(Key);
		} catch (JSONException e) {
			return 0;
		}
	}

    public static BigDecimal getBigDecimal(JSONObject Object, String key) {
        try {
            if(Object.getString(key).equals("") || Object.getString(key).equals("null"))
                return new BigDecimal(0);
            else {
                String pattern = ",";
                // Commas are removed before parsing, so "1,234.50" becomes 1234.50.
                String temp = Object.getString(key).replace(pattern, "");
                return new BigDecimal(temp);
            }
        } catch (JSONException e) {
            return new BigDecimal(0);
        }
    }
}
