/*
 * Groups the tag, status and sort option lists for a search.
 */
package app.model

data class SearchFilter(
    val tags: List<TagItem>,
    val status: List<StatusItem>,
    val sort: List<SortItem>
) {

}
