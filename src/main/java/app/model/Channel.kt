/*
 * Holds a channel's integer id, its name, an image string and an appLink string.
 */
package app.model

data class Channel(
    val appLink: String,
    val channelId: Int,
    val channelName: String,
    val img: String
)
