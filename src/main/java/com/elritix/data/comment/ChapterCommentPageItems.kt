/*
 * Takes the raw CommentModel data list out of a network PaginationModel, before any conversion to
 * app Comment objects.
 */
package com.elritix.data.comment

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel

internal object ChapterCommentPageItems :
    (PaginationModel<CommentModel>) -> List<CommentModel> {
    override fun invoke(response: PaginationModel<CommentModel>): List<CommentModel> {
        return response.data
    }
}
