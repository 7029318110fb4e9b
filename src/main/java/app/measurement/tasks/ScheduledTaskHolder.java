/*
 * Mutable slot that pairs a zzkp owner with its pending DelayedUploadTask; the slot is null when
 * nothing is scheduled.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzkp;

public final class ScheduledTaskHolder {

    public DelayedUploadTask pendingTask;
    public final zzkp owner;

    public ScheduledTaskHolder(zzkp owner) {
        this.owner = owner;
    }
}
