/*
 * Fetches one Book by id; net defaults to false when omitted.
 */
package repository

import app.model.Book
import io.reactivex.Single

interface BookPageRepository {
    fun getBook(id: Int, net: Boolean = false) : Single<Book>
}
