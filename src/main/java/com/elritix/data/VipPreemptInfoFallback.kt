/*
 * Supplies the recovery function for a VipPreemptInfo Single and builds the result from a
 * previously parsed model when one is available.
 */
package com.elritix.data

import com.elritix.data.network.model.VipPreemptInfoModel
import app.model.VipPreemptInfo
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * on failure, return locally cached value
 */
private class VipPreemptInfoFallback(
        private val cache: VipPreemptInfoModel?
) : (Throwable) -> SingleSource<out VipPreemptInfo> {
    override fun invoke(it: Throwable): SingleSource<out VipPreemptInfo> {
        // Without a cached model the original throwable is emitted again unchanged, so callers
        // still see the failure.
        return if (cache != null) {
            Single.just(VipPreemptInfo(cache.currentTime, cache.userRegTime, cache.startChapterRatio))
        } else {
            Single.error(it)
        }
    }
}
