/*
 * Passes any error from a subscription to ErrorReporter, so giving this as the onError handler
 * keeps a failure from being rethrown.
 */
package reporting;

import io.reactivex.functions.Consumer;

/**
 * Error callback of the app's background work: the error is reported, not thrown.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        ErrorReporter.report(error);
    }
}
