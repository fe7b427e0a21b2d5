/*
 * Groups first-buy items and status, member privileges, premium books and three premium-related
 * strings.
 */
package app.model

data class PrivilegeInfo(
    val firstBuy: List<FirstBuyItem>,
    val firstBuyStatus: Int,
    val memberPrivilege: List<MemberPrivilege>,
    val premiumBook: List<PremiumBook>,
    val premiumBookH5: String,
    val dedicatedPremium:String,
    val monthDedicatedPremium:String
)
