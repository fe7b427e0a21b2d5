/*
 * Inclusive int range with step 1, where start and endInclusive alias first and last.
 */
package app.util.range

class IntRange(
    start: Int,
    endInclusive: Int,
) : IntProgression(start, endInclusive, 1) {
    companion object {
        val EMPTY: IntRange = IntRange(1, 0)
    }

    /**
     * For 3..5 both 4 and 5 are contained; an empty range such as EMPTY contains nothing, since
     * first > last.
     */
    operator fun contains(value: Int): Boolean = first <= value && value <= last

    val endInclusive: Int
        get() = last

    val start: Int
        get() = first

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * first + last

    override fun toString(): String = "$first..$last"
}
