/*
 * Builds a ChapterAuthorWord from chapterId, authorName, authorAvatar and authorWord, passed in
 * that order; no field is transformed or defaulted.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterAuthorWordModel
import app.model.ChapterAuthorWord

internal object ChapterAuthorWordMapper : Function1<ChapterAuthorWordModel, ChapterAuthorWord> {

    override fun invoke(it: ChapterAuthorWordModel): ChapterAuthorWord {
        return ChapterAuthorWord(it.chapterId, it.authorName, it.authorAvatar, it.authorWord)
    }
}
