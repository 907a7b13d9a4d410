package com.pelleren.libs.utils;

public class GenderUtils {
    public enum GenderType { Male, Female }

    /**
     * 查询性别参数
     *
     * @param gender the gender type
     * @return "male" or "female"
     */
    public static String build(GenderType gender) {
        String result;
        // Any value other than Male gives "female". A null argument throws NullPointerException.
        switch (gender) {
            case Male: {
                result = "male";
                break;
            }
            default: {
                result = "female";
                break;
            }
        }
        return result;
    }

    /**
     * 查询性别参数
     *
     * @param gender gender text in English or Thai
     */
    public static GenderType build(String gender) {
        GenderType genderType;
        // Everything else becomes Female, including "" and unknown text. A null argument throws.
        if (gender.equalsIgnoreCase("male") || gender.contains("ชาย")) {
            genderType = GenderType.Male;
        } else {
            genderType = GenderType.Female;
        }
        return genderType;
    }


}
