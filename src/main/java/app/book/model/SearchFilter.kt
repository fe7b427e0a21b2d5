/*
 * Groups the tag, status, sort and IsVipBook option lists for a search.
 */
package app.book.model

data class SearchFilter(
    val tags: List<TagItem>,
    val status: List<StatusItem>,
    val sort: List<SortItem>,
    val isVipBook: List<IsVipBook>,
)
