/*
 * Describes one message category: type code, name, visibility, unread count and checked value.
 */
package app.model

data class MessageTypeList(
    val type: Int,
    val name: String,
    val show: Boolean,
    val unreadNum: Int,
    val checked: Int
)
