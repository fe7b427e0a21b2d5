/*
 * Converts search network models into their app.book.model domain types by passing fields in
 * constructor order: searchBook maps one result book, and searchFilter maps the available filter
 * options. Both are @JvmStatic, so Java code can call them on the object directly.
 */
package com.elritix.data.search

import app.book.model.IsVipBook
import app.book.model.SearchBook
import app.book.model.SearchFilter
import app.book.model.SortItem
import app.book.model.StatusItem
import app.book.model.TagItem
import app.model.ImageInfo
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel

/**
 * The search models' network-to-domain mappers (the shrunk build had merged them into an
 * unrelated class).
 */
object SearchMappers {
    /**
     * The cover becomes an ImageInfo built from its vert field only, and a missing cover stays
     * null.
     */
    @JvmStatic
    fun searchBook(model: SearchBookModel): SearchBook = SearchBook(
        model.bookId,
        model.sectionId,
        model.name,
        model.authorName,
        model.label,
        model.tags,
        model.intro,
        model.bookTag,
        model.bookWords,
        model.bookStatus,
        model.className,
        model.subclassName,
        model.bookCover?.let { ImageInfo(it.vert) },
        model.bookScore,
        model.totalPv,
        model.vipBookLabel
    )

    /**
     * Each option list is mapped element by element and keeps its order, so an empty list from the
     * server gives an empty list here.
     */
    @JvmStatic
    fun searchFilter(model: SearchFilterModel): SearchFilter = SearchFilter(
        model.tags.map { TagItem(it.tagName, it.bookNum) },
        model.status.map { StatusItem(it.statusId, it.statusName) },
        model.sort.map { SortItem(it.id, it.code, it.name) },
        model.isVipBook.map { IsVipBook(it.vipBook, it.valueName) }
    )
}
