/*
 * Holds the book, type, chapter and paragraph that CommentsViewModel passes when requesting
 * comment pages.
 */
package app.framework.common.ui.reader.dialog.comment

data class RequestCommentModel(
    val bookId: Int,
    val type: Int,
    val listType: Int,
    val chapterId: Int,
    val indexOfParagraph: Int
) {
    /**
     * Fixes listType at 2, so RequestCommentModel(7, 1, 3, 0) equals RequestCommentModel(7, 1, 2,
     * 3, 0).
     */
    constructor(bookId: Int, type: Int, chapterId: Int, indexOfParagraph: Int) :
            this(bookId, type, 2, chapterId, indexOfParagraph)
}
