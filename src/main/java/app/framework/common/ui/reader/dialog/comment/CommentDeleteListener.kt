package app.framework.common.ui.reader.dialog.comment

/**
 * Told when the reader deletes one of their comments on a paragraph in CommentsListDialog, so the
 * page's comment count for that paragraph goes down.
 */
interface CommentDeleteListener {
    fun onCommentDelete(chapterId: Int, paragraphIndex: Int)
}
