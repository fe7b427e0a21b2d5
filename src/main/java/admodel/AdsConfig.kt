package admodel

import app.model.AdConfig

/** The ad configs the backend gives one user, by ad page, and when they were last updated. */
data class AdsConfig(
    val updateTime: Long,
    val configs: Map<String, AdConfig>
)
