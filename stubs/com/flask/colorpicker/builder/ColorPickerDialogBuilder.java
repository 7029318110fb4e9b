// Stand-in for the QuadFlask colour picker, which no registry serves here: the
// dialog builder. Its view pickerContainer is a vertical layout holding the wheel colorPickerView; the
// caller adds the sliders lightnessSlider and alphaSlider.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

/** Builds the colour dialog. */
public class ColorPickerDialogBuilder {
    public AlertDialog.Builder builder;
    public ViewGroup pickerContainer;
    public ColorPickerView colorPickerView;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
    /** The palette: five places, empty until an initial colour is set. */
    public Integer[] initialColor = new Integer[5];

    /**
     * The constructor is public here and makes no sliders or buttons, whereas the library hides it
     * behind with(context) and assembles the dialog in build().
     */
    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        LinearLayout layout = new LinearLayout(builder.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * builder.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        colorPickerView = new ColorPickerView(builder.getContext());
        layout.addView(colorPickerView);
        pickerContainer = layout;
        builder.setView(layout);
    }

    /** The dimension's size in pixels. */
    public static int getDimensionAsPx(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }
}
