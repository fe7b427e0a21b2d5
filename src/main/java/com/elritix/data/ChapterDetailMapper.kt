/*
 * Wraps e_2.W0 as a Function1 so that a ChapterDetailModel, such as one unwrapped by
 * ChapterDetailExtractor, can be converted in a mapping chain.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.ChapterDetailModel
import app.model.ChapterDetail

internal object ChapterDetailMapper :
    Function1<ChapterDetailModel, ChapterDetail> {

    override fun invoke(it: ChapterDetailModel): ChapterDetail {
        return e_2.W0(it)
    }
}
