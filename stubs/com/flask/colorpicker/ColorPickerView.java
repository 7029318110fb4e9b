// Stand-in for the QuadFlask colour picker, which no registry serves here: the wheel.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AbsCustomSlider;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;
import java.util.List;

/** Colour wheel: hue by angle, saturation by distance from the centre; lightness and alpha from the sliders. */
public class ColorPickerView extends View {
    /** Wheel styles. */
    public enum WHEEL_TYPE { FLOWER }

    /** Told each colour the user picks. */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public final List<OnColorSelectedListener> listeners = new ArrayList<>();
    /** Palette; the selected colour is stored at index colorSelection. */
    public Integer[] initialColors;
    public int colorSelection;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private final float[] hsv = {0f, 0f, 1f};
    private float alpha = 1f;
    private ColorWheelRenderer renderer = new ColorWheelRenderer(false);
    private int density = 10;
    private boolean showBorder;
    private AbsCustomSlider lightnessSlider, alphaSlider;

    /**
     * Only the code-built form exists here; the library also has constructors that take an
     * AttributeSet, for XML layouts.
     */
    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** Number of rings of the wheel (at least 2). */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = link(slider);
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = link(slider);
    }

    private AbsCustomSlider link(AbsCustomSlider slider) {
        if (slider != null) {
            slider.colorPicker = this;
            slider.setColor(getSelectedColor());
        }
        return slider;
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), hsv);
    }

    /** Selects color; with updateSliders the sliders move to it too. */
    public void setColor(int color, boolean updateSliders) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color) / 255f;
        storeInPalette(color);
        for (AbsCustomSlider slider : new AbsCustomSlider[]{lightnessSlider, alphaSlider}) {
            if (updateSliders && slider != null) slider.setColor(color);
        }
        invalidate();
    }

    /** Called by the sliders: a lightness (0 black .. 1 full colour) or an alpha (0 .. 1) change. */
    public void onSliderChanged(boolean isAlpha, float value) {
        if (isAlpha) alpha = value; else hsv[2] = value;
        int color = getSelectedColor();
        storeInPalette(color);
        if (lightnessSlider != null) lightnessSlider.setFullColor(Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}));
        if (alphaSlider != null) alphaSlider.setFullColor(color | 0xFF000000);
        for (OnColorSelectedListener listener : listeners) listener.onColorSelected(color);
        invalidate();
    }

    /** Stores color in the palette at colorSelection, when the palette has that place. */
    private void storeInPalette(int color) {
        if (initialColors != null && colorSelection >= 0 && colorSelection < initialColors.length) {
            initialColors[colorSelection] = color;
        }
    }

    private float radius() {
        return Math.max(1f, Math.min(getWidth(), getHeight()) / 2f - 8 * dp);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? (int) (300 * dp) : MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(w, MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? w : Math.min(w, MeasureSpec.getSize(heightSpec)));
    }

    /** Touching the wheel picks the hue and saturation under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float r = radius(), dx = e.getX() - getWidth() / 2f, dy = e.getY() - getHeight() / 2f;
        double dist = Math.hypot(dx, dy);
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && dist > r * 1.1f) return false;
        // Hue and saturation come straight from the touch point, so any colour can be picked here;
        // the library snaps to the nearest dot it drew.
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = (float) Math.min(1, dist / r);
        // Every touch event, moves included, reaches the selected-colour listeners here, whereas
        // the library tells them only when the finger lifts and reports moves to its
        // colour-changed listeners.
        onSliderChanged(false, hsv[2]);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        if (renderer != null) renderer.draw(canvas, cx, cy, r, hsv[2], alpha, density);
        double angle = Math.toRadians(hsv[0]);
        cx += (float) Math.cos(angle) * hsv[1] * r;
        cy += (float) Math.sin(angle) * hsv[1] * r;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getSelectedColor());
        canvas.drawCircle(cx, cy, 8 * dp, paint);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            paint.setColor(hsv[2] > 0.5f ? Color.DKGRAY : Color.WHITE);
            canvas.drawCircle(cx, cy, 8 * dp, paint);
        }
    }
}
