package app.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.jalvolix.letterhead.EditorActivity;

/**
 * Applies the colour chosen in the colour dialog to the editor's text.
 */
public final class EditorListener implements ColorPickerClickListener {
    public final EditorActivity editor;

    public EditorListener(EditorActivity editorActivity) {
        this.editor = editorActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        this.editor.editor.setTextColor(selectedColor);
    }
}
