/*
 * Immutable value holding a title, icon and subscript, all non-null strings.
 */
package app.model

data class FirstBuy(
    val title: String,
    val icon: String,
    val subscript: String
)
