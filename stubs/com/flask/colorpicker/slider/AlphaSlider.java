// Stand-in for the QuadFlask colour picker, which no registry serves here: the alpha slider.
package com.flask.colorpicker.slider;

import android.content.Context;

/** Alpha from transparent (0) to opaque (1). */
public class AlphaSlider extends AbsCustomSlider {
    public AlphaSlider(Context context) {
        super(context, true);
    }
}
