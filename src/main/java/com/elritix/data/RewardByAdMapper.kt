/*
 * Wraps the reward model's desc, msg and page in a PageMessage. A PageMessage is returned on every
 * call, though the declared return type allows null.
 */
package com.elritix.data

import app.model.PageMessage
import com.elritix.data.network.model.AdRewardModel

object RewardByAdMapper : Function1<AdRewardModel, PageMessage?> {
    override fun invoke(it: AdRewardModel): PageMessage? {
        return PageMessage(
            it!!.desc, it!!.msg, it!!.page
        )
    }
}
