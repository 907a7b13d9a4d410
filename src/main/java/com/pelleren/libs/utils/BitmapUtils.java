/*
 * Scales images from files to a target width, keeps their aspect ratio and writes them out
 * compressed as PNG. The helpers also tint ImageViews grey or white and set them back to normal.
 * Each resize method decodes the file, may rotate it through an ExifUtil method, scales it with
 * scaleToFitWidth and writes it to the public DCIM folder or a given folder. After a successful
 * write it recycles both bitmaps and returns the File; when writing throws, it returns null.
 */
package com.pelleren.libs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {

    public static Bitmap scaleToFitWidth(Bitmap b, int width) {
        // The height follows the width's ratio: 1000x750 scaled to width 480 gives a factor of
        // 0.48 and a height of 360, with fractions truncated.
        float factor = width / (float) b.getWidth();
        return Bitmap.createScaledBitmap(b, width, (int) (b.getHeight() * factor), true);
    }

    public static Bitmap scaleToFitHeight(Bitmap b, int height) {
        // The width follows the height's ratio, the same way scaleToFitWidth derives the height.
        float factor = height / (float) b.getHeight();
        return Bitmap.createScaledBitmap(b, (int) (b.getWidth() * factor), height, true);
    }

    public static File resizeImage(String path) {
        File publicDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        Bitmap original = BitmapFactory.decodeFile(path);
        // The bitmap returned by ExifUtil.rotateBitmap, not the decoded original, is what gets
        // scaled.
        Bitmap bp = ExifUtil.rotateBitmap(path, original);
        bp = BitmapUtils.scaleToFitWidth(bp, 480);
        // The name is fixed, so each call overwrites the previous output in DCIM.
        File resizeFile = new File(publicDir, "resize.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(resizeFile);
            // PNG is lossless, so the quality value of 100 has no effect.
            bp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // Both bitmaps are recycled only after the file has been written; they must not be
            // used afterwards.
            original.recycle();
            bp.recycle();

        } catch (Exception e) {
            // Any exception in writing gives a null result, and the stream is closed if it was
            // opened.
            resizeFile = null;
            closeQuietly(out);
        }
        return resizeFile;
    }

    public static File resizeImage(String path, String filename, int wid) {
        File publicDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        Bitmap original = BitmapFactory.decodeFile(path);
        // This variant scales the decoded image directly and applies no rotation.
        Bitmap bp = BitmapUtils.scaleToFitWidth(original, wid);
        File resizeFile = new File(publicDir, filename);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(resizeFile);
            bp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            original.recycle();
            bp.recycle();

        } catch (Exception e) {
            resizeFile = null;
            closeQuietly(out);
        }
        return resizeFile;
    }
    public static File resizeImageRotate(String path, String filename, int wid) {
        File publicDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        Bitmap original = BitmapFactory.decodeFile(path);
        // This variant rotates through ExifUtil.rotateBitmap1 instead of rotateBitmap.
        Bitmap bp = ExifUtil.rotateBitmap1(path, original);
        bp = BitmapUtils.scaleToFitWidth(bp, wid);
        File resizeFile = new File(publicDir, filename);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(resizeFile);
            bp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            original.recycle();
            bp.recycle();

        } catch (Exception e) {
            resizeFile = null;
            closeQuietly(out);
        }
        return resizeFile;
    }

    public static File resizeImageToPath(String path, int wid, String outPath, String filename) {
        Bitmap original = BitmapFactory.decodeFile(path);
        Bitmap bp = ExifUtil.rotateBitmap(path, original);
        bp = BitmapUtils.scaleToFitWidth(bp, wid);
        // The output goes to the caller's folder instead of DCIM; if that folder does not exist,
        // opening the stream fails and the method returns null.
        File resizeFile = new File(outPath, filename);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(resizeFile);
            bp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            original.recycle();
            bp.recycle();

        } catch (Exception e) {
            resizeFile = null;
            closeQuietly(out);
        }
        return resizeFile;
    }


    /**
     * Closes the stream if it was opened and ignores errors on close, so cleanup after a failure
     * cannot throw.
     */
    private static void closeQuietly(FileOutputStream out) {
        if (out == null) return;
        try {
            out.close();
        } catch (Exception ignored) {
        }
    }

    public static void setGrayColor(ImageView imageView) {
        if (imageView == null) return;
        // The default alpha of 0.5 draws the greyed view at half opacity.
        setGrayColor(imageView, 0.5f);
    }

    public static void setGrayColor(ImageView imageView, float alpha) {
        if (imageView == null) return;
        try {
            ColorMatrix matrix = new ColorMatrix();
            // A saturation of zero removes all colour, so the filter draws the image in greyscale.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
            imageView.setAlpha(alpha);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setWhiteColor(ImageView imageView) {
        if (imageView == null) return;
        try {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            // Multiplying by white leaves each pixel's colour as it is, so the visible change
            // comes from the half alpha.
            imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            imageView.setAlpha(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other helpers this one has no null check; a null view throws inside the try, and
     * the error is printed.
     */
    public static void setDefaultColor(ImageView imageView) {
        try {
            // Removing the filter and restoring full alpha undoes both setGrayColor and
            // setWhiteColor.
            imageView.setColorFilter(null);
            imageView.setAlpha(1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void convertColorImage(ImageView image, int color) {
        int Color_To_Replace = Color.parseColor("#AE6118");
        // Tinting with a single colour replaces any filter set before, such as the grey one.
        image.setColorFilter(color);
    }

}
