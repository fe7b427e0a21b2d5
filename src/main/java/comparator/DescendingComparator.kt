/*
 * Orders values largest first by swapping compareTo's operands, and reversed() returns
 * AscendingComparator.
 */
package comparator

object DescendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return AscendingComparator
    }
}
