package entity

/** The one comment type, app.comment.model.Comment. */
typealias Comment = app.comment.model.Comment
