/*
 * Carries a BookReward list with rewardNum as Int and fuzzyRewardNum as String.
 */
package app.model

data class FanRanksList(
    val list: List<BookReward>,
    val rewardNum: Int,
    val fuzzyRewardNum: String
)
