/*
 * One sort option identified by a numeric id plus code and name strings.
 */
package app.model

data class SortItem(
        val id: Int,
        val code: String,
        val name: String
)
