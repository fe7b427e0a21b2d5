/*
 * Predicate for the push path that accepts a pair only when its first value is 100 or less; 100
 * passes and 101 fails.
 */
package com.elritix.data

import com.elritix.data.network.request.BookShelfSyncModel as SyncBookShelfItem

internal object PushCloudPairFilter :
    (Pair<Int, List<SyncBookShelfItem>>) -> Boolean {
    override fun invoke(it: Pair<Int, List<SyncBookShelfItem>>): Boolean = it.first <= 100
}
