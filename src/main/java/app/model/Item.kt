/*
 * Immutable tag entry linking a section id to a tag title, type and value.
 */
package app.model

data class Item(
    val isSelect: Int,
    val sectionId: Int,
    val tagTitle: String,
    val tagType: Int,
    val tagValue: String
)
