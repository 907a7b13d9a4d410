// Stand-in for EasyImage 1.x DefaultCallback (not served): receives the picked file, or the error.
package pl.aprilapps.easyphotopicker;

import java.io.File;

/** type is the number given to the open call. */
public abstract class DefaultCallback {

    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);
}
