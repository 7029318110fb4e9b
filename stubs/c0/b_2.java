// Stand-in for the QuadFlask colour picker, which no registry serves here (obfuscated name): the OK listener.
package c0;

import android.content.DialogInterface;

import editor.EditorCallback;

/** Hands the wheel's selected colour and the palette to the callback. */
public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 builder;
    private final EditorCallback listener;

    public b_2(c_2 builder, EditorCallback listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, builder.c.getSelectedColor(), builder.c.k);
    }
}
