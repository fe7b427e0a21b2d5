/*
 * Groups ShelfRecentCollectBook items under a name, title and id.
 */
package app.model

data class RecentCollect(
        val name: String,
        val title: String,
        val data: List<ShelfRecentCollectBook>,
        val id: Int
)
