package com.pelleren.libs.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.pelleren.libs.utils.Logg;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OutputMediaFile {

    public static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * getOutputMediaFile returns null when the directory can't be made or the type isn't
     * MEDIA_TYPE_IMAGE; this method then returns null as well.
     */
    public static Uri getOutputMediaFileUri(int type) {
        File file = getOutputMediaFile(type);
        return file == null ? null : Uri.fromFile(file);
    }

    /**
     * Names have one-second resolution (IMG_yyyyMMdd_HHmmss.jpg), so two calls within the same
     * second get the same path.
     */
    private static File getOutputMediaFile(int type) {
        File mediaStorageDir_img = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MEDIA_TYPE_IMAGE");
        if (!mediaStorageDir_img.exists()) {
            if (!mediaStorageDir_img.mkdirs()) {
                Logg.d("MEDIA_TYPE_IMAGE Failed to create directory MyCameraVideo.");
                return null;
            }
        }

        java.util.Date date = new java.util.Date();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(date.getTime());
        if (type == MEDIA_TYPE_IMAGE) {
            return new File(mediaStorageDir_img.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        }
        return null;
    }


    /**
     * Returns the DATA column of the first row, or the Uri's own path when the query gives no
     * cursor, no row or no DATA column.
     */
    public static String getRealPathFromURI(Uri contentUri, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(contentUri, null,
                null, null, null);

        if (cursor == null) { // no content provider row, fall back to the Uri path
            return contentUri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (!cursor.moveToFirst() || idx < 0) {
                    return contentUri.getPath();
                }
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Inserts the bitmap into MediaStore under the title "Title" and returns the file path of the
     * new entry.
     */
    public static String getImageUri(Activity activity, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), inImage, "Title", null);
        if (path == null) {
            return null;
        }

        return getRealPathFromURI(Uri.parse(path), activity);
    }

    public static String getOutputDataFromCamera(String data) {
        return data.replace("file://", "");
    }


}
