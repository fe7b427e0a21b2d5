/*
 * Records one reward spend: its time, coin and premium cost, and the book and prize.
 */
package app.model

data class RewardDetail(
        val id: Int,
        val costTime: Long,
        val costCoin: Int,
        val costPremium: Int,
        val bookId: Int,
        val bookName: String,
        val prizeDesc: String
)
