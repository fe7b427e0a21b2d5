/*
 * Builds a per-user cache key from coreStore.userId; a null lookup result gives null, and
 * otherwise the entry is converted.
 */
package com.elritix.data

import app.model.UserVipOwner

internal class VipInfoLoader(private val coreStore: CoreStore) : () -> UserVipOwner? {
    override fun invoke(): UserVipOwner? {
        val key = "vip_detail_info:user:${coreStore.userId}"
        return coreStore.cache.n(key)?.let { com.bumptech.glide.e_2.T0(it) }
    }
}
