/*
 * Wraps a single count of month tickets as its only field.
 */
package app.model

data class MonTicket(
    val monthTicketNumber: Int
)
