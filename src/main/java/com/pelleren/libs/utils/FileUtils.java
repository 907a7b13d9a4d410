/*
 * Builds image file locations in the public Pictures directory, launches the camera to write into
 * one, resolves content URIs from a picker to file paths, copies files and maps files to MIME
 * types. The camera flow has an order: dispatchTakePictureIntent returns the target File before
 * the photo exists. The caller reads that File after the camera activity returns with request code
 * 9900. Both pick helpers use pickedPath, which reads the DATA column of the picked URI.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FilenameUtils;

public class FileUtils {

    private static File createImageFile(String name) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Without a name the file is JPEG_ plus a second-resolution timestamp, and a given name
        // replaces it; .jpg is appended either way. Only the path is built, and no file is created
        // on disk.
        String imageFileName = "JPEG_" + timeStamp;
        if (name != null) imageFileName = name;
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = new File(storageDir.getPath() + File.separator + imageFileName + ".jpg");
        Logg.i("file:" + image.getAbsolutePath());
        return image;
    }

    public static File getPath(String imageFileName){
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Rebuilds the same path shape as createImageFile, so passing the name used earlier finds
        // that file.
        return new File(storageDir.getPath() + File.separator + imageFileName + ".jpg");
    }

    public static String getFilePath(File file){
        return  file.getParent();
    }

    public static String getFileName(File file){
        return file.getName();
    }

    public static File dispatchTakePictureIntent(Activity activity) {
        return dispatchTakePictureIntent(activity, null);
    }

    public static File dispatchTakePictureIntent(Activity activity, String name) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile(name);
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The camera app writes the full image to the file URI in EXTRA_OUTPUT.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                // Request code 9900 is the value the caller's onActivityResult must match.
                activity.startActivityForResult(takePictureIntent, 9900);
                return photoFile;
            }
        }
        // Reached when no activity handles ACTION_IMAGE_CAPTURE or the File could not be built.
        return null;
    }

    public static File getPathCapture(String imageFileName){
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return new File(storageDir.getPath() + File.separator + imageFileName + ".jpg");
    }

    /**
     The DATA column of the picked content URI's first row; the cursor is closed either way.
     */
    private static String pickedPath(Activity activity, Uri contentURI) {
        String[] proj = { MediaStore.Audio.Media.DATA };
        CursorLoader loader = new CursorLoader(activity, contentURI, proj, null, null, null);
        // loadInBackground runs the query on the calling thread.
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            cursor.moveToFirst();

            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     Resolves the picked content URI to a file on disk
     */
    public static File getFilePathFromPick(Activity activity, Intent data){
        Uri contentURI = data.getData();
        String filePath = pickedPath(activity, contentURI);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        final int REQUIRED_SIZE = 200;
        int scale = 1;
        // Doubles the sample size while both halved dimensions stay at least 200 px. A 1600x1200
        // image goes 1, 2, 4 and stops when 1200/4/2 = 150 falls below 200, so inSampleSize is 4.
        while (options.outWidth / scale / 2 >= REQUIRED_SIZE && options.outHeight / scale / 2 >= REQUIRED_SIZE)
            scale *= 2;

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        BitmapFactory.decodeFile(filePath, options);

        // The returned File is built from the queried path alone.
        return new File(filePath);
    }

    /**
     Copies the picked file into fileGenerate
     */
    public static File getFilePathFromPickAndCopy(Activity activity, File fileGenerate, Intent data){
        Uri contentURI = data.getData();
        Logg.e(contentURI);
        String filePath = pickedPath(activity, contentURI);
        Logg.e(filePath);
        Logg.e(fileGenerate);
        try {
            // A copy failure is only printed, and fileGenerate is returned either way, so it may
            // be empty or missing.
            copyFile(new File(filePath), fileGenerate);
        }catch (IOException e) {
            e.printStackTrace();
        }
        Logg.e(fileGenerate);
        return fileGenerate;
    }

    private static void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            if (source != null) {
                // transferFrom copies source.size() bytes to position 0 of the destination, which
                // FileOutputStream has already truncated.
                destination.transferFrom(source, 0, source.size());
            }
        } finally {
            // Both channels are closed even when the transfer throws.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    private void moveFile(String file, String dir, String dest){
        try{
            // dir is appended to both base paths. With file "/a/", dir "x.jpg" and dest "/b/", it
            // creates /b/ if needed and copies /a/x.jpg to /b/x.jpg. The source is deleted only
            // after the copy loop ends.
            File newDir = new File(dest);
            if(!newDir.exists()){
                newDir.mkdirs();
            }

            InputStream in = new FileInputStream(file+dir);
            OutputStream out = new FileOutputStream(dest+dir);

            byte[] buf = new byte[1024];
            int len;
            while((len = in.read(buf))!=-1){
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();
            new File(file+dir).delete();

        }catch(Exception e){
            // Failures are logged under "tag" and not rethrown.
            Log.e("tag", e.getMessage());
        }
    }

    private void deleteFile(String file, String dir){
        try{
            new File(file+dir).delete();

        }catch(Exception e){
            Log.e("tag", e.getMessage());
        }
    }

    private void copyFile(String file, String dir, String dest){
        try{
            // Same path joining as moveFile, but the source file is kept.
            File newDir = new File(dest);
            if(!newDir.exists()){
                newDir.mkdirs();
            }

            InputStream in = new FileInputStream(file+dir);
            OutputStream out = new FileOutputStream(dest+dir);

            byte[] buf = new byte[1024];
            int len;
            while((len = in.read(buf))!=-1){
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();

        }catch(Exception e){
            Log.e("tag", e.getMessage());
        }
    }

    public static File getCacheFile(Context context, String fileName){
        // Points into the app's external cache directory; only the File object is made.
        return new File(context.getExternalCacheDir(), fileName);
    }

    public static String removeExtension(String file){
        return FilenameUtils.removeExtension(file);
    }

    public static String getMimeType(File file) {
        String type = null;
        String url = Uri.fromFile(file).toString();

        // The MIME type comes from the URL's extension through MimeTypeMap, and it is null when
        // the map has no type for it.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    public static String getMediaType(File file) {
        if (file == null) return "*/*";

        String type = null;
        String url = Uri.fromFile(file).toString();
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (type == null) type = "*/*";
        return type;
    }
}
