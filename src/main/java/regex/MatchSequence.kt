/*
 * Splits input into the ranges lying between matches, where finder returns a match's start index
 * and length from a search position, or null when none remains. The iterator works one range
 * ahead: hasNext and next call computeNext only while state is -1, and next sets state back to -1
 * after handing out the range.
 */
package regex

class MatchSequence(
    private val input: CharSequence,
    private val start: Int,
    private val limit: Int,
    private val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1 for the next range not computed yet
        //  0 for no more ranges
        //  1 for nextRange computed, yet unreturned
        var state = -1
        var currentStartIndex = start.coerceIn(0, input.length)
        var nextIndex = currentStartIndex
        var nextRange: IntRange? = null
        var matchCount = 0

        private fun computeNext() {
            if (nextIndex < 0) { // no more ranges
                state = 0
                nextRange = null
                return
            }

            // With limit 2 on "a,b,c" split at commas, the first call yields 0..0 and the second,
            // reaching the limit, yields the rest 2..4; a limit of 0 or less sets no cap.
            if (limit > 0 && ++matchCount >= limit || nextIndex > input.length) {
                nextRange = currentStartIndex..input.lastIndex
                nextIndex = -1
                state = 1
                return
            }

            val match =  finder(input, nextIndex)
            if (match == null) {
                nextRange = currentStartIndex..input.lastIndex
                nextIndex = -1
            } else {
                val (index,length) = match
                nextRange = currentStartIndex until index
                currentStartIndex = index + length
                nextIndex = currentStartIndex
                // An empty match moves the search on by one so finder is not called again at the
                // same index, while the next range still starts at the match.
                nextIndex += if (length == 0) 1 else 0
            }
            state = 1
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                computeNext()
            return state == 1
        }

        override fun next(): IntRange {
            if (state == -1)
                computeNext()
            if (state == 0)
                throw NoSuchElementException()
            val range = nextRange as IntRange
            nextRange = null
            state = -1
            return range
        }
    }
}
