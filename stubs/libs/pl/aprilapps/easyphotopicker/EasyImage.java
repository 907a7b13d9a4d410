// Stand-in for EasyImage 1.x (not served): opens the gallery, camera or documents picker and hands back the picked file.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Each open call starts a picker for result and remembers the caller's type (and, for the
 * camera, the file the camera writes) in SharedPreferences, so handleActivityResult can answer
 * even after the activity was recreated. Picked content is copied into the images folder: the
 * app's external Pictures folder after saveInAppExternalFilesDir(), else its cache folder, under
 * the images folder name. A cancelled pick calls neither callback method.
 */
public final class EasyImage {

    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    private static final int REQUEST_GALLERY = 0x3a01;
    private static final int REQUEST_DOCUMENTS = 0x3a02;
    private static final int REQUEST_CAMERA = 0x3a03;
    private static final String PREFS = "easyimage";

    private EasyImage() {
    }

    /** Settings kept per app until clearConfiguration. */
    public static final class Configuration {
        private final SharedPreferences prefs;

        private Configuration(Context context) {
            prefs = prefs(context);
        }

        public Configuration setImagesFolderName(String folderName) {
            prefs.edit().putString("folder", folderName).apply();
            return this;
        }

        public Configuration saveInAppExternalFilesDir() {
            prefs.edit().putBoolean("external", true).apply();
            return this;
        }

        /** Kept only: picked pictures are always copied into the images folder. */
        public Configuration setCopyExistingPicturesToPublicLocation(boolean copy) {
            prefs.edit().putBoolean("copyToPublic", copy).apply();
            return this;
        }
    }

    public static Configuration configuration(Context context) {
        return new Configuration(context);
    }

    public static void clearConfiguration(Context context) {
        prefs(context).edit().remove("folder").remove("external").remove("copyToPublic").apply();
    }

    public static void openGallery(Activity activity, int type) {
        activity.startActivityForResult(galleryIntent(activity, type), REQUEST_GALLERY);
    }

    public static void openGallery(Fragment fragment, int type) {
        fragment.startActivityForResult(galleryIntent(fragment.requireContext(), type), REQUEST_GALLERY);
    }

    public static void openDocuments(Activity activity, int type) {
        activity.startActivityForResult(documentsIntent(activity, type), REQUEST_DOCUMENTS);
    }

    public static void openDocuments(Fragment fragment, int type) {
        fragment.startActivityForResult(documentsIntent(fragment.requireContext(), type), REQUEST_DOCUMENTS);
    }

    public static void openCamera(Activity activity, int type) {
        activity.startActivityForResult(cameraIntent(activity, type), REQUEST_CAMERA);
    }

    public static void openCamera(Fragment fragment, int type) {
        fragment.startActivityForResult(cameraIntent(fragment.requireContext(), type), REQUEST_CAMERA);
    }

    /** Ignores request codes that are not EasyImage's. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        ImageSource source = requestCode == REQUEST_GALLERY ? ImageSource.GALLERY
                : requestCode == REQUEST_DOCUMENTS ? ImageSource.DOCUMENTS
                : requestCode == REQUEST_CAMERA ? ImageSource.CAMERA : null;
        if (source == null) return;
        SharedPreferences prefs = prefs(activity);
        int type = prefs.getInt("type", 0);
        File cameraFile = new File(prefs.getString("cameraFile", ""));
        // Unlike EasyImage 1.x, whose handleActivityResult tells DefaultCallback.onCanceled of a
        // cancelled pick, this stub has no such callback method and only deletes a camera file
        // that was left empty.
        if (resultCode != Activity.RESULT_OK) {
            if (source == ImageSource.CAMERA && cameraFile.length() == 0) cameraFile.delete();
            return;
        }
        try {
            if (source == ImageSource.CAMERA) {
                if (cameraFile.length() == 0) throw new IOException("The camera wrote no picture");
                callbacks.onImagePicked(cameraFile, source, type);
            } else {
                if (data == null || data.getData() == null) throw new IOException("The picker returned no picture");
                callbacks.onImagePicked(copy(activity, data.getData()), source, type);
            }
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }

    private static Intent galleryIntent(Context context, int type) {
        prefs(context).edit().putInt("type", type).apply();
        return new Intent(Intent.ACTION_PICK).setType("image/*");
    }

    private static Intent documentsIntent(Context context, int type) {
        prefs(context).edit().putInt("type", type).apply();
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
    }

    private static Intent cameraIntent(Context context, int type) {
        File file = new File(imagesFolder(context), "camera_" + System.currentTimeMillis() + ".jpg");
        prefs(context).edit().putInt("type", type).putString("cameraFile", file.getPath()).apply();
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
    }

    private static File copy(Context context, Uri uri) throws IOException {
        File file = new File(imagesFolder(context), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static File imagesFolder(Context context) {
        SharedPreferences prefs = prefs(context);
        File base = prefs.getBoolean("external", false) ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        File folder = new File(base != null ? base : context.getCacheDir(), prefs.getString("folder", "EasyImage"));
        folder.mkdirs();
        return folder;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
