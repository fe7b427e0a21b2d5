package admodel

/**
 * A reward the backend granted for a watched ad: the coins or premium it gave, the ad page it was
 * for, and whether the ad configs must be fetched again.
 */
data class RewardEvent(
    val desc: String,
    val coins: Int,
    val msg: String,
    val premium: Int,
    val needRefresh: Boolean,
    val rewardType: String
)
