package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.FuelLogItemModel
import app.model.FuelLogItem
import app.model.Pagination

/**
 * Keeps total, nextPage and nextId so callers can request the following page.
 */
object FuelLogMapper : (PaginationModel<FuelLogItemModel>) -> Pagination<FuelLogItem> {
    override fun invoke(it: PaginationModel<FuelLogItemModel>) = Pagination(
        it.data.map { model -> FuelLogItem(model.title, model.amount, model.time) },
        it.total, it.nextPage, it.nextId
    )
}
