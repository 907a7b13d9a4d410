/*
 * Scales bitmaps to a target width or height while keeping the aspect ratio, and resizeImage uses
 * the width scaler to write a 480-pixel-wide copy of an image file into the public DCIM directory.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapScale {

    /**
     * The new height follows the width ratio and is truncated, so 1000x750 scaled to 480 wide
     * gives 480x360.
     */
    public static Bitmap scaleToFitWidth(Bitmap b, int width)
    {
        float factor = width / (float) b.getWidth();
        return Bitmap.createScaledBitmap(b, width, (int) (b.getHeight() * factor), true);
    }


    public static Bitmap scaleToFitHeight(Bitmap b, int height)
    {
        float factor = height / (float) b.getHeight();
        return Bitmap.createScaledBitmap(b, (int) (b.getWidth() * factor), height, true);
    }

    /**
     * Always writes DCIM/resize.jpg, replacing the previous file, and returns null if the path is
     * no decodable image or writing fails.
     */
    public static File resizeImage(String urlPath) {
        File subFile = null;
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        Bitmap realBit = BitmapFactory.decodeFile(urlPath);
        if (realBit == null) {
            return null;
        }
        // The width is fixed at 480 pixels, so narrower images are scaled up to it.
        Bitmap subBit = scaleToFitWidth(realBit, 480);
        subFile = new File(root, "resize.jpg");
        try (FileOutputStream out = new FileOutputStream(subFile)) {
            subBit.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            subFile = null;
        }
        realBit.recycle();
        subBit.recycle();
        return subFile;
    }
}
