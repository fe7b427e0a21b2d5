package app.util.range

/**
 * The ints from [first] to [last] by [step], as kotlin.ranges.IntProgression (whose constructor
 * is internal) lays them out; the base of [IntRange].
 */
public open class IntProgression(
    start: Int,
    endInclusive: Int,
    public val step: Int,
) : Iterable<Int> {
    public val first: Int = start
    // IntRange, the only subclass, steps by 1, where the last element is the end itself.
    public val last: Int = endInclusive

    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)
}
