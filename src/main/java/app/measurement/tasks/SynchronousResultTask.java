/*
 * Runnable that works out one setting, i.p for zzeg.L keyed by the current app id, stores it in a
 * shared AtomicReference and then calls notify on that reference. A thread waiting on the
 * reference's monitor then wakes up. Both steps run inside synchronized(resultRef), which notify
 * requires.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzeg;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzik;

import java.util.concurrent.atomic.AtomicReference;

public final class SynchronousResultTask implements Runnable {

    public final zzik service;
    public final AtomicReference resultRef;

    @Override
    public final void run() {
        synchronized (this.resultRef) {
            try {
                AtomicReference atomicReference = this.resultRef;
                zzik service = this.service;
                atomicReference.set(((zzgd) service.c).i.p(((zzgd) service.c).o().l(),
                        zzeg.L));
            } finally {
                // notify is in finally, so a waiting thread wakes even if working out the value
                // throws; in that case the reference keeps its old value.
                this.resultRef.notify();
            }
        }
    }

    public SynchronousResultTask(zzik service, AtomicReference resultRef) {
        this.service = service;
        this.resultRef = resultRef;
    }
}
