package app.sync

import io.reactivex.Single
import ub.PreferItem
import ub.ReadingPreferList

interface SyncSource {
    /**
     * loadItems yields the reading preferences of the given section (user) or an error through a Single.
     */
    fun loadItems(id: Int): Single<ReadingPreferList>
    fun saveItems(items: List<PreferItem>)
}
