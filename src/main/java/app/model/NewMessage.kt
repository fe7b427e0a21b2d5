/*
 * Message record in which statusCode is the only field declared var, so it alone can be reassigned
 * after construction.
 */
package app.model

data class NewMessage(
    val id: Int,
    val title: String,
    val content: String,
    var statusCode: String,
    val platform: Int,
    val addTime: Long,
    val type: Int,
    val status: Int,
    val eventId: String,
    val groupId: String
)
