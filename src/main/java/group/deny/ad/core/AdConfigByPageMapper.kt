/*
 * Wraps toAdConfig as a function object that turns a stored ad config entity into an AdConfig.
 */
package group.deny.ad.core

import app.entity.AdsConfigEntity
import app.model.AdConfig

private object AdConfigByPageMapper : (AdsConfigEntity) -> AdConfig {
    override fun invoke(config: AdsConfigEntity): AdConfig = config.toAdConfig()
}
