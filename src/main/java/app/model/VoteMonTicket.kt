/*
 * Keeps the book ticket value as a String but the user value as an Int.
 */
package app.model

data class VoteMonTicket(
        val bookMonthTicket: String,
        val userMonthTicket: Int
)
