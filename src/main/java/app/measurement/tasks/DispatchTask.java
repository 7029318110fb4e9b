/*
 * Runnable that runs one of four unrelated jobs, chosen by kind, and casts target and payload
 * differently in each branch. Kind 0 builds a conditional property record from a Bundle and passes
 * it on so it can be cleared. Kind 1 sends a reset request to a connected remote service. Kind 2
 * forwards an Intent to a d1_2 handler. Any other kind delivers a task result to a listener while
 * holding a lock. Callers of the generic constructor must pair each kind with the matching object
 * types, or the casts throw ClassCastException.
 */
package app.measurement.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzej;
import com.google.android.gms.measurement.internal.zzet;
import com.google.android.gms.measurement.internal.zzgd;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzjz;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzlp;
import com.google.android.gms.measurement.internal.zzq;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                zzik service = (zzik) target;
                Bundle bundle = (Bundle) payload;
                service.g();
                service.h();
                // The bundle must be non-null and must carry a non-empty name; Preconditions
                // throws before any state is touched.
                Preconditions.checkNotNull(bundle);
                String string = bundle.getString("name");
                Preconditions.checkNotEmpty(string);
                // When f() on the context is false, the request is dropped and only a log line is
                // written; no exception is raised.
                if (!((zzgd) service.c).f()) {
                    zzet logger = ((zzgd) service.c).k;
                    zzgd.j(logger);
                    logger.p.a("Conditional property not cleared since app measurement is disabled");
                    return;
                }
                zzlk property = new zzlk(0L, null, string, "");
                zzau expiredEvent;
                try {
                    zzlp utils = ((zzgd) service.c).n;
                    zzgd.h(utils);
                    bundle.getString("app_id");
                    // The expired event is built from expired_event_name, expired_event_params and
                    // creation_timestamp. If q0 throws IllegalArgumentException, the task ends
                    // quietly and no record is built.
                    expiredEvent = utils.q0(bundle.getString("expired_event_name"),
                            bundle.getBundle("expired_event_params"), "",
                            bundle.getLong("creation_timestamp"), true);
                } catch (IllegalArgumentException unused) {
                    return;
                }
                zzac conditionalProperty = new zzac(bundle.getString("app_id"), "", property,
                        bundle.getLong("creation_timestamp"), bundle.getBoolean("active"),
                        bundle.getString("trigger_event_name"), null, bundle.getLong("trigger_timeout"),
                        null, bundle.getLong("time_to_live"), expiredEvent);
                ((zzgd) service.c).t().l(conditionalProperty);
                return;
            case 1:
                zzjz client = (zzjz) target;
                zzej remoteService = client.f;
                // With no connection (f is null), the reset is skipped and s() is not called
                // either.
                if (remoteService == null) {
                    zzet logger = ((zzgd) client.c).k;
                    zzgd.j(logger);
                    logger.h.a("Failed to reset data on the service: not connected to service");
                    return;
                }
                // A RemoteException is logged and not rethrown, so s() still runs after a failed
                // call.
                try {
                    Preconditions.checkNotNull((zzq) payload);
                    remoteService.R1((zzq) payload);
                } catch (RemoteException e) {
                    zzet logger = ((zzgd) client.c).k;
                    zzgd.j(logger);
                    logger.h.b(e, "Failed to reset data on the service: remote exception");
                }
                client.s();
                return;
            case 2:
                // In this branch payload holds the handler and target holds the Intent, the order
                // the second constructor uses.
                com.google.android.play.core.assetpacks.d1_2 handler = (com.google.android.play.core.assetpacks.d1_2) payload;
                handler.b.a(handler.c, (Intent) target);
                return;
            default:
                // The listener check and the onSuccess call both run while holding the lock, so
                // code that changes listener under the same lock cannot swap it between them. A
                // null listener means the result is dropped.
                synchronized (((tasks.TaskCompletionHolder) target).lock) {
                    Object holder = target;
                    if (((tasks.TaskCompletionHolder) holder).listener != null) {
                        ((tasks.TaskCompletionHolder) holder).listener.onSuccess(
                                ((tasks.TaskResult) payload).result());
                    }
                }
                return;
        }
    }

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;

        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind at 2 and stores the Intent in target and the handler in payload, the layout the
     * kind 2 branch expects.
     */
    public DispatchTask(com.google.android.play.core.assetpacks.d1_2 handler,
            Intent intent) {
        this.kind = 2;
        this.payload = handler;
        this.target = intent;
    }
}
