// Stand-in for BlurView (eightbitlab, not served): a frame that shows a blurred copy of what lies under it.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.view.ViewGroup;

/**
 * setupWith(root) names the view whose drawing is blurred; each draw copies the part of the root
 * under this view at an eighth of its size, blurs it and draws it stretched back, then draws the
 * children on top. Without a root or an algorithm it draws only its children.
 */
public class BlurView extends FrameLayout {

    private static final int SCALE = 8;

    private ViewGroup root;
    private Drawable windowBackground;
    private RenderScriptBlur algorithm;
    private float radius = 16f;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setupWith(ViewGroup root) {
        this.root = root;
        invalidate();
        return this;
    }

    /** Drawn under the root's content, for roots without a background of their own. */
    public BlurView windowBackground(Drawable windowBackground) {
        this.windowBackground = windowBackground;
        return this;
    }

    public BlurView blurAlgorithm(RenderScriptBlur algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    /** Radius in pixels of the full-size view. */
    public BlurView blurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // The root's drawing below reaches this view again: skip it while copying.
        if (capturing) return;
        if (root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            Bitmap copy = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE), Bitmap.Config.ARGB_8888);
            Canvas copyCanvas = new Canvas(copy);
            int[] mine = new int[2], theirs = new int[2];
            getLocationInWindow(mine);
            root.getLocationInWindow(theirs);
            copyCanvas.scale(1f / SCALE, 1f / SCALE);
            copyCanvas.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
            if (windowBackground != null) {
                windowBackground.setBounds(0, 0, root.getWidth(), root.getHeight());
                windowBackground.draw(copyCanvas);
            }
            capturing = true;
            try {
                root.draw(copyCanvas);
            } finally {
                capturing = false;
            }
            algorithm.blur(copy, Math.max(1, Math.round(radius / SCALE)));
            canvas.save();
            canvas.scale(SCALE, SCALE);
            canvas.drawBitmap(copy, 0, 0, paint);
            canvas.restore();
        }
        super.draw(canvas);
    }
}
