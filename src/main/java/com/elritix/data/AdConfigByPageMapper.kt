package com.elritix.data

import app.entity.AdsConfigEntity
import app.model.BookEntry
import group.deny.ad.core.toAdConfig

/**
 * Single-entity form of AllConfigFlowMapper; both call toAdConfig.
 */
object AdConfigByPageMapper : Function1<AdsConfigEntity, BookEntry?> {
    override fun invoke(it: AdsConfigEntity): BookEntry {
        return it.toAdConfig()
    }
}
