/*
 * Orders Comparable values by their own compareTo, and reversed() returns the DescendingComparator
 * singleton.
 */
package comparator

object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return DescendingComparator
    }
}
