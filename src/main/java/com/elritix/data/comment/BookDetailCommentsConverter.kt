/*
 * Builds BookDetailComments from a CommentListModel by mapping recommendComment and zxList through
 * ModelMappers.comment. A null list stays null; it is not turned into an empty one.
 */
package com.elritix.data.comment

import com.elritix.data.ModelMappers
import com.elritix.data.comment.network.model.CommentListModel
import qb.BookDetailComments

internal object BookDetailCommentsConverter :
    (CommentListModel) -> BookDetailComments {
    override fun invoke(model: CommentListModel): BookDetailComments {
        return BookDetailComments(
            model.recommendComment?.map { ModelMappers.comment(it) },
            model.zxList?.map { ModelMappers.comment(it) }
        )
    }
}
