/*
 * Holds the summary of a book linked to a comment; cover may be null.
 */
package app.comment.model

import app.model.ImageInfo

data class CommentBook (

    val bookId: Int,
    val bookName: String,
    val bookStatus: Int,
    val className: String,
    val bookWords: Int,
    val cover: ImageInfo?,
)
