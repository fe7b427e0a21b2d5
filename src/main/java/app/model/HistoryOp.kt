/*
 * Mutable record; every field is var, so reassigning one changes its equality and hashCode.
 */
package app.model

data class HistoryOp(
        var id: Long,
        var bookId: Int,
        var chapterId: Int,
        var readTime: Int
)
