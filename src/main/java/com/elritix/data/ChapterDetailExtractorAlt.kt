/*
 * Returns the nested chapter of a ChapterDetailNewModel unchanged, the same extraction
 * ChapterDetailExtractor performs, written as an expression body.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel

internal object ChapterDetailExtractorAlt :
    Function1<ChapterDetailNewModel, ChapterDetailModel> {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetailModel = it.chapter
}
