/*
 * Int form of the char iterator: yields first, first+step, and so on up to last, then reports no
 * next.
 */
package app.util.range

import java.util.NoSuchElementException

class IntProgressionIterator(
    first: Int,
    last: Int,
    private val step: Int,
) : IntIterator() {
    private val finalElement = last
    /**
     * With step 1, first 1 and last 3 yield 1, 2, 3, while first 3 and last 1 yield nothing.
     */
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
