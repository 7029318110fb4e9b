/*
 * A VoidCallback whose invoke does nothing, for callers that need a callback but no action.
 */
package app.listeners;

import callbacks.VoidCallback;

public final class NoOpCallback implements VoidCallback {
    @Override
    public final void invoke() {
    }
}
