/*
 * Runnable kept in ScheduledTaskHolder.pendingTask. When run, it gives a zzkj built around itself
 * to o() on the zzga worker of the holder's owner context. ActivityResumedTask cancels it through
 * the holder.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzga;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzkj;

public final class DelayedUploadTask implements Runnable {

    public final ScheduledTaskHolder holder;
    /**
     * delayMs and intervalMs are not read here; the zzkj receives this task and can reach them.
     */
    public final long delayMs;
    public final long intervalMs;

    @Override
    public final void run() {
        zzga worker = ((zzgd) this.holder.owner.c).l;
        zzgd.j(worker);
        worker.o(new zzkj(this));
    }

    public DelayedUploadTask(ScheduledTaskHolder scheduledTaskHolder, long delayMs,
            long intervalMs) {
        this.holder = scheduledTaskHolder;
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
    }
}
