/*
 * Holds one ad slot's settings: whether it shows, refresh time, ad id and type.
 */
package app.model

data class AdConfigItem(
    val id: String,
    val display: Boolean,
    val refreshTime: Long,
    val adId: String,
    val type: Int
)
