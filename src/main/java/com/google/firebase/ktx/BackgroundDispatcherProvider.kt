/*
 * Fetches the Executor registered under BackgroundQualifier from the container and returns
 * ExecutorDispatchers.toDispatcher of it; the cast fails if the lookup yields anything that is not
 * an Executor.
 */
package com.google.firebase.ktx

import components.ComponentLookup
import components.InstanceFactory
import components.QualifiedType
import dispatchers.ExecutorDispatchers
import java.util.concurrent.Executor
import qualifiers.BackgroundQualifier

object BackgroundDispatcherProvider : InstanceFactory {
    override fun create(container: ComponentLookup): Any =
        ExecutorDispatchers.toDispatcher(
          container.get(QualifiedType(BackgroundQualifier::class.java, Executor::class.java)) as Executor
        )
}
