package app.listeners;

/**
 * Does nothing. The chosen colour is applied only when the dialog's OK is pressed.
 */
public final class ColorSelectionListener implements b0.b_2.c_3 {
    @Override
    public final void a(int color) {
    }
}
