/*
 * Logs the error with its stack trace at error level under the tag ErrorReporter.
 */
package reporting;

import android.util.Log;

/**
 * Reports an error that the app goes on after; it is logged.
 */
public final class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("ErrorReporter", "Reported error", error);
    }
}
