/*
 * Immutable pair of a rank type key and its display name.
 */
package app.model

data class RankName (
    val type : String,
    val name : String
)
