/*
 * Wraps a list of Author values; omitting the argument gives an empty list.
 */
package app.model

data class FollowedAuthors(
    val list: List<Author> = emptyList()
)
