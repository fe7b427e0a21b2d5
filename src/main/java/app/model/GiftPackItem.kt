/*
 * Immutable data class for a gift pack entry; every field is required and non-null.
 */
package app.model

data class GiftPackItem(val day: Int, val icon: String, val id: Int, val num: Int, val prizeId: Int)
