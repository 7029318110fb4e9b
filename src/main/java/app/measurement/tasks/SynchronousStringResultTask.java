/*
 * Runnable that reads the string setting zzeg.M for the current app id, stores it in a shared
 * AtomicReference and calls notify on that reference. It does this inside synchronized(resultRef),
 * so a thread waiting on that monitor can then pick up the value.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzef;
import com.google.android.gms.measurement.internal.zzeg;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzik;

import java.util.concurrent.atomic.AtomicReference;

public final class SynchronousStringResultTask implements Runnable {

    public final zzik service;
    public final AtomicReference resultRef;

    @Override
    public final void run() {
        synchronized (this.resultRef) {
            try {
                AtomicReference atomicReference = this.resultRef;
                zzik service = this.service;
                zzag config = ((zzgd) service.c).i;
                String appId = ((zzgd) service.c).o().l();
                zzef flag = zzeg.M;
                String value;
                // With no app id, the flag's a(null) gives the value. Otherwise a is given what
                // config.e.f returns for the app id and the flag's field a.
                if (appId == null) {
                    // getClass() only null-checks config here; config is not read again in this
                    // branch.
                    config.getClass();
                    value = (String) flag.a(null);
                } else {
                    value = (String) flag.a(config.e.f(appId, flag.a));
                }
                atomicReference.set(value);
            } finally {
                // finally makes sure the waiting thread is notified even if the lookup throws.
                this.resultRef.notify();
            }
        }
    }

    public SynchronousStringResultTask(zzik service, AtomicReference resultRef) {
        this.service = service;
        this.resultRef = resultRef;
    }
}
