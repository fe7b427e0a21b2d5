/*
 * Stores a fetched AdsConfig. It stamps the update time, deletes old rows, then writes each config
 * as a row for the current user through setConfig. Unlike fetchAdsConfig, it carries over no
 * lastShowTime.
 */
package group.deny.ad.core

import admodel.AdsConfig

private class FetchAdsConfigOldUserConsumer(
    private val repository: AdsDataRepository,
    private val oldUserId: Int
) : (AdsConfig) -> Unit {

    override fun invoke(config: AdsConfig) {
        repository.setConfigUpdateTime(System.currentTimeMillis())
        // -1 means the rows of the current user are deleted; any other value deletes that user's
        // rows, while the new rows still go to the current user.
        repository.components.adDatabase.deleteConfig(
            if (oldUserId == -1) repository.components.getUserId() else oldUserId
        )
        config.configs.values.map {
            val entity = it.toEntity(repository.components.getUserId())
            repository.components.adDatabase.databaseHolder.a.adConfigDao().setConfig(entity) //设置广告缓存配置
        }
    }
}
