package com.pelleren.libs.utils;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Image file helpers.
 */
public class ImageUtils {

    /**
     * The MIME type for the file's extension, e.g. "image/jpeg"; "image/*" when it is unknown.
     */
    public static String getMediaType(File file) {
        String name = file == null ? "" : file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        String type = ext.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            if (ext.equals("jpg") || ext.equals("jpeg")) type = "image/jpeg";
            else if (ext.equals("png")) type = "image/png";
            else if (ext.equals("gif")) type = "image/gif";
            else type = "image/*";
        }
        return type;
    }
}
