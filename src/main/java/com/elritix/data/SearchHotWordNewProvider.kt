/*
 * No-argument function object typed to return a List of String, holding a repository.
 */
package com.elritix.data

class SearchHotWordNewProvider(private val repository: VipDataPlaceholder) : () -> List<String> {
    override fun invoke() = throw NullPointerException()
}
