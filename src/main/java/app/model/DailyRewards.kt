/*
 * Immutable pair of a reward string and a premium name, compared by value.
 */
package app.model

data class DailyRewards(
    val reward: String,
    val premiumName: String
)
