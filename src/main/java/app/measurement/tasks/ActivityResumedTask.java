/*
 * Runnable that handles one activity resume at resumedTime: it logs the time, may restart the
 * owner's ActivityTimer at that time, cancels any pending DelayedUploadTask in the owner's
 * ScheduledTaskHolder, and then clears the stored activity flag and holderOwner.f. It finishes by
 * asking the SessionManager to update with the current wall-clock time. When zzeg.z0 is on, the
 * timer restarts if i.r() or owner.f is true. When it is off, the timer restarts if i.r() is true
 * or, failing that, if the stored activityFlag reads true. The task holds only the owner and the
 * time and reaches all other state through the owner.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzeg;
import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzkp;

public final class ActivityResumedTask implements Runnable {

    public final zzkp owner;
    public final long resumedTime;

    @Override
    public final void run() {
        zzkp owner = this.owner;
        owner.g();
        owner.k();
        MeasurementContext measurementContext = owner.c;
        zzet logger = ((zzgd) measurementContext).k;
        zzgd.j(logger);
        long time = this.resumedTime;
        Long boxedTime = time;
        logger.p.b(boxedTime, "Activity resumed, time");
        // In both branches a restart sets startTime and lastTime to the same resume time, so the
        // span the timer measures starts again from zero.
        if (((zzgd) measurementContext).i.p(null, zzeg.z0)) {
            if (((zzgd) measurementContext).i.r() || owner.f) {
                ActivityTimer activityTimer = owner.h;
                activityTimer.tracker.g();
                activityTimer.scheduledTask.a();
                activityTimer.startTime = time;
                activityTimer.lastTime = time;
            }
        } else {
            // The default is true, so when i.r() holds the timer restarts without reading the
            // stored flag.
            boolean resetTimer = true;
            if (!((zzgd) measurementContext).i.r()) {
                SessionState sessionState = ((zzgd) measurementContext).j;
                zzgd.h(sessionState);
                // The flag is read here, before it is written false further down, so this decision
                // uses the value from before this resume.
                resetTimer = sessionState.activityFlag.b();
            }
            if (resetTimer) {
                ActivityTimer activityTimer = owner.h;
                activityTimer.tracker.g();
                activityTimer.scheduledTask.a();
                activityTimer.startTime = time;
                activityTimer.lastTime = time;
            }
        }
        ScheduledTaskHolder
                scheduledTaskHolder = owner.i;
        zzkp holderOwner = scheduledTaskHolder.owner;
        holderOwner.g();
        DelayedUploadTask
                delayedUploadTask = scheduledTaskHolder.pendingTask;
        // pendingTask is null when nothing was scheduled, so removeCallbacks only runs for a real
        // task.
        if (delayedUploadTask != null) {
            holderOwner.e.removeCallbacks(delayedUploadTask);
        }
        SessionState storedState =
                ((zzgd) holderOwner.c).j;
        zzgd.h(storedState);
        storedState.activityFlag.a(false);
        holderOwner.g();
        holderOwner.f = false;
        SessionManager sessionManager = owner.g;
        sessionManager.tracker.g();
        // The session update runs only when f() on the tracker's context is true, and it passes
        // System.currentTimeMillis rather than resumedTime.
        if (((zzgd) sessionManager.tracker.c).f()) {
            TimeTracker timeTracker = sessionManager.tracker;
            ((zzgd) timeTracker.c).p.getClass();
            sessionManager.update(System.currentTimeMillis(), false);
        }
    }

    public ActivityResumedTask(zzkp owner, long resumedTime) {
        this.owner = owner;
        this.resumedTime = resumedTime;
    }
}
