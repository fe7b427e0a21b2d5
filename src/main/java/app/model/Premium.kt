package app.model

/**
 * The domain side of PremiumModel (the class was missing; it keeps the properties its mapper passes).
 */
data class Premium(
    val id: Int,
    val coin: Int,
    val remain: Int,
    val createTime: Long,
    val endTime: Long,
    val type: String,
    val status: Int,
    val desc: String,
    val buttonText: String,
    val action: String,
    val bookName: String
)
