/*
 * Copies a ReadLogModel's book, chapter, title, position and read time positionally into a
 * ReadLog.
 */
package com.elritix.data

import app.model.ReadLog
import com.elritix.data.network.model.ReadLogModel

object ReadLogMapper : (ReadLogModel) -> ReadLog {
    override fun invoke(it: ReadLogModel): ReadLog {
        return ReadLog(it.bookId, it.chapterId, it.chapterTitle, it.position, it.readTime)
    }
}
