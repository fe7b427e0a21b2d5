/*
 * Groups a named list of books with a type, id and limit time.
 */
package app.model

data class Recommend(
    val name: String,
    val data: List<Book>,
    val type: Int,
    val limitTime: Long, 
    val id: Int
)
