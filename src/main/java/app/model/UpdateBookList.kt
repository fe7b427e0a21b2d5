/*
 * Titled list of Book entries grouped under one heading.
 */
package app.model

data class UpdateBookList(
    val title: String,
    val list: List<Book>)
