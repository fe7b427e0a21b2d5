/*
 * No-argument function object returning a nullable PlaceholderList, holding an optional section, a
 * VipDataPlaceholder repository and an optional num.
 */
package com.elritix.data

import app.book.model.PlaceholderList

class PlaceholderListProvider(private val section: Int?, private val repository: VipDataPlaceholder, private val num: Int?) : () -> PlaceholderList? {
    override fun invoke() = throw NullPointerException()
}
