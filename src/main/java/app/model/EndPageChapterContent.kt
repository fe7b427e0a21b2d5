/*
 * One chapter record holding an integer id, a title and content text.
 */
package app.model

data class EndPageChapterContent(
        val id: Int,
        val title: String,
        val content: String
)
