/*
 * Inclusive char range with step 1; empty ranges, where first > last, all compare equal.
 */
package app.util.range

class CharRange(
    start: Char,
    endInclusive: Char,
) : CharProgression(start, endInclusive) {
    companion object {
        /**
         * Because 1 > 0, this range is empty.
         */
        val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }

    override fun equals(other: Any?): Boolean =
        other is CharRange &&
            (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    /**
     * -1 for every empty range keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * first.code + last.code

    fun isEmpty(): Boolean = first.compareTo(last) > 0

    override fun toString(): String = "$first..$last"
}
