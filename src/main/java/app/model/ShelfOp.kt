/*
 * Mutable record of id, bookId and op; reassigning fields changes its hashCode.
 */
package app.model

data class ShelfOp(
        var id: Long,
        var bookId: Int,
        var op: Int
)
