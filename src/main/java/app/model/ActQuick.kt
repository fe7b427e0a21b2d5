/*
 * Immutable record pairing display text, an image and an action with a start and end time.
 */
package app.model

data class ActQuick(
    val id: Int,
    val title: String,
    val desc: String,
    val image: String,
    val action: String,
    val startTime: Long,
    val endTime: Long
)
