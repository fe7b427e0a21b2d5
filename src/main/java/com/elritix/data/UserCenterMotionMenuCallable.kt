/*
 * Builds a Single of motion menus, answering from a locally stored JSON list when its timestamp is
 * current and otherwise from the remote API. The stored string is parsed with Moshi into
 * MotionMenuModel items and each item is converted through e_2.y0. On the remote path,
 * UserCenterMotionMenuCacheWriter receives the raw models, and failures are handed to
 * UserCenterMotionMenuErrorHandler together with the parsed list, which may be null, and
 * preferCache.
 */
package com.elritix.data

import app.model.MotionMenu
import com.elritix.common.transform.ExceptionTransform
import com.bumptech.glide.e_2
import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.MotionMenuModel
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.Callable

class UserCenterMotionMenuCallable(val repository: UserDataRepository)
    : Callable<Single<List<MotionMenu>>> {

    /**
     * Because this is true, duration is always 0L, so forceRemote and both repository durations
     * are never read.
     */
    val preferCache = true

    val forceRemote = true

    @Throws(IOException::class)
    override fun call(): Single<List<MotionMenu>> {
        val cacheSource = repository.sources.cache
        val (cacheTime, cache) = cacheSource.j("motion_menu", "").let {
            if (it.isNotBlank()) {
                val time = cacheSource.i("motion_menu_time")
                val model = (cacheSource.a as CacheClient).serializer.adapter<List<MotionMenuModel>>(
                        Types.newParameterizedType(List::class.java, MotionMenuModel::class.java)).fromJson(it)
                time to model
            } else 0L to null
        }
        // With a duration of 0L, the stored list is served only when its timestamp is at or after
        // the current clock.
        val duration = if (preferCache) {
            0L
        } else {
            if (forceRemote) {
                repository.shortCacheMillis
            } else {
                repository.longCacheMillis
            }
        }
        // The cache is served only if cacheTime > 0L holds, the window has not passed and
        // parsing produced a list.
        return if (cacheTime > 0L && cacheTime + duration >= System.currentTimeMillis() && cache != null) {
            Single.just(cache.map { e_2.y0(it) })
        } else {
            // The cache writer sees the unmapped models before e_2.y0 runs.
            repository.sources.remoteProvider.api
                    .getMotionMenus()
                    .compose(ExceptionTransform.SingleErrorResolver())
                    .doOnSuccess(UserCenterMotionMenuCacheWriter(repository))
                    .map { models -> models.map { e_2.y0(it) } }
                    .onErrorResumeNext(UserCenterMotionMenuErrorHandler(cache, preferCache))
        }
    }
}
