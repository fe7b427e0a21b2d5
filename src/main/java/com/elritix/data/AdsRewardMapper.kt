/*
 * Converts an AdsRewardModel into an AdsReward that carries only its reward value.
 */
package com.elritix.data

import com.elritix.data.network.model.AdsRewardModel
import app.model.AdsReward

object AdsRewardMapper : (AdsRewardModel) -> AdsReward {
    override fun invoke(it: AdsRewardModel) = AdsReward(it.reward)
}
