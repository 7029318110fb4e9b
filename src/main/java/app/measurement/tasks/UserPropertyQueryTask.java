/*
 * Runnable that, when run, gets the zzjz client from the service context and calls g() and h() on
 * it. It then builds app metadata with p(false) and hands t() a PropertyQueryTask carrying the
 * result reference, package name, origin and that metadata. The metadata is built when the task
 * runs, not when it is constructed.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzjz;
import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyQueryTask implements Runnable {

    public final zzik service;
    public final AtomicReference resultRef;
    public final String packageName;
    public final String origin;

    @Override
    public final void run() {
        zzjz client = ((zzgd) this.service.c).t();
        AtomicReference atomicReference = this.resultRef;
        String packageName = this.packageName;
        String origin = this.origin;
        client.g();
        client.h();
        zzq appMetadata = client.p(false);
        // The result reference is passed through unchanged so the nested task can fill it.
        client.t(new PropertyQueryTask(client, atomicReference, packageName, origin, appMetadata));
    }

    public UserPropertyQueryTask(zzik service, AtomicReference resultRef,
            String packageName, String origin) {
        this.service = service;
        this.resultRef = resultRef;
        this.packageName = packageName;
        this.origin = origin;
    }
}
