package app.util.range

public open class CharProgression(
    start: Char,
    endInclusive: Char,
) : Iterable<Char> {
    /**
     * Step is fixed at 1, so these progressions only ever count upward.
     */
    public val step: Int = 1
    public val first: Char = start
    // With step 1 the last element is the end itself.
    public val last: Char = endInclusive

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)
}
