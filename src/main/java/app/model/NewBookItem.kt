package app.model

/**
 * The domain side of CheckNewBookModel (the class was missing; it keeps the model's properties).
 */
data class NewBookItem(
    val isNewBook: Boolean = false,
    val time: Long = 0L,
    val voteNumber: Int = 0,
    val fuzzyVoteNumber: String = "0",
    val rewardNum: Int = 0,
    val fuzzyRewardNum: String = "0",
    val bookMonthTicket: String = "0"
)
