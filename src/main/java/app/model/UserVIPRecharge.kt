/*
 * Immutable record of one recharge option; prices are Strings while saveMoney and effectiveDays
 * are Ints, so any price arithmetic needs parsing first.
 */
package app.model

data class UserVIPRecharge(
    val id: String,
    val title: String,
    val desc: String,
    val priceDesc: String,
    val firstMonthPrice: String,
    val isFirstMonth: Boolean,
    val isOpen: Boolean,
    val badgeText: String,
    val badgeColor: String,
    val price: String,
    val currency: String,
    val saveMoney: Int,
    val effectiveDays: Int,
    val originPrice: String,
    val orderSubjectNum: String
)
