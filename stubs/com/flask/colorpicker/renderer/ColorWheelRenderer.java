// Stand-in for the QuadFlask colour picker, which no registry serves here: the renderer.
package com.flask.colorpicker.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Draws the wheel as rings of dots: hue by angle, saturation by ring (white centre). */
public class ColorWheelRenderer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean flower;

    /** With flower the dots grow towards the rim, else they are all one size. */
    public ColorWheelRenderer(boolean flower) {
        this.flower = flower;
    }

    public void draw(Canvas canvas, float cx, float cy, float radius, float lightness, float alpha, int rings) {
        float step = radius / (rings - 1);
        float[] hsv = {0f, 0f, lightness};
        for (int i = 0; i < rings; i++) {
            hsv[1] = i / (float) (rings - 1);
            int n = Math.max(1, (int) (2 * Math.PI * i));
            for (int j = 0; j < n; j++) {
                double angle = 2 * Math.PI * j / n;
                hsv[0] = (float) Math.toDegrees(angle);
                paint.setColor(Color.HSVToColor(Math.round(alpha * 255), hsv));
                canvas.drawCircle(cx + (float) Math.cos(angle) * step * i, cy + (float) Math.sin(angle) * step * i,
                        step * (flower ? 0.3f + 0.4f * hsv[1] : 0.45f), paint);
            }
        }
    }
}
