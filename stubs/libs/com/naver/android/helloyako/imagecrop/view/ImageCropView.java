// Stand-in for helloyako ImageCropView (not served): shows an image file with a crop frame of a set aspect ratio and gives the crop.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Loads the file scaled down to at most 2048 pixels a side. The crop is the largest centred
 * rectangle of the aspect ratio, cut from the loaded bitmap; the frame drawn over the image
 * shows it. The image does not zoom, so the scale never changes.
 */
public class ImageCropView extends ImageView {

    private static final int MAX_SIDE = 2048;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private int ratioWidth = 1, ratioHeight = 1;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** A file that cannot be read leaves the view empty. */
    public void setImageFilePath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        bitmap = path == null ? null : BitmapFactory.decodeFile(path, options);
        setImageBitmap(bitmap);
    }

    public void setAspectRatio(int width, int height) {
        ratioWidth = Math.max(1, width);
        ratioHeight = Math.max(1, height);
        invalidate();
    }

    public boolean isChangingScale() {
        return false;
    }

    /** The loaded bitmap, or null before a file was read. */
    public Bitmap getViewBitmap() {
        return bitmap;
    }

    /** Null before a file was read. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        Rect crop = cropRect(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF frame = new RectF(cropRect(bitmap.getWidth(), bitmap.getHeight()));
        getImageMatrix().mapRect(frame);
        frame.offset(getPaddingLeft(), getPaddingTop());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);
    }

    private Rect cropRect(int width, int height) {
        int w = width, h = width * ratioHeight / ratioWidth;
        if (h > height) {
            h = height;
            w = height * ratioWidth / ratioHeight;
        }
        w = Math.max(1, w);
        h = Math.max(1, h);
        int left = (width - w) / 2, top = (height - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
