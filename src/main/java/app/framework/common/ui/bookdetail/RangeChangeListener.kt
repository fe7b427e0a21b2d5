/*
 * Callback that receives a range given by first and last positions.
 */
package app.framework.common.ui.bookdetail

interface RangeChangeListener {
    fun onRangeChanged(first: Int, last: Int)
}
