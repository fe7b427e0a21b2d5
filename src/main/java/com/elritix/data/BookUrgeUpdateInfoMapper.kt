/*
 * Copies number and userUrgeUpdateStatus from the network model into BookUrgeUpdateInfo, in that
 * order and unchanged, with no defaults applied.
 */
package com.elritix.data

import com.elritix.data.network.model.BookUrgeUpdateInfoModel
import app.model.BookUrgeUpdateInfo

internal object BookUrgeUpdateInfoMapper :
    Function1<BookUrgeUpdateInfoModel, BookUrgeUpdateInfo> {
    override fun invoke(it: BookUrgeUpdateInfoModel): BookUrgeUpdateInfo {
        return BookUrgeUpdateInfo(it.number, it.userUrgeUpdateStatus)
    }
}
