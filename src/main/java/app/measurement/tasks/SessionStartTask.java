/*
 * MeasurementTask whose execute records the current elapsedRealtime on an ActivityTimer through
 * recordTime, with both flags false. It then reads the clock again and passes that value to j() on
 * the context's zzd.
 */
package app.measurement.tasks;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzgd;

public final class SessionStartTask extends MeasurementTask {

    public final ActivityTimer owner;

    @Override
    @WorkerThread
    public final void execute() {
        ActivityTimer activityTimer = this.owner;
        activityTimer.tracker.g();
        TimeTracker timeTracker = activityTimer.tracker;
        ((zzgd) timeTracker.c).p.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        activityTimer.recordTime(elapsedRealtime, false, false);
        MeasurementContext measurementContext =
                timeTracker.c;
        zzd monitor = ((zzgd) measurementContext).l();
        ((zzgd) measurementContext).p.getClass();
        // The clock is read a second time here, so this value can be slightly later than the one
        // recorded above.
        monitor.j(SystemClock.elapsedRealtime());
    }

    public SessionStartTask(ActivityTimer activityTimer, zzgd context) {
        super(context);
        this.owner = activityTimer;
    }
}
