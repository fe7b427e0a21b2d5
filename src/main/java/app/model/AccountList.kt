/*
 * Immutable pair of two strings, nick and site, compared by value.
 */
package app.model

data class AccountList(
    val nick: String,
    val site: String
)
