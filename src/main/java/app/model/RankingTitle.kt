/*
 * Every field has a default, so RankingTitle() gives blank titles and selectMenu set to false.
 */
package app.model

data class RankingTitle(
    val leftTitle: String = "",
    val rightTitle: String = "",
    val selectMenu: Boolean = false
)
