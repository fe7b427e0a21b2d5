package com.elritix.data.cache

import com.tencent.mmkv.MMKV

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
}
