// Stand-in for the QuadFlask colour picker, which no registry serves here (obfuscated name): the lightness slider.
package e0;

import android.content.Context;

/** Lightness from black (0) to the wheel's colour (1). */
public class c_2 extends a_2 {
    public c_2(Context context) {
        super(context, false);
    }
}
