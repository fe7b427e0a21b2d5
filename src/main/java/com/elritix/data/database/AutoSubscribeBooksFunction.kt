/*
 * Loads the book entities for a list of ids through the book DAO's id lookup, as a function
 * object.
 */
package com.elritix.data.database

import app.bookshelf.BookDao
import app.entity.BookEntity

internal class AutoSubscribeBooksFunction(private val bookDao: BookDao) : (List<Int>) -> List<BookEntity> {

    override fun invoke(it: List<Int>): List<BookEntity> {
        return bookDao.getBooksByIds(it.toIntArray())
    }
}
