package com.elritix.data.comment

import com.elritix.data.ModelMappers
import com.elritix.data.comment.network.model.CommentModel
import app.comment.model.Comment

internal object UserCommentListConverter :
    (List<CommentModel>) -> List<Comment> {
    /**
     * Converts each model with ModelMappers.comment in order; an empty list gives an empty list.
     */
    override fun invoke(models: List<CommentModel>): List<Comment> {
        return models.map { ModelMappers.comment(it) }
    }
}
