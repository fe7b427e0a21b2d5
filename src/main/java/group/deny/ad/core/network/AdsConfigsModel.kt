package group.deny.ad.core.network

import admodel.AdsConfig
import app.model.AdConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys take the defaults: 0, and an empty mutable map. The field ads is read from the JSON
 * key "list".
 */
@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "update_time") val updateTime: Long = 0,
    @Json(name = "list") val ads: MutableMap<String, AdConfigModel> = mutableMapOf(),
) {

    /**
     * Each entry keeps its key. lastShowTime starts at 0: it is
     * the local time the page last showed an ad. An empty map gives an AdsConfig with an empty map.
     */
    fun toAdsConfig(): AdsConfig {
        return ads.mapValues { entry ->
            val value = entry.value
            AdConfig(
                adId = value.id,
                platform = value.platform,
                page = value.page,
                pageTitle = value.pageTitle,
                desc = value.desc,
                reward = value.reward,
                showNum = value.showNum,
                interval = value.interval,
                lastShowTime = 0L,
                totalNum = value.totalNum,
                versionId = value.versionId,
                pageId = value.pageId,
                showBookNum = value.showBookNum,
                dedicatedPremium = value.dedicatedPremium,
                advertisType = value.advertisType,
                nextAdIntervalTime = value.nextAdIntervalTime,
                loopUnit = value.loopUnit,
                loopNum = value.loopNum,
            )
        }.let { configs ->
            AdsConfig(updateTime = updateTime, configs = configs)
        }
    }
}
