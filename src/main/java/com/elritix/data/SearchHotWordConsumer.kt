/*
 * Function object accepting an Array of String, holding a repository and a section id.
 */
package com.elritix.data

class SearchHotWordConsumer(private val repository: VipDataPlaceholder, private val section: Int) : (Array<String>) -> Unit {
    override fun invoke(list: Array<String>) = throw NullPointerException()
}
