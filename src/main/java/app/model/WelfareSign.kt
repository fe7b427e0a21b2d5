/*
 * Holds the check-in day list plus today's and tomorrow's premium strings.
 */
package app.model

data class WelfareSign(
    val welfareList: List<CheckInDay>,
    val bgCover: String,
    val todayPremium: String,
    val tomorrowPremium: String,
    val todayDate: String
)
