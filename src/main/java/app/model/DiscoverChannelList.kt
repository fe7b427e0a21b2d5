package app.model

/**
 * The discover tab's channel strip (v1/index.channelList), as MainViewModel reads it.
 */
data class DiscoverChannelList(
    val channels: List<DiscoverChannel>
)
