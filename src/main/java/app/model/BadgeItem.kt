/*
 * Immutable value holding a badge's visibility, message, multiparty flag and unread count.
 */
package app.model

data class BadgeItem(
    val show: Boolean,
    val message: String,
    val multiparty: Boolean,
    val unreadNum: Int
)
