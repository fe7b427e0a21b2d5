/*
 * Returns one ShareInfo2 for a shelf and priority via Single.
 */
package repository

import app.model.ShareInfo2
import io.reactivex.Single

interface ShelfRepository {
    fun getShelfItems(shelf: Int, priority: Int): Single<ShareInfo2>
}
