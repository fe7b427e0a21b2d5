/*
 * Prize option with an id, description, value, coin name and an integer image value.
 */
package app.model

data class RewardItem(
        val prize_id: Int,
        val desc: String,
        val value: Int,
        val coin_name: String,
        val img: Int
)
