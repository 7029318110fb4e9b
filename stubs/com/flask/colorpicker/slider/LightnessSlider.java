// Stand-in for the QuadFlask colour picker, which no registry serves here: the lightness slider.
package com.flask.colorpicker.slider;

import android.content.Context;

/** Lightness from black (0) to the wheel's colour (1). */
public class LightnessSlider extends AbsCustomSlider {
    public LightnessSlider(Context context) {
        super(context, false);
    }
}
