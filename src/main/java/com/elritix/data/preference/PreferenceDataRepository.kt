/*
 * Connects preference features to the PreferenceStore. Three methods call its remote service and
 * one writes only to local storage. The remote calls turn domain items or ids into request models,
 * then map each response into a Message or a ReadingPreferList. Each of these Singles passes
 * through ExceptionTransform.SingleErrorResolver, so their failures go through a shared error
 * transform. saveItems serializes the items to JSON with the cache client's serializer and stores
 * the result in MMKV.
 */
package com.elritix.data.preference

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.ModelMappers
import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import com.elritix.data.preference.network.model.PrefersItemModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import app.model.Message
import app.sync.SyncSource
import ub.PreferItem
import ub.ReadingPrefer
import ub.ReadingPreferList
import datasource.PreferenceStore
import io.reactivex.Single

class PreferenceDataRepository(val sources: PreferenceStore) : SyncSource {
    /**
     * Each PreferItem keeps only its tagValue and tagType, and categoryId becomes the request's
     * section.
     */
    fun saveUserPrefers(preferItemList: List<PreferItem>, categoryId: Int): Single<Message> {
        val remote = sources.remote
        val itemModels = preferItemList.map {
            PrefersItemModel(it.tagValue, it.tagType)
        }
        return remote
            .savePrefers(PrefersModel(selectType = 1, section = categoryId, select = itemModels))
            .map { ModelMappers.message(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    /**
     * Wraps the single id in a one-element array, so 7 is sent as [7]. Each returned entry becomes
     * a ReadingPrefer with its class id, class name and checked flag.
     */
    override fun loadItems(preferenceId: Int): Single<ReadingPreferList> {
        val remote = sources.remote
        return remote
            .getUserReadingPrefers(SectionsModel(intArrayOf(preferenceId)))
            .map {
                ReadingPreferList(it.list.map { model ->
                    ReadingPrefer(
                        model.classId,
                        model.className,
                        model.isChecked
                    )
                })
            }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    /**
     * The ids are sent unchanged, and the server's reply is reduced to a Message.
     */
    fun saveUserReadingPrefers(preferIdList: IntArray): Single<Message> {
        val remote = sources.remote
        return remote
            .saveReadingPrefers(ReadPrefersModel(preferIdList))
            .map { ModelMappers.message(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    /**
     * Unlike the methods above, this one returns nothing and does not contact the remote service.
     */
    override fun saveItems(items: List<PreferItem>) {
        val itemModels = items.map {
            PrefersItemModel(it.tagValue, it.tagType)
        }
        val cache = sources.cache
        val json = cache.client.serializer
            .adapter<List<PrefersItemModel>>(Types.newParameterizedType(List::class.java, PrefersItemModel::class.java))
            .toJson(items.map { PrefersItemModel(it.tagValue, it.tagType) })
        // Stores the list as a JSON array under the fixed key prefers_list in the default MMKV
        // instance, replacing any earlier value.
        MMKV.defaultMMKV().encode("prefers_list", json)
    }
}
