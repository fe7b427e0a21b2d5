/*
 * Turns a catalog response into chapters for one book. Each entry is converted with e_2.r0, and
 * only id, bookId, title, vip and price are kept.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.SimpleBookCatalogModel
import app.model.Chapter

internal class BookCatalogChapterMapper(private val bookId: Int) : (SimpleBookCatalogModel) -> List<Chapter> {
    override fun invoke(model: SimpleBookCatalogModel): List<Chapter> = model.data.map { e_2.r0(it, bookId).let { s -> Chapter(s.id, s.bookId, s.title, s.vip, price = s.price) } }

}
