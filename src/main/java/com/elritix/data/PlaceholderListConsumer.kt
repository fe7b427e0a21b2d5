/*
 * Function object that accepts a PlaceholderListModel and returns nothing, holding a
 * VipDataPlaceholder repository and an Int section id.
 */
package com.elritix.data

import com.elritix.data.network.model.PlaceholderListModel

class PlaceholderListConsumer(private val repository: VipDataPlaceholder, private val sectionId: Int) : (PlaceholderListModel) -> Unit {

    override fun invoke(data: PlaceholderListModel) = throw NullPointerException()
}
