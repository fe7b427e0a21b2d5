/*
 * One ranking, typed and named by strings, with its list of ranked books.
 */
package app.model

data class TopRanking(
    val type: String,
    val name: String,
    val data: List<RankBook>
)
