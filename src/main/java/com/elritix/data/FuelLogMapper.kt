package com.elritix.data

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.FuelLogItemModel
import app.model.FuelLogItem
import app.model.Pagination

/**
 * Keeps total and the next markers so callers can request the following page.
 */
object FuelLogMapper : (PaginationModel<FuelLogItemModel>) -> Pagination<FuelLogItem> {
    override fun invoke(it: PaginationModel<FuelLogItemModel>) = Pagination(
        it.data.map { model -> FuelLogItem(model.date, model.premium, model.status) },
        it.total, it.next, it.nextToken
    )
}
