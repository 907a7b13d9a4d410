// Stand-in for simplecropview CropImageView (not served): shows an image with its crop frame; rotates, crops and saves it.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.OutputStream;

/**
 * Works on the bitmap it shows (set by any image loader). Both crop modes cut the largest centred
 * square; CIRCLE_SQUARE only draws the frame as a circle. Rotation turns the shown bitmap itself,
 * so a later crop sees it turned.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        SQUARE, CIRCLE_SQUARE
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_M90D(-90);

        private final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler main = new Handler(Looper.getMainLooper());
    private CropMode cropMode = CropMode.SQUARE;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        invalidate();
    }

    public void rotateImage(RotateDegrees rotateDegrees) {
        Bitmap bitmap = shownBitmap();
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegrees.degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * Crops at once and hands the result to the crop callback, then writes it as a JPEG to the
     * URI on a worker thread and tells the save callback on the main looper.
     */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        Bitmap bitmap = shownBitmap();
        if (bitmap == null) {
            cropCallback.onError();
            saveCallback.onError();
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        cropCallback.onSuccess(cropped);
        new Thread(() -> {
            boolean saved;
            try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
                saved = out != null && cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (Exception e) {
                saved = false;
            }
            boolean ok = saved;
            main.post(() -> {
                if (ok) saveCallback.onSuccess(saveUri);
                else saveCallback.onError();
            });
        }, "CropImageView-save").start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (drawable == null) return;
        RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        float half = Math.min(shown.width(), shown.height()) / 2;
        RectF frame = new RectF(shown.centerX() - half, shown.centerY() - half, shown.centerX() + half, shown.centerY() + half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        if (cropMode == CropMode.CIRCLE_SQUARE) {
            canvas.drawOval(frame, paint);
        } else {
            canvas.drawRect(frame, paint);
        }
    }

    private Bitmap shownBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
