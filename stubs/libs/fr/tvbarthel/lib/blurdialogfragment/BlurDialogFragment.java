// Stand-in for BlurDialogFragment (not served): a DialogFragment that blurs the activity behind it.
package fr.tvbarthel.lib.blurdialogfragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import eightbitlab.com.blurview.RenderScriptBlur;

/**
 * A framework DialogFragment (the callers show it through Activity.getFragmentManager()). While
 * the dialog is shown, a blurred copy of the activity window lies over the activity, under the
 * dialog; it is removed when the dialog is dismissed. Subclasses tune the blur through the
 * protected getters.
 */
public class BlurDialogFragment extends DialogFragment {

    private static final String TAG = "BlurDialogFragment";

    private ImageView blurredView;

    @Override
    public void onStart() {
        super.onStart();
        if (blurredView == null && getActivity() != null) {
            addBlur(getActivity());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        removeBlur();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        removeBlur();
        super.onDestroyView();
    }

    /** Whether the action bar area is blurred too; when false, the blur starts below it. */
    protected boolean isActionBarBlurred() {
        return false;
    }

    /** Whether the time spent blurring is logged. */
    protected boolean isDebugEnable() {
        return false;
    }

    /** Whether a dark layer is drawn over the blur. */
    protected boolean isDimmingEnable() {
        return false;
    }

    /** The window is shrunk by this factor before blurring; larger is faster and softer. */
    protected float getDownScaleFactor() {
        return 4f;
    }

    /** Blur radius in pixels of the shrunk copy. */
    protected int getBlurRadius() {
        return 8;
    }

    private void addBlur(Activity activity) {
        long start = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        int top = isActionBarBlurred() ? 0 : actionBarBottom(activity);
        int width = decor.getWidth();
        int height = decor.getHeight() - top;
        if (width <= 0 || height <= 0) {
            return;
        }
        float factor = Math.max(1f, getDownScaleFactor());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) (width / factor)),
                Math.max(1, (int) (height / factor)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / factor, 1f / factor);
        canvas.translate(0, -top);
        decor.draw(canvas);
        new RenderScriptBlur(null, true).blur(bitmap, Math.max(0, getBlurRadius()));
        if (isDimmingEnable()) {
            new Canvas(bitmap).drawColor(Color.argb(100, 0, 0, 0));
        }
        blurredView = new ImageView(activity);
        blurredView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurredView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.topMargin = top;
        ((ViewGroup) decor).addView(blurredView, params);
        if (isDebugEnable()) {
            Log.d(TAG, "blurred in " + (SystemClock.uptimeMillis() - start) + " ms");
        }
    }

    private void removeBlur() {
        if (blurredView != null && blurredView.getParent() != null) {
            ((ViewGroup) blurredView.getParent()).removeView(blurredView);
        }
        blurredView = null;
    }

    /** Status bar height plus the theme's action bar size. */
    private static int actionBarBottom(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBar = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return frame.top + actionBar;
    }
}
