package com.elritix.data

import com.elritix.data.network.model.BookEndRelationModel
import app.model.BookEndRelation

internal object BookEndRelationMapper : Function1<BookEndRelationModel, BookEndRelation> {

    /**
     * The relationBookId becomes bookId and deepLink becomes bookDetailLink; the other fields are
     * copied under the same names.
     */
    override fun invoke(it: BookEndRelationModel): BookEndRelation {
        return BookEndRelation(
            bookId = it.relationBookId,
            bookDetailLink = it.deepLink,
            bookName = it.bookName,
            bookStatus = it.bookStatus,
            totalPv = it.totalPv,
            sourceTotalPv = it.sourceTotalPv,
            title = it.title,
            copyWriting = it.copyWriting
        )
    }
}
