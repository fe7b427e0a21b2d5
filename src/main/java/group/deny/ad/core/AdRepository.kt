/*
 * Contract for requesting ad rewards, recording ad pages and reading the last config update time.
 */
package group.deny.ad.core

import admodel.RewardEvent
import io.reactivex.Single

interface AdRepository {

    fun getRewardByAd(adType: Int, rewardType: Int): Single<RewardEvent>

    fun recordAdPage(page: String)

    /**
     * 获取广告配置信息最近的一次更新时间
     */
    fun getConfigUpdateTime(): Long
}
