package androidx.constraintlayout.core.state;

import io.reactivex.functions.Consumer;

import reporting.ErrorReporter;

/**
 * Error callback of the app's background work; kind tells which work failed (8 = image export).
 * The error is reported, not thrown.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ErrorReporter.report(error);
    }
}
