/*
 * Data class holding a titled list of RankBook entries.
 */
package app.model

data class RankingBookList(
    val list: List<RankBook>,
    val title: String
)
