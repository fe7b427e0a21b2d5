/*
 * Converts a BookEndRelationModel from the network layer into the app-level BookEndRelation. As a
 * stateless object that implements Function1, it can be passed directly wherever a mapping
 * function is expected.
 */
package com.elritix.data

import com.elritix.data.network.model.BookEndRelationModel
import app.model.BookEndRelation

internal object BookEndRelationMapper : Function1<BookEndRelationModel, BookEndRelation> {

    /**
     * Every field is copied under the same name.
     */
    override fun invoke(it: BookEndRelationModel): BookEndRelation {
        // Named arguments keep each value tied to its field, so a change in the constructor's
        // parameter order cannot swap two values.
        return BookEndRelation(
            relationBookId = it.relationBookId,
            deepLink = it.deepLink,
            bookName = it.bookName,
            bookStatus = it.bookStatus,
            totalPv = it.totalPv,
            sourceTotalPv = it.sourceTotalPv,
            title = it.title,
            copyWriting = it.copyWriting
        )
    }
}
