// Stand-in for the QuadFlask colour picker, which no registry serves here (renamed): the OK callback.
package editor;

import android.content.DialogInterface;

/** Told the chosen colour when the colour dialog's OK is pressed. */
public interface EditorCallback {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
