package com.elritix.data.preference

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.ModelMappers
import com.squareup.moshi.Types
import com.elritix.data.preference.cache.CacheClientWrapper
import com.elritix.data.preference.network.model.PrefersItemModel
import com.elritix.data.preference.network.model.PrefersModel
import com.elritix.data.preference.network.model.ReadPrefersModel
import com.elritix.data.preference.network.model.SectionsModel
import gb.ApiService
import app.model.Message
import app.sync.SyncSource
import ub.PreferItem
import ub.ReadingPrefer
import ub.ReadingPreferList
import app.ads.overlay.RemoteDataSource
import y4.DataSources
import io.reactivex.Single

class PreferenceDataRepository(val sources: DataSources) : SyncSource {
    fun saveUserPrefers(preferItemList: List<PreferItem>, categoryId: Int): Single<Message> {
        // These casts throw ClassCastException if sources holds other implementations.
        val remote = sources.remote as RemoteDataSource
        val itemModels = preferItemList.map {
            PrefersItemModel(it.tagValue, it.tagType)
        }
        return (remote.api as ApiService)
            .savePrefers(PrefersModel(typeId = 1, sectionId = categoryId, item = itemModels))
            .map { ModelMappers.message(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun getUserReadingPrefers(preferenceId: Int): Single<ReadingPreferList> {
        val remote = sources.remote as RemoteDataSource
        return (remote.api as ApiService)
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

    fun saveUserReadingPrefers(preferIdList: IntArray): Single<Message> {
        val remote = sources.remote as RemoteDataSource
        return (remote.api as ApiService)
            .saveReadingPrefers(ReadPrefersModel(preferIdList))
            .map { ModelMappers.message(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    override fun saveItems(items: List<PreferItem>) {
        val itemModels = items.map {
            PrefersItemModel(it.tagValue, it.tagType)
        }
        val cache = sources.cache as CacheClientWrapper
        // A parameterized List<PrefersItemModel> type makes the output a JSON array, with each
        // item written by the element adapter.
        val json = cache.holder.serializer
            .adapter<List<PrefersItemModel>>(Types.newParameterizedType(List::class.java, PrefersItemModel::class.java))
            .toJson(items.map { PrefersItemModel(it.tagValue, it.tagType) })
        // An empty items list is stored as [].
        cache.putString("prefers_list", json)
    }
}
