package com.elritix.data.preference.cache

import com.android.billingclient.api.x_2

/**
 * The same client goes to the parent and stays reachable as a property.
 */
class CacheClientWrapper(val client: CacheClient) : x_2(client)
