/*
 * Titled list of books shown at one position, identified by posId.
 */
package app.model

data class SearchHotBook(
    val posId: Int,
    val title: String,
    val books: List<SearchBook>
) {

}
