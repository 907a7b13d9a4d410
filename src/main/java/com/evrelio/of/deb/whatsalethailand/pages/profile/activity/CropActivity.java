/*
 * Lets the user crop an image file to a square, turn it in 90-degree steps, and save the result as
 * a JPEG in shared storage. The caller passes the source path in the IMAGE_PATH extra, and
 * createLayout loads it and wires the buttons. The crop tap takes the cropped bitmap, rotates it
 * by the stored angle and hands it to bitmapConvertToFile. That method writes the file, waits for
 * the media scan, and finishes with RESULT_OK and the saved path.
 */
package com.evrelio.of.deb.whatsalethailand.pages.profile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evrelio.of.deb.whatsalethailand.R;
import com.evrelio.of.deb.whatsalethailand.base.BaseAppCompatActivity;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CropActivity extends BaseAppCompatActivity {

    /**
     * Key used both ways: the caller supplies the source file path under it, and the result intent
     * returns the saved file path under it.
     */
    public static String IMAGE_PATH = "image-path";

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.text_view_title)
    TextView textViewTitle;
    @BindView(R.id.image)
    ImageCropView image;
    @BindView(R.id.ratio11btn)
    Button ratio11btn;
    @BindView(R.id.ivRotate)
    ImageView ivRotate;
    @BindView(R.id.ivCrop)
    TextView ivCrop;

    /**
     * Looked up with the same id as the bound image field, so both name one view; every crop call
     * goes through this reference.
     */
    private com.naver.android.helloyako.imagecrop.view.ImageCropView imageCropView;
    public static final String TAG = "CropActivity";

    String mImagePath;

    /**
     * Total rotation in degrees, raised by 90 per tap and never wrapped, so three taps give 270
     * and five give 450.
     */
    int rotate = 0;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_crop;
    }

    @Override
    public void createLayout(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.animation_zoom_out);

        imageCropView = (com.naver.android.helloyako.imagecrop.view.ImageCropView) findViewById(R.id.image);

        mImagePath = getIntent().getStringExtra(IMAGE_PATH);
        imageCropView.setImageFilePath(mImagePath);
        imageCropView.setAspectRatio(1, 1);

        ratio11btn.setOnClickListener(v -> {
            // With 1 by 1 as the target, this passes whenever the bitmap is at least one pixel
            // wide or tall.
            if (isPossibleCrop(1, 1)) {
                imageCropView.setAspectRatio(1, 1);
            } else {
                showToast("Can not crop");
            }
        });

        ivCrop.setOnClickListener(v -> {
            // A tap while the view reports a scale change in progress does nothing, with no
            // message.
            if (imageCropView != null && !imageCropView.isChangingScale()) {
                try {
                    Bitmap bmpFotoLocal = imageCropView != null ? imageCropView.getCroppedImage() : null;
                    // setRotation in the rotate handler only turns the on-screen view, so the
                    // cropped bitmap is turned here by the same total to match what the user saw.
                    bmpFotoLocal = RotateBitmap(bmpFotoLocal, rotate);
                    bitmapConvertToFile(bmpFotoLocal);
                } catch (Exception e) {
                    // Catches failures in cropping or rotating, such as a null bitmap reaching
                    // RotateBitmap; save errors are caught inside bitmapConvertToFile, which shows
                    // its own toast.
                    showToast("Image not ready");
                }
            }
        });

        ivRotate.setOnClickListener(v -> {
            rotate = rotate + 90;
            imageCropView.setRotation(rotate);
        });

        ivBack.setOnClickListener(v -> finish());

    }

    private boolean isPossibleCrop(int targetWidth, int targetHeight) {
        int bitmapWidth = imageCropView.getViewBitmap().getWidth();
        int bitmapHeight = imageCropView.getViewBitmap().getHeight();
        return bitmapWidth >= targetWidth || bitmapHeight >= targetHeight;
    }

    /**
     * Writes a quality-100 JPEG and shows the dialog until the media scan completes. It then
     * finishes with the path. Errors close the dialog and show a toast, and the return is null if one happens
     * before the File is built.
     */
    public File bitmapConvertToFile(Bitmap imageBitmap) {
        FileOutputStream fos = null;
        File imageFile = null;
        try {
            getDialog(true);
            File pictureDirectory;
            // On API 30 and later the file goes straight into public DCIM; earlier versions use a
            // public folder named after the app, and mkdir creates only that one level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pictureDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            } else {
                pictureDirectory = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), "");
                if (!pictureDirectory.exists()) {
                    pictureDirectory.mkdir();
                }
            }
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            // IMG_ plus a 14-digit timestamp to the second, so two saves in the same second share
            // a name and the later write replaces the earlier file.
            String filename = "IMG_" + timeStampFormat.format(Calendar.getInstance().getTime()) + ".jpg";
            imageFile = new File(pictureDirectory, filename);
            fos = new FileOutputStream(imageFile);
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // Once the media scanner has indexed the file, return its path to the caller
            MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                public void onScanCompleted(String path, final Uri uri) {
                    // The scan callback may run off the main thread, so the dialog, setResult and
                    // finish are posted to the UI thread.
                    runOnUiThread(() -> {
                        getDialog(false);
                        Bundle b = new Bundle();
                        // The intent action is the content URI string when the scan gives one.
                        // Callers read the file path from the IMAGE_PATH extra.
                        Intent in1 = uri != null ? new Intent(uri.toString()) : new Intent();
                        in1.putExtras(b);
                        in1.putExtra(IMAGE_PATH, path);
                        setResult(RESULT_OK, in1);
                        finish();
                    });
                }

                public void onMediaScannerConnected() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getDialog(false);
            showToast("Can not save image");
        } finally {
            // Flushes and closes whether compress succeeded or threw; errors while closing are
            // ignored.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return imageFile;
    }

    /**
     * Draws the source into a new bitmap through a rotation matrix with filtering on; at 90 or 270
     * degrees width and height swap, so 400x300 becomes 300x400.
     */
    public static Bitmap RotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Exit animation, the reverse of the pair set at the start of createLayout.
        overridePendingTransition(R.anim.animation_zoom_in, R.anim.slide_out_to_bottom);
    }
}
