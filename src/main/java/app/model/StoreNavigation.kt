package app.model

/**
 * A store navigation entry (the domain side of StoreNavigationModel, plus the type the mapper is
 * given).
 */
data class StoreNavigation(
    val title: String,
    val url: String,
    val icon: String,
    val appLink: String,
    val type: Int,
    val action: String
)
