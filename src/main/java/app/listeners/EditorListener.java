package app.listeners;

import com.jalvolix.letterhead.EditorActivity;

import editor.EditorCallback;

/**
 * Declares no methods, so EditorCallback can have no abstract ones.
 */
public final class EditorListener implements EditorCallback {
    public final EditorActivity editor;

    public EditorListener(EditorActivity editorActivity) {
        this.editor = editorActivity;
    }
}
