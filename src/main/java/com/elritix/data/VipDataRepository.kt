/*
 * Provides VIP owner and daily reward data by calling the remote provider of a CoreStore and
 * converting each response into an app model. Every method returns a Single that passes through
 * ExceptionTransform.SingleErrorResolver after mapping, so failures raised during conversion also
 * go through that resolver.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.bumptech.glide.e_2
import com.elritix.common.transform.SingleErrorResolver
import app.model.DailyRewards
import app.model.UserVipOwner
import app.model.VipDailyRewards
import repository.SettingsRepository
import io.reactivex.Single

class VipDataRepository(val dataSource: CoreStore) : SettingsRepository {

    /**
     * The conversion of the response is delegated entirely to e_2.T0.
     */
    override fun getUserVipOwner(): Single<UserVipOwner> {
        return dataSource.remoteProvider.getUserVipOwner()
                .map { e_2.T0(it) }
                .compose(ExceptionTransform.SingleErrorResolver())
    }

    /**
     * Copies only reward and premiumName from the pickDailyPremium response.
     */
    fun getUserDailyRewards(): Single<DailyRewards> {
        return dataSource.remoteProvider.api.pickDailyPremium()
                .map {
                    DailyRewards(
                            reward = it.reward,
                            premiumName = it.premiumName
                    )
                }
                .compose(ExceptionTransform.SingleErrorResolver())
    }

    /**
     * This endpoint additionally supplies hasReceived and desc, and both are copied into
     * VipDailyRewards.
     */
    fun getVIPDailyRewards(): Single<VipDailyRewards> {
        return dataSource.remoteProvider.api.pickDailyPremium2()
                .map {
                    VipDailyRewards(
                            reward = it.reward,
                            premiumName = it.premiumName,
                            hasReceived = it.hasReceived,
                            desc = it.desc
                    )
                }
                .compose(ExceptionTransform.SingleErrorResolver())
    }
}
