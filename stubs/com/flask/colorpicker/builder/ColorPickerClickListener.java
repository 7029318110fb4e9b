// Stand-in for the QuadFlask colour picker, which no registry serves here: the OK callback.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** Told the chosen colour when the colour dialog's OK is pressed. */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
