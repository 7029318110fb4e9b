/*
 * Runnable that, when run, gets the zzjz client from the service context and calls g() and h() on
 * it. It then builds app metadata with p(false) and hands t() a PropertyQueryWithFlagTask carrying
 * the result reference, app id, origin, that metadata and the enabled flag. Every input except the
 * metadata is captured at construction.
 */
package app.measurement.tasks;

import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzjz;
import com.google.android.gms.measurement.internal.zzq;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertyQueryWithFlagTask implements Runnable {

    public final zzik service;
    public final AtomicReference resultRef;
    public final String appId;
    public final String origin;
    public final boolean enabled;

    @Override
    public final void run() {
        zzjz client = ((zzgd) this.service.c).t();
        AtomicReference atomicReference = this.resultRef;
        String appId = this.appId;
        String origin = this.origin;
        boolean enabled = this.enabled;
        client.g();
        client.h();
        zzq appMetadata = client.p(false);
        // The result reference is passed through unchanged so the nested task can fill it, and
        // enabled is forwarded as given.
        client.t(new PropertyQueryWithFlagTask(client, atomicReference, appId, origin, appMetadata, enabled));
    }

    public UserPropertyQueryWithFlagTask(zzik service, AtomicReference resultRef, String appId,
            String origin, boolean enabled) {
        this.service = service;
        this.resultRef = resultRef;
        this.appId = appId;
        this.origin = origin;
        this.enabled = enabled;
    }
}
