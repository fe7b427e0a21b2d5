/*
 * Ties a fixed chapterId to author name, avatar and word, which stay mutable.
 */
package app.model

data class ChapterAuthorWord(
        val chapterId: Int,
        var authorName: String,
        var authorAvatar: String,
        var authorWord: String
)
