/*
 * rotateBitmap covers all eight EXIF orientations, including mirrored ones, and recycles the
 * source when a new bitmap comes back. rotateBitmap1 handles only the three pure rotations and
 * does not recycle the source. Both return the input itself when the tag is normal, missing or
 * unreadable. Callers should check identity before recycling the input themselves.
 */
package com.pelleren.libs.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import android.util.Log;

/**
 * Turns a decoded photo upright using the orientation stored in its file's EXIF data.
 */
public class ExifUtil {

    /**
     * Returns the bitmap rotated and flipped as the EXIF orientation of path says; the same
     * bitmap when there is nothing to do or the file cannot be read.
     */
    public static Bitmap rotateBitmap(String path, Bitmap bitmap) {
        int orientation;
        try {
            // A missing tag reads as ORIENTATION_NORMAL, which falls to the default branch and
            // returns the input.
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            Log.e("ExifUtil", String.valueOf(e.getMessage()));
            return bitmap;
        }
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: matrix.setScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_180: matrix.setRotate(180); break;
            // A vertical flip is built as a 180-degree turn followed by a horizontal mirror.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: matrix.setRotate(180); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_TRANSPOSE: matrix.setRotate(90); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_90: matrix.setRotate(90); break;
            // Transverse is a -90 degree turn followed by a horizontal mirror.
            case ExifInterface.ORIENTATION_TRANSVERSE: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
            case ExifInterface.ORIENTATION_ROTATE_270: matrix.setRotate(-90); break;
            default: return bitmap;
        }
        try {
            // Width and height swap for 90 and 270 degree turns, so a 400x300 photo becomes
            // 300x400; true asks for filtered pixels.
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return the same object when nothing changes, and recycling it then
            // would break the returned bitmap.
            if (rotated != bitmap) bitmap.recycle();
            return rotated;
        } catch (OutOfMemoryError e) {
            // On out of memory the source is kept unrecycled and returned as it is.
            Log.e("ExifUtil", String.valueOf(e.getMessage()));
            return bitmap;
        }
    }

    /**
     * Same as rotateBitmap, but leaves the source bitmap unrecycled.
     */
    public static Bitmap rotateBitmap1(String path, Bitmap bitmap) {
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
            return bitmap;
        }
        // Mirrored orientations map to 0 here, so they are returned untouched.
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        // The source is not recycled, so the caller now holds both bitmaps.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
