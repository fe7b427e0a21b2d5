/*
 * Names a discover channel by a fixed id; its name can be reassigned.
 */
package app.model

data class DiscoverChannel(
    val channelId: String,
    var name: String
)
