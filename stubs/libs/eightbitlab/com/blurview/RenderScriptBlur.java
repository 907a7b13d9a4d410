// Stand-in for BlurView's RenderScriptBlur (not served): blurs a bitmap in place, in plain Java (no RenderScript).
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

/** A horizontal and a vertical box pass over the bitmap's pixels. */
public class RenderScriptBlur {

    public RenderScriptBlur(Context context, boolean canModifyBitmap) {
    }

    /** Blurs the mutable bitmap in place and returns it. */
    public Bitmap blur(Bitmap bitmap, int radius) {
        if (radius <= 0) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] pass = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        blurPass(pixels, pass, w, h, radius, true);
        blurPass(pass, pixels, w, h, radius, false);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = -r; k <= r; k++) {
                    int xx = horizontal ? x + k : x, yy = horizontal ? y : y + k;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                    int c = in[yy * w + xx];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    green += (c >> 8) & 0xff;
                    blue += c & 0xff;
                    n++;
                }
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
    }
}
