/*
 * Yields chars from first to last, counting by step up or down, and yields last once.
 */
package app.util.range

import java.util.NoSuchElementException

class CharProgressionIterator(
    first: Char,
    last: Char,
    private val step: Int,
) : CharIterator() {
    private val finalElement = last.code
    /**
     * True while elements remain. For 'a' to 'c' with step 1 it yields a, b, c, then turns false,
     * and a further call throws.
     */
    private var up =
        if (step > 0) {
            first.compareTo(last) <= 0
        } else {
            first.compareTo(last) >= 0
        }

    private var next = if (up) first.code else finalElement

    override fun hasNext(): Boolean = up

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!up) throw NoSuchElementException()
            up = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
