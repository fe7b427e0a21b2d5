/*
 * Holds a number and a mutable status, so changing the status also changes equality and hashCode.
 */
package app.model

data class BookUrgeUpdateInfo(
    val number: Int,
    var userUrgeUpdateStatus: Int
)
