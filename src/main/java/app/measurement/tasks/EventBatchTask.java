/*
 * Runnable that makes a fixed sequence of calls on a zzik service for one zzhb event. It calls v
 * with the event, r with startTime and false, then the static B with endTime, true and force. Only
 * when zzeg.k0 is on does it also call A with the event and previousEvent. All inputs are captured
 * at construction.
 */
package app.measurement.tasks;

import com.google.android.gms.internal.measurement.zzqu;
import com.google.android.gms.measurement.internal.zzeg;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzhb;
import com.google.android.gms.measurement.internal.zzik;

public final class EventBatchTask implements Runnable {

    public final zzik service;
    public final zzhb event;
    public final long startTime;
    public final long endTime;
    public final boolean force;
    public final zzhb previousEvent;

    @Override
    public final void run() {
        zzik service = this.service;
        zzhb event = this.event;
        service.v(event);
        service.r(this.startTime, false);
        zzik.B(this.service, this.event, this.endTime, true, this.force);
        // zzqu.b() runs on every execution, whatever the flag check below returns.
        zzqu.b();
        if (((zzgd) service.c).i.p(null, zzeg.k0)) {
            zzik.A(service, event, this.previousEvent);
        }
    }

    public EventBatchTask(zzik service, zzhb event, long startTime,
            long endTime, boolean force, zzhb previousEvent) {
        this.service = service;
        this.event = event;
        this.startTime = startTime;
        this.endTime = endTime;
        this.force = force;
        this.previousEvent = previousEvent;
    }
}
