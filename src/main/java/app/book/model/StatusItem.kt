/*
 * Immutable status option pairing a numeric statusId with its statusName.
 */
package app.book.model

data class StatusItem(val statusId: Int, val statusName: String)
