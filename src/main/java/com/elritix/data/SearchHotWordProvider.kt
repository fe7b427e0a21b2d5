/*
 * No-argument function object typed to return a List of String, holding an optional section.
 */
package com.elritix.data

class SearchHotWordProvider(private val section: Int?, private val repository: VipDataPlaceholder) : () -> List<String> {
    override fun invoke() = throw NullPointerException()
}
