package group.deny.ad.core

import app.entity.AdsConfigEntity
import app.model.AdConfig

/** The stored row of one ad page's config for [userId]. */
fun AdConfig.toEntity(userId: Int): AdsConfigEntity = AdsConfigEntity().also {
    it.adId = adId
    it.userId = userId
    it.platform = platform
    it.page = page
    it.pageTitle = pageTitle
    it.desc = desc
    it.reward = reward
    it.showNum = showNum
    it.interval = interval
    it.lastShowTime = lastShowTime
    it.totalNum = totalNum
    it.versionId = versionId
    it.pageId = pageId
    it.advertisType = advertisType
    it.nextAdIntervalTime = nextAdIntervalTime
    it.loopUnit = loopUnit
    it.loopNum = loopNum
}

/** The ad page's config that a stored row holds. */
fun AdsConfigEntity.toAdConfig(): AdConfig = AdConfig(
    adId, platform, page, pageTitle, desc, reward, showNum, interval, lastShowTime, totalNum, versionId, pageId,
    advertisType = advertisType, nextAdIntervalTime = nextAdIntervalTime, loopUnit = loopUnit, loopNum = loopNum
)
