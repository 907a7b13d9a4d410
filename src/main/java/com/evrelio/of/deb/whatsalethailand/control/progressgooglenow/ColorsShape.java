/*
 * Draws one horizontal stroke across the vertical middle of the shape, split into equal-width
 * segments, one per colour in array order. The stroke width and colours can be replaced between
 * draws.
 */
package com.evrelio.of.deb.whatsalethailand.control.progressgooglenow;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class ColorsShape extends Shape {

    private float mStrokeWidth;
    private int[] mColors;

    public ColorsShape(float strokeWidth, int[] colors) {
        mStrokeWidth = strokeWidth;
        mColors = colors;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    public int[] getColors() {
        return mColors;
    }

    public void setColors(int[] colors) {
        mColors = colors;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // With 4 colours and a width of 200, each segment is 50 wide: 0–50, 50–100, 100–150 and
        // 150–200. With an empty array the loop never runs, so nothing is drawn.
        float partWidth = 1f / mColors.length;
        paint.setStrokeWidth(mStrokeWidth);
        int index = 0;
        for (int color : mColors) {
            paint.setColor(color);
            float startX = index * partWidth * getWidth();
            index++;
            canvas.drawLine(startX, getHeight() / 2, index * partWidth * getWidth(), getHeight() / 2, paint);
        }
    }
}
