/*
 * Thread.UncaughtExceptionHandler that logs any uncaught throwable through the logger of the
 * owner's context, using the thread name captured at construction as the message. It does not
 * rethrow.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzga;
import com.google.android.gms.measurement.internal.zzgd;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

    public final zzga owner;
    public final String threadName;

    public UncaughtExceptionLogger(zzga owner, String threadName) {
        this.owner = owner;
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        zzet logger = ((zzgd) this.owner.c).k;
        zzgd.j(logger);
        logger.h.b(throwable, this.threadName);
    }
}
