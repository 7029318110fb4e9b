/*
 * Registers a library-version entry plus four components, one per qualifier, that each provide
 * a0_2 built by a provider object from the Executor registered under the same qualifier.
 * getComponents builds every definition through dispatcherComponent, which pairs one provided type
 * with one Executor dependency and attaches the given factory. The container later calls that
 * factory's create, which looks the declared Executor back up, so each factory must read exactly
 * the qualifier it was registered with.
 */
package com.google.firebase.ktx

import androidx.annotation.Keep
import com.android.billingclient.api.k0_2
import com.google.firebase.components.ComponentRegistrar
import components.ComponentDefinition
import components.ComponentDependency
import components.InstanceFactory
import components.QualifiedType
import java.util.HashSet
import java.util.concurrent.Executor
import kotlinx.coroutines.a0_2
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.LiteQualifier
import versions.LibraryVersions

@Keep
class FirebaseCommonKtxRegistrar : ComponentRegistrar {
    /**
     * The version entry and the four dispatcher definitions are handed to k0_2.p, and its result
     * is the returned list; adding a qualifier means a new provider object plus one more
     * dispatcherComponent call here.
     */
    override fun getComponents(): List<ComponentDefinition<*>> =
        k0_2.p(
            LibraryVersions.create("fire-core-ktx", "unspecified"),
            dispatcherComponent(BackgroundQualifier::class.java, BackgroundDispatcherProvider),
            dispatcherComponent(BlockingQualifier::class.java, BlockingDispatcherProvider),
            dispatcherComponent(LightweightQualifier::class.java, LightweightDispatcherProvider),
            dispatcherComponent(LiteQualifier::class.java, LiteDispatcherProvider)
        )

    // Provides a0_2 under the given qualifier, built from the executor with the same qualifier.
    private fun dispatcherComponent(qualifier: Class<out Annotation>, factory: InstanceFactory): ComponentDefinition<*> {
        val providedInterfaces = HashSet<QualifiedType<*>>()
        val dependencies = HashSet<ComponentDependency>()
        val publishedEvents = HashSet<Class<*>>()
        // Only one provided type is keyed by the qualifier, so a lookup of a0_2 under that
        // qualifier reaches this factory.
        providedInterfaces.add(QualifiedType(qualifier, a0_2::class.java))
        val extraInterfaces = arrayOf<QualifiedType<*>?>()
        for (extra in extraInterfaces) {
            if (extra == null) {
                throw NullPointerException("Null interface")
            }
            providedInterfaces.add(extra)
        }
        // The dependency on the same-qualifier Executor is what lets the factory's container.get
        // call succeed when create runs.
        val dependency = ComponentDependency(QualifiedType(qualifier, Executor::class.java), 1, 0)
        // Rejects a component that depends on a type it provides itself; here the provided type is
        // a0_2 and the dependency is Executor, so the check passes for all four qualifiers.
        if (providedInterfaces.contains(dependency.qualifiedType)) {
            throw IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.")
        }
        dependencies.add(dependency)
        // HashSet(...) copies the local sets, so the definition does not share the mutable
        // collections built above.
        return ComponentDefinition(
            null,
            HashSet(providedInterfaces),
            HashSet(dependencies),
            0,
            0,
            factory,
            publishedEvents
        )
    }
}
