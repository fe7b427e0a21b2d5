/*
 * Produces the same list as BookLibraryMapper: one BookAndExtension per shelf record, with the
 * book converted by f_2.D and the progress copied in. No filtering or sorting happens here.
 */
package com.elritix.data

import com.facebook.internal.f_2
import app.entity.BookShelfBook
import app.model.BookAndExtension
import app.model.BookExtension

internal object BookLibraryWithUpdateTimeMapper :
    Function1<List<BookShelfBook>, List<BookAndExtension>> {

    override fun invoke(entity: List<BookShelfBook>): List<BookAndExtension> {
        return entity.map {
            // The argument order must match BookExtension's constructor. The giveStatus flag is
            // true only for 1, so both 0 and 2 give false.
            BookAndExtension(
                f_2.D(it.book),
                BookExtension(
                    it.book.bookId,
                    it.chapterId,
                    it.chapterPosition,
                    it.indexPosition,
                    it.chapterTitle,
                    it.readTime,
                    it.favorite,
                    it.autoSubscribe,
                    it.userId,
                    it.giveStatus == 1,
                    it.badgeText,
                    it.badgeColor
                )
            )
        }
    }
}
