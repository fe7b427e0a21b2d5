/*
 * Immutable record describing a points entry by text, image, ad id and type.
 */
package app.model

data class PointWall(
    val desc: String,
    val imgUrl: String,
    val pointsAdsId: String,
    val pointsType: Int,
    val title: String
)
