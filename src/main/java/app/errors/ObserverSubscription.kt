/*
 * Closing detaches one list observer from an ErrorCollector, so that collector stops calling it.
 */
package app.errors

import core.Subscription

class ObserverSubscription(
    private val collectors: ErrorCollector,
    private val observer: (List<Throwable>, List<Throwable>) -> Unit
) : Subscription {
    override fun close() {
        collectors.observers.remove(observer)
    }
}
