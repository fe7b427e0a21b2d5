/*
 * Callback contract: look up a nullable entity by position, and receive one.
 */
package callback

import app.comment.CommentLikeEntity

    interface  ResultCallback {
        fun resultAt(position : Int) : CommentLikeEntity?
        fun onResult(from: CommentLikeEntity)
    }
