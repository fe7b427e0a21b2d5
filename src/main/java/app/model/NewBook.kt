/*
 * Bundles a new-book flag, a Long limit time, and vote and reward counts, each with a companion
 * String.
 */
package app.model

data class NewBook(
    val isNewBook: Boolean,
    val newBookLimitTime: Long,
    val voteNumber: Int,
    val fuzzyVoteNumber: String,
    val rewardNum: Int,
    val fuzzyRewardNum: String,
    val bookMonthTicket: String
)
