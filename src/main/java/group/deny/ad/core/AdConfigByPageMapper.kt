package group.deny.ad.core

import admodel.AdConfig
import adstorage.AdConfigEntity

/**
 * Function object wrapping toAdAdConfig, so an entity-to-config mapper can be passed directly.
 */
private object AdConfigByPageMapper : (AdConfigEntity) -> AdConfig {
    override fun invoke(config: AdConfigEntity): AdConfig = config.toAdConfig()
}
