/*
 * One ranking row: coins and chapters reduced, a date string, and user and site ids with nickname.
 */
package app.model

data class DiscountRank(
        val reductionCoin: Int,//减免金额
        val reductionChapter: Int,
        val date: String,//日期
        val userId: Int,//用户id
        val siteId: Int,
        val userNick: String//用户昵称
)
