/*
 * Groups a list of store recommendations under one title.
 */
package app.model

data class SubRecommend(
    val title: String,
    val recommends: List<StoreRecommend>
)
