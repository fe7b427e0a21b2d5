/*
 * Immutable book summary with cover, id, name, subclass name and a Float score.
 */
package app.model

data class DedicatedBook (
    val bookCover : String,
    val bookId : Int,
    val bookName : String,
    val subclassName : String,
    val bookScore : Float
)
