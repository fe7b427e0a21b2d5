package com.elritix.data

import app.entity.AdsConfigEntity
import app.model.BookEntry
import com.facebook.internal.f_2

/**
 * Single-entity form of AllConfigFlowMapper; both call f_2.C.
 */
object AdConfigByPageMapper : Function1<AdsConfigEntity, BookEntry?> {
    override fun invoke(it: AdsConfigEntity): BookEntry {
        return f_2.C(it)
    }
}
