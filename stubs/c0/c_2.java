// Stand-in for the QuadFlask colour picker, which no registry serves here (obfuscated name): the dialog
// builder. Its view b is a vertical layout holding the wheel c; the caller adds the sliders d and e.
package c0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

/** Builds the colour dialog. */
public class c_2 {
    public AlertDialog.Builder a;
    public ViewGroup b;
    public b0.b_2 c;
    public e0.c_2 d;
    public e0.b_2 e;
    /** The palette: five places, empty until an initial colour is set. */
    public Integer[] f = new Integer[5];

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        LinearLayout layout = new LinearLayout(a.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * a.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        c = new b0.b_2(a.getContext());
        layout.addView(c);
        b = layout;
        a.setView(layout);
    }

    /** The dimension's size in pixels. */
    public static int a(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }
}
