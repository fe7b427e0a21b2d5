/*
 * Holds icon and type as strings, with number and validDay as Int values.
 */
package app.model

data class PrizeItem(
    val icon: String,
    val number: Int,
    val type: String,
    val validDay: Int
)
