package group.deny.ad.core.network

import adconfig.AdConfig
import adconfig.AdsConfig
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
     * Each entry keeps its key. updateTimeCount is always set to 0 instead of being copied from
     * the model. An empty map gives an AdsConfig with an empty map.
     */
    fun toAdsConfig(): AdsConfig {
        return ads.mapValues { entry ->
            val value = entry.value
            AdConfig(
                showStatus = value.showStatus,
                day = value.day,
                max = value.max,
                daySharedPreference = value.daySharedPreference,
                emptyCount = value.emptyCount,
                stTime = value.stTime,
                waitTime = value.waitTime,
                success = value.success,
                updateTimeCount = 0L,
                extJson = value.extJson,
                pseudoServiceRole = value.pseudoServiceRole,
                followChapterAdMaxShowTime = value.followChapterAdMaxShowTime,
                followChapterAdPlayCount = value.followChapterAdPlayCount,
                limitEventName = value.limitEventName,
                isJumpAd = value.isJumpAd,
                jumpAdLimit = value.jumpAdLimit,
                jumpAdCount = value.jumpAdCount,
                singleSourceOverrideShowTime = value.singleSourceOverrideShowTime,
            )
        }.toMutableMap().let { toMutableMap ->
            AdsConfig(ads = toMutableMap)
        }
    }
}
