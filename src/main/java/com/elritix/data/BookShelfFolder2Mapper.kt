/*
 * Converts each ExtendEntity to an ExtendBookShelf through f_2.H, keeping list order and size.
 */
package com.elritix.data

import app.entity.ExtendEntity
import app.model.ExtendBookShelf

internal object BookShelfFolder2Mapper :
    (List<ExtendEntity>) -> List<ExtendBookShelf> {
    override fun invoke(it: List<ExtendEntity>): List<ExtendBookShelf> =
        it.map { item -> com.facebook.internal.f_2.H(item) }
}
