/*
 * Five-field immutable record; classType and section are plain Ints with no range checks.
 */
package app.model

data class Genre(
    val name: String,
    val targetClassId: String,
    val classType: Int,
    val imageUrl: String,
    val section: Int
)
