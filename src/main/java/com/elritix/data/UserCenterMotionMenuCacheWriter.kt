package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.MotionMenuModel
import com.squareup.moshi.Types

/**
 * Caches the fetched motion menu as JSON under "motion_menu", with the time of the fetch under
 * "motion_menu_time", which UserCenterMotionMenuCallable reads back.
 */
internal class UserCenterMotionMenuCacheWriter(
    private val repository: UserDataRepository
) : (List<MotionMenuModel>) -> Unit {
    override fun invoke(models: List<MotionMenuModel>) {
        with(repository.sources.cache) {
            q("motion_menu", (a as CacheClient).serializer.adapter<List<MotionMenuModel>>(
                Types.newParameterizedType(List::class.java, MotionMenuModel::class.java)).toJson(models))
            p("motion_menu_time", System.currentTimeMillis())
        }
    }
}
