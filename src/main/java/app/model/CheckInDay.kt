package app.model

/**
 * The domain side of WelfareSignListModel (the class was missing; it keeps the model's properties).
 */
data class CheckInDay(
    val signedDay: Int = 1,
    val premium: Int = 0,
    val finalPremium: Int = 0,
    val status: String = "",
    val iconUrl: String = "",
    val inActivity: Boolean = false,
    val date: String = ""
)
