/*
 * Callbacks for a library refresh and for a chapter change.
 */
package app.framework.common.ui.library

interface LibraryUpdateListener {
    fun onRefresh()
    fun onChapterChanged(bookId: Int, chapterId: Int, chapterTitle: String)
}
