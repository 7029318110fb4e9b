/*
 * Holds the current error and warning lists plus a derived ErrorState, and pushes each new state
 * to its registered observers. ErrorModelUpdater is the callback that copies fresh lists in,
 * rebuilds the counts and text, and then calls setState.
 */
package app.errors

class ErrorModel(val errorCollectors: ErrorCollectorMap) {
    var subscription: ObserverSubscription? = null
    val observers = LinkedHashSet<(ErrorState) -> Unit>()
    val errors = ArrayList<Throwable>()
    val warnings = ArrayList<Throwable>()
    val updater = ErrorModelUpdater(this)

    @JvmField
    var state = ErrorState()

    class ErrorModelUpdater(private val model: ErrorModel) :
        (List<Throwable>, List<Throwable>) -> Unit {
        override fun invoke(allErrors: List<Throwable>, allWarnings: List<Throwable>) {
            model.errors.clear()
            // The model keeps its own copies, so the caller's lists are not retained.
            model.errors.addAll(allErrors.toList())
            model.warnings.clear()
            model.warnings.addAll(allWarnings.toList())
            val g = model.state
            val size = model.errors.size
            // Only the last 25 entries are rendered, but the counts use the full lists. For
            // example, 40 errors give errorCount 40 and 25 lines of text under the heading.
            val foldedErrors =
                "Last 25 errors:\n" + model.errors.takeLast(25).joinToString("\n", transform = ErrorTextFormatter)
            val foldedWarnings = "Last 25 warnings:\n" + model.warnings
                .takeLast(25)
                .joinToString("\n", transform = ErrorLabelFormatter)
            // copy keeps every field of the previous state except these four, including the
            // expanded flag.
            model.setState(
                g.copy(
                    errorCount = size,
                    warningCount = model.warnings.size,
                    errorsText = foldedErrors,
                    warningsText = foldedWarnings
                )
            )
        }
    }

    fun setState(state: ErrorState) {
        this.state = state
        // Observers run in insertion order on the caller's thread. Adding or removing an observer
        // during this loop makes the LinkedHashSet iterator throw ConcurrentModificationException.
        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            iterator.next().invoke(state)
        }
    }
}
