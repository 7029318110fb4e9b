// Stand-in for the QuadFlask colour picker, which no registry serves here (obfuscated name): the alpha slider.
package e0;

import android.content.Context;

/** Alpha from transparent (0) to opaque (1). */
public class b_2 extends a_2 {
    public b_2(Context context) {
        super(context, true);
    }
}
