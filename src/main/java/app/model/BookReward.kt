/*
 * Immutable value holding one user's reward entry, with rank, prize text, cost time and VIP
 * fields.
 */
package app.model

/**
 * Generated equals compares all nine fields, so entries differing only in ranking are unequal.
 */
data class BookReward(
    val userId: Int,
    val num: Int,
    val costTime: Long,
    val avatarUrl: String,
    val prizeDesc: String,
    val name: String,
    val ranking: Int,
    val userVipLevel: Int,
    val userVipType: Int
) {

}
