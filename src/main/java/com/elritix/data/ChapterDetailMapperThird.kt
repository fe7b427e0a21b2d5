/*
 * Converts a ChapterDetailModel through e_2.W0 and behaves the same as ChapterDetailMapper and
 * ChapterDetailMapperSecond.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.ChapterDetailModel
import app.model.ChapterDetail

internal object ChapterDetailMapperThird : Function1<ChapterDetailModel, ChapterDetail> {

    override fun invoke(it: ChapterDetailModel): ChapterDetail {
        return e_2.W0(it)
    }
}
