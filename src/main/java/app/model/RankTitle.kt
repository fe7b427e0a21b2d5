/*
 * Names one ranking by id and display name, with a deep link string.
 */
package app.model

data class RankTitle(val rankId: Int, val rankName: String, val deepLink: String)
