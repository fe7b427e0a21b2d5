package com.elritix.data

import app.model.MotionMenu
import com.bumptech.glide.e_2
import com.elritix.data.network.model.MotionMenuModel
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * When the motion menu can't be fetched, the cached one is served if the caller prefers the
 * cache and one is stored; otherwise the error goes on.
 */
internal class UserCenterMotionMenuErrorHandler(
    private val cache: List<MotionMenuModel>?,
    private val preferCache: Boolean
) : (Throwable) -> SingleSource<List<MotionMenu>> {
    override fun invoke(error: Throwable): SingleSource<List<MotionMenu>> =
        if (preferCache && cache != null) Single.just(cache.map { e_2.y0(it) }) else Single.error(error)
}
