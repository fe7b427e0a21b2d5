/*
 * Replaces a chapter's encrypted content with its decrypted UTF-8 text, keyed by the book id given
 * at construction and the chapter's own id.
 */
package com.elritix.data.network

import com.elritix.data.network.model.ChapterDetailModel
import crypto.ChapterContentEncrypt

internal class ChapterContentMapper(private val bookId: Int) :
    (ChapterDetailModel) -> ChapterDetailModel {
    override fun invoke(chapter: ChapterDetailModel): ChapterDetailModel {
        return chapter.copy(
            content = ChapterContentEncrypt.decrypt(bookId, chapter.id, chapter.content).toString(Charsets.UTF_8)
        )
    }
}
