/*
 * Immutable record of one book item's id and its positions, with optional recommendation and
 * ranking fields that default to null.
 */
package app.framework.common.ui.home

data class ItemSensorData(
    val bookId: String,
    val indexInGroup: Int,
    val indexInPage: Int,
    val recommendIndex: Int? = null,
    val recommendId: String? = null,
    val rankingType: String? = null,
    val rankId: String? = null,
    val rankingScope: String? = null
)
