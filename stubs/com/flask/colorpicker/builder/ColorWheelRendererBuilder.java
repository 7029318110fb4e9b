// Stand-in for the QuadFlask colour picker, which no registry serves here: the renderer factory.
package com.flask.colorpicker.builder;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.renderer.ColorWheelRenderer;

/** Gives the renderer for a wheel type. */
public final class ColorWheelRendererBuilder {
    public static ColorWheelRenderer getRenderer(ColorPickerView.WHEEL_TYPE type) {
        return new ColorWheelRenderer(type == ColorPickerView.WHEEL_TYPE.FLOWER);
    }
}
