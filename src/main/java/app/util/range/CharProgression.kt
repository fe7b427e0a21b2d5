package app.util.range

import com.google.android.play.core.assetpacks.v0_2

public open class CharProgression(
    start: Char,
    endInclusive: Char,
) : Iterable<Char> {
    /**
     * Step is fixed at 1, so these progressions only ever count upward.
     */
    public val step: Int = 1
    public val first: Char = start
    public val last: Char = v0_2.B(start.code, endInclusive.code, 1).toChar()

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)
}
