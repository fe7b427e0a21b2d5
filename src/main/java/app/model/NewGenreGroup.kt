/*
 * Groups a list of NewGenreItem values under one title string.
 */
package app.model

data class NewGenreGroup(
    val item: List<NewGenreItem>,
    val title: String
)
