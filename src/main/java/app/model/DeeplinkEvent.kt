/*
 * Event record with image, name, Int type and id, and an Int receiveStatus.
 */
package app.model

data class DeeplinkEvent(
    val eventImage: String,
    val eventName: String,
    val eventType: Int,
    val ndlEventId: Int,
    val receiveStatus: Int
)
