/*
 * Function object that converts a network ads config model to an AdsConfig; fetchAdsConfig maps
 * its responses through it.
 */
package group.deny.ad.core

import admodel.AdsConfig
import group.deny.ad.core.network.AdsConfigsModel

internal object FetchAdsConfigMapper : (AdsConfigsModel) -> AdsConfig {
    override fun invoke(model: AdsConfigsModel): AdsConfig = model.toAdsConfig()
}
