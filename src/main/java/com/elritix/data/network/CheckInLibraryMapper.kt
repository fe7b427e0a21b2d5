/*
 * Returns the response's book_ids list, or an empty list when the key is absent.
 */
package com.elritix.data.network

internal object CheckInLibraryMapper : (Map<String, List<String>>) -> List<String> {
    override fun invoke(it: Map<String, List<String>>): List<String> {
        return it["book_ids"] ?: emptyList()
    }
}
