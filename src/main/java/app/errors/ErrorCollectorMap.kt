/*
 * Keeps one ErrorCollector per tag id, creating it on first request and refreshing its errors on
 * every request.
 */
package app.errors

import results.ErrorResult
import tags.ErrorTag

class ErrorCollectorMap {
    val entries = LinkedHashMap<String, ErrorCollector>()
    fun getOrCreateCollector(tag: ErrorTag, result: ErrorResult?): ErrorCollector {
        synchronized(entries) {
            var collector = entries[tag.id]
            if (collector == null) {
                collector = ErrorCollector()
                entries[tag.id] = collector
            }
            collector.errors.clear()
            // A null result leaves the collector empty, and observers are still notified
            // afterward.
            collector.errors.addAll(result?.errors ?: emptyList())
            collector.notifyObservers()
            return collector
        }
    }
}
