package qb

import app.comment.model.Comment

/**
 * A book's comments as its detail page shows them: the featured (hot) ones and the latest; either
 * list is null when the reply has none.
 */
data class BookDetailComments(val hot: List<Comment>?, val latest: List<Comment>?)
