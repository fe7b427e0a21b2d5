package com.elritix.data

import com.elritix.data.network.model.SearchHotModel

/**
 * Function object accepting a SearchHotModel and returning nothing, holding a VipDataPlaceholder
 * repository.
 */
class SearchHotWordNewConsumer(private val repository: VipDataPlaceholder) : (SearchHotModel) -> Unit {
    override fun invoke(list: SearchHotModel) = throw NullPointerException()
}
