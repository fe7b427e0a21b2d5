package com.elritix.data.preference.cache

/**
 * The same client goes to the parent and stays reachable as a property.
 */
class CacheClientWrapper(val client: CacheClient) {
    /** The client whose serializer reads the cached JSON (the name callers read it under). */
    val jsonProvider: CacheClient get() = client
}
