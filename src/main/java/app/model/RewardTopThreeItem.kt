/*
 * One reward entry: amount, user id, avatar URL and display name.
 */
package app.model

data class RewardTopThreeItem(
    val num: Int,
    val userId: Int,
    val avatarUrl: String,
    val name: String
)
