package app.model

/**
 * The domain side of LinkBannerModel (the class was missing; it keeps the model's properties).
 */
data class PurchaseBanner(
    val url: String = "",
    val image: String = "",
    val floatImage: String = ""
)
