package app.model

/**
 * The domain side of BalanceModel (the class was missing; it keeps the model's properties).
 */
data class UnlockBalance(
    val coin: Int = 0,
    val premium: Int = 0,
    val dedicatedPremium: Int = 0
)
