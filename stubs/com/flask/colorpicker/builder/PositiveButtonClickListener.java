// Stand-in for the QuadFlask colour picker, which no registry serves here: the OK listener.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;

/** Hands the wheel's selected colour and the palette to the callback. */
public class PositiveButtonClickListener implements DialogInterface.OnClickListener {
    private final ColorPickerDialogBuilder builder;
    private final ColorPickerClickListener listener;

    public PositiveButtonClickListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ColorPickerView picker = builder.colorPickerView;
        listener.onClick(dialog, picker.getSelectedColor(), picker.initialColors);
    }
}
