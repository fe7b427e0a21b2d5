/*
 * Holds a single integer reward amount with value equality.
 */
package app.model

data class AdsReward(
        val reward: Int
)
