/*
 * Holds reward list entries with the exact reward count and a fuzzy text form.
 */
package app.model

data class RewardTopThree(
    val list: List<RewardTopThreeItem>,
    val rewardNum: Int,
    val fuzzyRewardNum: String
)
