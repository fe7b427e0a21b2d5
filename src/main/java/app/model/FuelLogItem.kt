/*
 * One fuel log record: a date, a premium amount and a status string.
 */
package app.model

data class FuelLogItem(
    val date: Int,
    val premium: Int,
    val status: String,
)
