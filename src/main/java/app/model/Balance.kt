package app.model

/**
 * The domain side of BalanceModel (the class was missing; it keeps the properties its mapper passes).
 */
data class Balance(
    val coin: Int,
    val premium: Int,
    val goldTotal: Int,
    val goldRemain: Int,
    val cashTotal: Int,
    val cashRemain: Int
)
