/*
 * Shows a dialog in which the user crops an image file, then hands the saved result back through
 * InterfaceCropCallback. A show method stores the file and callback, builds a fresh Dialog from
 * the dialog_crop layout, then init finds the views and loads the file with Picasso, and setup
 * applies the crop mode and wires all four buttons to one listener. Done shows a shared progress
 * dialog and asks the CropImageView to crop and save into the app cache directory. The save
 * callback resolves the saved path, resizes image results, reports success and closes the dialog;
 * crop or save errors report failure instead.
 */
package com.pelleren.libs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.pelleren.libs.utils.BitmapUtils;
import com.pelleren.libs.utils.FileUtils;
import com.pelleren.libs.utils.OutputMediaFile;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.v2.R;
import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Holds one progress dialog for its whole life, while a new crop Dialog is built on every show
 * call; file and callback are replaced on each call.
 */
public class CropDialog {
    Dialog dialog;
    private ImageButton btnDone;
    private ImageButton btnClose;
    private ImageButton btnRotateLeft;
    private ImageButton btnRotateRight;
    private Dialog progress;

    private Activity mActivity;
    private View v;
    private InterfaceCropCallback callback;
    /**
     * Both default to false and are read only when a dialog is built, so the setters affect only
     * later show calls.
     */
    private boolean cancelable, canceledOnTouchOutside;
    private File file;

    private int seats = 0;
    private CropImageView.CropMode mode = CropImageView.CropMode.SQUARE;
    private CropImageView cropImageView;

    public CropDialog(Activity mActivity) {
        this.mActivity = mActivity;
        // The progress dialog is built once here and reused by every later crop on this instance.
        progress= DialogUtils.getDialogProgress(mActivity);
    }

    public CropDialog(Activity mActivity, CropImageView.CropMode mode) {
        this.mActivity = mActivity;
        this.mode = mode;
        progress= DialogUtils.getDialogProgress(mActivity);
    }

    public CropDialog(Activity mActivity, CropImageView.CropMode mode, boolean cancelable, boolean isTouch) {
        this.mActivity = mActivity;
        this.mode = mode;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = isTouch;
        progress= DialogUtils.getDialogProgress(mActivity);
    }

    public CropDialog(Activity mActivity, boolean cancelable, boolean isTouch) {
        this.mActivity = mActivity;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = isTouch;
        progress= DialogUtils.getDialogProgress(mActivity);
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean touch) {
        this.canceledOnTouchOutside = touch;
    }

    public interface InterfaceCropCallback {
        void onSuccess(File file);

        void onFailure();
    }

    /**
     * Shows the crop dialog at 90% of screen width; a 1080 px wide screen gives 972 px. init must
     * run before setup because setup uses the views that init looks up.
     */
    public void showAlertDialog(File file, InterfaceCropCallback callback) {
        this.file = file;
        this.callback = callback;
        this.dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        v = LayoutInflater.from(mActivity).inflate(R.layout.dialog_crop, null, false);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        init();
        setup();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (ScreenUtils.getScreenWidth(mActivity) * 0.9);
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    /**
     * Same as showAlertDialog, but the window fills the screen in both directions.
     */
    public void showAlertFullDialog(File file, InterfaceCropCallback callback) {
        this.file = file;
        this.callback = callback;
        this.dialog = new Dialog(mActivity, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        v = LayoutInflater.from(mActivity).inflate(R.layout.dialog_crop, null, false);
        dialog.setContentView(v);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setCancelable(cancelable);
        init();
        setup();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    private void init() {
        cropImageView = (CropImageView) v.findViewById(R.id.cropImageView);
        btnDone = (ImageButton) v.findViewById(R.id.btn_done);
        btnClose = (ImageButton) v.findViewById(R.id.btn_close);
        btnRotateLeft = (ImageButton) v.findViewById(R.id.btn_rotate_left);
        btnRotateRight = (ImageButton) v.findViewById(R.id.btn_rotate_right);
        // Picasso loads the file into the crop view asynchronously, so the image may appear after
        // the dialog is shown.
        Picasso.with(mActivity).load(file).into(cropImageView);
    }

    private void setup() {
        cropImageView.setCropMode(mode);
        btnDone.setOnClickListener(btnListener);
        btnClose.setOnClickListener(btnListener);
        btnRotateLeft.setOnClickListener(btnListener);
        btnRotateRight.setOnClickListener(btnListener);
    }

    /**
     * Buttons are told apart by identity against the fields set in init; the listener only reads
     * those fields when clicked, so it can be created before init runs.
     */
    private final View.OnClickListener btnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnDone) {
                showProgress();
                // The progress dialog opened here is closed by the crop or save callbacks, on
                // success or on error.
                cropImageView.startCrop(createSaveUri(), mCropCallback, mSaveCallback);
            } else if (v == btnRotateLeft) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_M90D);
            } else if (v == btnRotateRight) {
                cropImageView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
            } else if (v == btnClose) {
                dialog.dismiss();
            }
        }
    };

    private final LoadCallback mLoadCallback = new LoadCallback() {
        @Override
        public void onSuccess() {
            dismissProgress();
        }

        @Override
        public void onError() {
            dismissProgress();
        }
    };

    private final CropCallback mCropCallback = new CropCallback() {
        @Override
        public void onSuccess(Bitmap cropped) {
        }

        // A crop error ends the operation: the progress dialog closes and the caller gets
        // onFailure, while the crop dialog stays open.
        @Override
        public void onError() {
            dismissProgress();
            callback.onFailure();
        }
    };
    private final SaveCallback mSaveCallback = new SaveCallback() {
        @Override
        public void onSuccess(Uri outputUri) {
            dismissProgress();
            // The saved Uri is turned back into a file path; if its media type contains "image",
            // the file is passed to BitmapUtils.resizeImage with 640 and the returned file goes to
            // the caller, otherwise the saved file goes as is.
            if (FileUtils.getMediaType(new File(OutputMediaFile.getRealPathFromURI(outputUri, mActivity))).contains("image")) {
                File file = new File(OutputMediaFile.getRealPathFromURI(outputUri, mActivity));
                File resizedFile = BitmapUtils.resizeImage(file.toString(), file.getName(), 640);
                callback.onSuccess(resizedFile);
            } else {
                callback.onSuccess(new File(OutputMediaFile.getRealPathFromURI(outputUri, mActivity)));
            }
            // The crop dialog closes only after a successful save; on save error it stays open
            // after onFailure.
            dialog.dismiss();
        }

        @Override
        public void onError() {
            dismissProgress();
            callback.onFailure();
        }
    };

    /**
     * Gets the Uri of the file to save
     */
    private Uri createSaveUri() {
        // Uses the source file's name inside the cache directory, so cropping
        // /sdcard/Pictures/photo.jpg saves to cacheDir/photo.jpg and replaces any earlier crop of
        // a file with the same name.
        return Uri.fromFile(new File(mActivity.getCacheDir(), file.getName()));
    }

    private void showProgress() {
        progress.show();
    }

    private void dismissProgress() {
        progress.dismiss();
    }
}
