// Stand-in for the QuadFlask colour picker, which no registry serves here: what the lightness
// and alpha sliders share.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

/** A bar from its empty to its full colour with a handle at value (0..1); dragging tells the wheel. */
public class AbsCustomSlider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean isAlpha;
    private int full = Color.WHITE;
    private float value = 1f;
    private boolean showBorder;
    /** The wheel told about drags; set by it. */
    public ColorPickerView colorPicker;

    /** An alpha slider (transparent to opaque) or a lightness one (black to the wheel's colour). */
    protected AbsCustomSlider(Context context, boolean isAlpha) {
        super(context);
        this.isAlpha = isAlpha;
    }

    /** Moves the slider to the given colour's alpha or lightness. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        value = isAlpha ? Color.alpha(color) / 255f : hsv[2];
        hsv[2] = 1f;
        setFullColor(isAlpha ? color | 0xFF000000 : Color.HSVToColor(hsv));
    }

    /** Sets the colour at the full end, keeping the position. */
    public void setFullColor(int full) {
        this.full = full;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float pad = getHeight() / 2f, span = getWidth() - 2 * pad;
        if (span > 0) value = Math.max(0f, Math.min(1f, (e.getX() - pad) / span));
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        if (colorPicker != null) colorPicker.onSliderChanged(isAlpha, value);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), right = getWidth() - h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(h / 2, 0, right, 0, isAlpha ? full & 0xFFFFFF : Color.BLACK, full, Shader.TileMode.CLAMP));
        canvas.drawRect(h / 2, h / 4, right, h * 3 / 4, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(h / 16);
        paint.setColor(Color.GRAY);
        if (showBorder) canvas.drawRect(h / 2, h / 4, right, h * 3 / 4, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(h / 2 + value * (right - h / 2), h / 2, h / 3, paint);
    }
}
