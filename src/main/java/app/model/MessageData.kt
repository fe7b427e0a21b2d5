/*
 * Holds message type entries and messages, and both lists default to empty.
 */
package app.model

data class MessageData(
    val typeList: List<MessageTypeList> = emptyList(),
    val list: List<NewMessage> = emptyList()
)
