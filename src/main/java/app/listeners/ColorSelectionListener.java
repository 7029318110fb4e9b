/*
 * An empty selection callback for the colour picker; it keeps no state and reacts to no colour.
 */
package app.listeners;

import com.flask.colorpicker.ColorPickerView;

/**
 * Does nothing. The chosen colour is applied only when the dialog's OK is pressed.
 */
public final class ColorSelectionListener implements ColorPickerView.OnColorSelectedListener {
    @Override
    public final void onColorSelected(int color) {
    }
}
