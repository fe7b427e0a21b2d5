/*
 * Builds SameAuthorBooks from a SameAuthorBooksModel: author goes through e_2.i0, each book
 * through e_2.n0, and total and link pass on unchanged.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.SameAuthorBooksModel
import app.model.SameAuthorBooks

object SameAuthorBooksMapper : (SameAuthorBooksModel) -> SameAuthorBooks {
    override fun invoke(model: SameAuthorBooksModel) = model.run {
        SameAuthorBooks(e_2.i0(author), books.map { e_2.n0(it) }, total, link)
    }
}
