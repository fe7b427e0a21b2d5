/*
 * Named group holding a list of RecommendBook entries with a type, limitTime and id.
 */
package app.model

data class Recommend2(
    val name: String,
    val data: List<RecommendBook>,
    val type: Int,
    val limitTime: Long,
    val id: Int
)
