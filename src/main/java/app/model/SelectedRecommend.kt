/*
 * Every field has a default, so an instance can be built with no arguments, giving type 0, empty
 * name and empty lists.
 */
package app.model

data class SelectedRecommend(
    val type: Int = 0,
    val name: String = "",
    val books: List<Selected> = emptyList(),
    val recommends: List<Book> = emptyList(), //推荐的书
)
