/*
 * Implements AdRepository over the network API, the per-user ad config table and MMKV, and adds
 * fetching and streaming of config. fetchAdsConfig picks the old-user or new-user endpoint by user
 * id and stamps the update time. It then replaces the user's rows while keeping each page's
 * lastShowTime. On any outcome it finally deletes the user's rows if the first one has a
 * non-positive versionId. The user id is read from components on every call, so each call works on
 * the current user's rows and key.
 */
package group.deny.ad.core

import app.model.AdConfig
import admodel.AdsConfig
import admodel.RewardEvent
import com.tencent.mmkv.MMKV
import com.elritix.common.transform.SingleErrorResolver
import group.deny.ad.core.network.AdRewardModel
import io.reactivex.Flowable
import io.reactivex.Single

class AdsDataRepository(val components: AdsComponents) : AdRepository {

    override fun getRewardByAd(adType: Int, rewardType: Int): Single<RewardEvent> {
        // The reward callback runs on a successful response, before the response passes through
        // SingleErrorResolver and is mapped to a RewardEvent.
        return components.apiService.api.getRewardByAd(adType, rewardType)
            .doOnSuccess { components.rewardCallback?.invoke() }
            .compose(SingleErrorResolver.instance as io.reactivex.SingleTransformer<AdRewardModel, AdRewardModel>)
            .map { RewardEvent(it.desc, it.reward, it.msg, it.propsReward, it.isUpdateVersion, it.advertisPage) }
    }

    override fun recordAdPage(page: String) {
        components.adDatabase.databaseHolder.a.adConfigDao().recordPage(
            components.getUserId(),
            page,
            System.currentTimeMillis()
        )
    }

    override fun getConfigUpdateTime(): Long {
        // The key is scoped per user, e.g. user 42 gives "ads_config_update_time:42". MMKV returns
        // 0 when the key is absent.
        val key = "ads_config_update_time:" + components.getUserId()
        return MMKV.defaultMMKV()!!.decodeLong(key)
    }

    fun fetchAdsConfig(): Single<AdsConfig> {
        // A user id above 0 selects the old-user endpoint. A missing provider (0) or a negative id
        // selects the new-user endpoint.
        return when (components.getUserId() > 0) {
            true -> components.apiService.api.getAdsConfigOldUser(0)
            false -> components.apiService.api.getAdsConfigNewUser()
        }.map(FetchAdsConfigMapper)
            .doOnSuccess { config ->
                setConfigUpdateTime(System.currentTimeMillis())
                val userId = components.getUserId()
                // Old rows must be read before the delete below, or their lastShowTime is lost.
                val oldConfigs =
                    components.adDatabase.databaseHolder.a.adConfigDao().getConfigs(userId)
                // Each fetched config becomes an entity tagged with the current user id.
                val newConfigs = config.configs.values.toList().map {
                    it.toEntity(userId)
                }
                //保留旧配置的本地数据
                newConfigs.forEach { entity ->
                    val old = oldConfigs.firstOrNull { it.page == entity.page }
                    // The lastShowTime of an entry with the same page is carried over. Entries
                    // new to this fetch keep 0.
                    if (old != null) {
                        entity.lastShowTime = old.lastShowTime
                    }
                }
                // Delete then insert replaces the user's rows completely, so pages missing from
                // this fetch are dropped.
                components.adDatabase.deleteConfig(userId)
                components.adDatabase.databaseHolder.a.adConfigDao().insertConfigs(newConfigs)
            }
            .doFinally {
                // doFinally runs after success, error or disposal. If the first stored row has
                // versionId 0 or less, all of the user's rows are removed. For example, a fetch
                // returning versionId 0 leaves the table empty for that user. Only the first row
                // is checked.
                val userId = components.getUserId()
                val configs =
                    components.adDatabase.databaseHolder.a.adConfigDao().getConfigs(userId)
                if (configs.isNotEmpty() && configs[0].versionId <= 0) {
                    components.adDatabase.deleteConfig(userId)
                }
            }
    }

    fun setConfigUpdateTime(time: Long) {
        val key = "ads_config_update_time:" + components.getUserId()
        MMKV.defaultMMKV()!!.encode(key, time)
    }

    /**
     *  读取当前数据库缓存配置
     */
    fun getAllConfigFlow(): Flowable<List<AdConfig>> {
        // Each emitted list of rows is converted row by row to AdConfig.
        return components.adDatabase.databaseHolder.a.adConfigDao().getConfigFlow(components.getUserId())
            .map { list ->
                list.map { it.toAdConfig() }
            }
    }
}
