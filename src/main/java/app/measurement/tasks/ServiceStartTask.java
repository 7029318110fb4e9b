package app.measurement.tasks;

/**
 * Runnable that calls C() on serviceOwner.service each time it runs.
 */
public final class ServiceStartTask implements Runnable {

    public final ServiceOwner owner;

    @Override
    public final void run() {
        this.owner.service.C();
    }

    public ServiceStartTask(ServiceOwner serviceOwner, boolean enabled) {
        this.owner = serviceOwner;
    }
}
