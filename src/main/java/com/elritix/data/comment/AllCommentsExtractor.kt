/*
 * Returns the data list from an already converted Comment page and drops the page's other fields.
 */
package com.elritix.data.comment

import app.comment.model.Comment
import app.model.Pagination

internal object AllCommentsExtractor : (Pagination<Comment>) -> List<Comment> {
    override fun invoke(response: Pagination<Comment>): List<Comment> {
        return response.data
    }
}
