/*
 * Immutable group entry pairing an id, image, name and sort value.
 */
package app.model

data class NewGenreItem (
    val group_id : Int,
    val group_img : String,
    val group_name : String,
    val sort : Int
)
