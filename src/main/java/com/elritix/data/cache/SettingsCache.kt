package com.elritix.data.cache

import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * The key-value cache that CoreStore.cache holds (the shrunk build merged it into an unrelated
 * class, so its members keep the one-letter names the repositories call). Values live in the
 * default MMKV store, where RepositoryProvider also writes "section".
 */
class SettingsCache(@JvmField val a: CacheClient) {
    private val store: MMKV get() = MMKV.defaultMMKV()

    /** The stored system language tag, "" before the first start; it prefixes most cache keys. */
    fun g(): String = j("system:lang", "")

    /** The reader's section (content language group) chosen from the locale. */
    fun l(): Int = h("section", 0)

    fun h(key: String, default: Int): Int = store.decodeInt(key, default)

    fun i(key: String): Long = store.decodeLong(key, 0L)

    fun j(key: String, default: String): String = store.decodeString(key, default) ?: default

    fun k(key: String, default: Boolean): Boolean = store.decodeBool(key, default)

    fun p(key: String, value: Long) {
        store.encode(key, value)
    }

    fun q(key: String, value: String) {
        store.encode(key, value)
    }

    fun r(key: String, value: Boolean) {
        store.encode(key, value)
    }

    /** Whether the user's last shelf pull was the first one on this device. */
    fun o(userId: Int): Boolean = k("bookshelf_first_pull:$userId", false)

    fun w(userId: Int, first: Boolean) = r("bookshelf_first_pull:$userId", first)

    /** A book's cached catalog (its chapters in order), null when none is stored. */
    fun e(bookId: Int): List<SimpleChapterModel>? = a.catalogStore(bookId).decodeString(bookId.toString())
        ?.let { SimpleBookCatalogModelJsonAdapter(a.serializer).fromJson(it)?.data }

    /** Whether a cached chapter's neighbour is the catalog's entry: both absent, or the same id, title and vip. */
    fun c(cached: ChapterDetailModel?, entry: SimpleChapterModel?): Boolean =
        if (cached == null || entry == null) cached == null && entry == null
        else cached.id == entry.id && cached.name == entry.title && cached.vip == entry.vip

    /** Stores a chapter's per-paragraph comment counts and, per user, the time they were fetched. */
    fun u(bookId: Int, chapterId: Int, counts: Map<String, Int>, time: Long, userId: Int) {
        a.paragraphStore(bookId).encode(chapterId.toString(), JSONObject(counts).toString())
        p("book:$bookId:chapter:$chapterId:comments_time:$userId", time)
    }

    /** The VIP details cached under key, null when none is stored. */
    fun n(key: String): UserVipOwnerModel? =
        j(key, "").takeIf { it.isNotBlank() }?.let { UserVipOwnerModelJsonAdapter(a.serializer).fromJson(it) }
}
