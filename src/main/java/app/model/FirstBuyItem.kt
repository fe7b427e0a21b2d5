package app.model

/**
 * The domain side of FirstBuyModel (the class was missing; it keeps the model's properties).
 */
data class FirstBuyItem(
    val title: String = "",
    val icon: String = "",
    val subscript: String = ""
)
