/*
 * Pairs an integer code and description with complaint chapter data.
 */
package app.model

data class ComplaintChapter(
        val code: Int,
        val desc: String,
        val data: ComplaintChapterData
)
