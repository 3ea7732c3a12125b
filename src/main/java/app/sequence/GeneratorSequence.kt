package app.sequence

/**
 * Sequence that starts from [seedProvider] and produces further values by
 * repeatedly applying [getNextValue] until it returns null.
 */
class GeneratorSequence<T : Any>(
    private val seedProvider: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = GeneratorIterator(seedProvider, getNextValue)

    private class GeneratorIterator<T : Any>(
        private val seedProvider: () -> T?,
        private val nextValueFunction: (T) -> T?
    ) : Iterator<T> {
        private var nextItem: T? = null

        private var state = MISSING_STATE

        private fun computeNext() {
            val item = when (state) {
                // The seed is read once, on the first computation; every later value is derived
                // from the previous item.
                MISSING_STATE -> seedProvider()
                else -> nextValueFunction(nextItem!!)
            }
            nextItem = item
            state = when {
                // A null result is final. DONE is not negative, so computeNext never runs again
                // after it.
                item == null -> DONE_STATE
                else -> READY_STATE
            }
        }

        override fun hasNext(): Boolean {
            // Only negative states trigger a computation, so repeated hasNext calls compute at
            // most one value and never skip ahead.
            if (state < 0) computeNext()
            return state == READY_STATE
        }

        override fun next(): T {
            if (state < 0) computeNext()
            if (state == DONE_STATE) throw NoSuchElementException()

            // Here the state is READY, so nextItem holds the non-null value computed for it.
            val item = nextItem as T
            state = NEXT_STATE
            return item
        }
    }

    companion object {
        // Nothing computed yet; the seed is still to be read
        private const val MISSING_STATE = -2
        // The next value must be derived from the last one
        private const val NEXT_STATE = -1
        private const val DONE_STATE = 0
        private const val READY_STATE = 1
    }
}
