/*
 * Wraps the list of NewGenreGroup entries in a single object.
 */
package app.model

data class NewGenreList(val list: List<NewGenreGroup>)
