/*
 * Closing detaches one ErrorState observer from the model, so it receives no further state
 * updates.
 */
package app.errors

import core.Subscription

class ErrorObserverSubscription(
    private val errorModel: ErrorModel,
    private val observer: (ErrorState) -> Unit
) : Subscription {
    override fun close() {
        errorModel.observers.remove(observer)
    }
}
