/*
 * FutureTask that can be sorted. High-priority tasks come before others. Among tasks of equal
 * priority, the lower sequence number comes first, so tasks sort in creation order; the number
 * comes from the shared counter zzga.m at construction. setException logs the failure with a
 * per-task message before the future completes exceptionally.
 */
package app.measurement.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzga;
import com.google.android.gms.measurement.internal.zzgd;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask implements
        Comparable {

    public final long sequenceNumber;
    public final boolean highPriority;
    public final zzga owner;
    public final String errorMessage;

    @Override
    public final int compareTo(@NonNull Object obj) {
        PriorityTask other = (PriorityTask) obj;
        boolean isHighPriority = this.highPriority;
        if (isHighPriority != other.highPriority) {
            // Example: if this task is high priority and the other is not, the result is -1 and
            // this sorts first; the reverse gives 1.
            return true != isHighPriority ? 1 : -1;
        } else {
            long sequence = this.sequenceNumber;
            long otherSequence = other.sequenceNumber;
            if (sequence < otherSequence) {
                return -1;
            }
            // This is reached only when both sequence numbers are equal, which can happen only if
            // the counter wraps. The tie is logged and 0 is returned.
            if (sequence <= otherSequence) {
                zzet logger = ((zzgd) this.owner.c).k;
                zzgd.j(logger);
                logger.i.b(sequence, "Two tasks share the same index. index");
                return 0;
            }
            return 1;
        }
    }

    @Override
    public final void setException(Throwable throwable) {
        zzet logger = ((zzgd) this.owner.c).k;
        zzgd.j(logger);
        logger.h.b(throwable, this.errorMessage);
        // The superclass call keeps normal FutureTask completion, so get() still throws
        // ExecutionException after the log line.
        super.setException(throwable);
    }

    public PriorityTask(zzga worker, Runnable runnable, boolean highPriority, String errorMessage) {
        super(runnable, (Object) null);
        // getAndIncrement gives each task a distinct, increasing index. Reaching Long.MAX_VALUE is
        // logged because the next increment wraps to Long.MIN_VALUE, and later tasks would then
        // sort before earlier ones.
        this.sequenceNumber = zzga.m.getAndIncrement();
        this.owner = worker;
        this.errorMessage = errorMessage;
        this.highPriority = highPriority;
        if (sequenceNumber == Long.MAX_VALUE) {
            zzet logger = ((zzgd) worker.c).k;
            zzgd.j(logger);
            logger.h.a("Tasks index overflow");
        }
    }

    /**
     * The Callable variant uses a fixed message when setException logs a failure.
     */
    public PriorityTask(zzga worker, Callable callable, boolean highPriority) {
        super(callable);
        this.sequenceNumber = zzga.m.getAndIncrement();
        this.owner = worker;
        this.errorMessage = "Task exception on worker thread";
        this.highPriority = highPriority;
        if (sequenceNumber == Long.MAX_VALUE) {
            zzet logger = ((zzgd) worker.c).k;
            zzgd.j(logger);
            logger.h.a("Tasks index overflow");
        }
    }
}
