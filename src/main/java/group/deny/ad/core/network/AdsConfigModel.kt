/*
 * Holds an update time and the list of ad entries, which become 0 and empty when absent.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "ads") val ads: List<AdConfigItemModel> = emptyList()
)
