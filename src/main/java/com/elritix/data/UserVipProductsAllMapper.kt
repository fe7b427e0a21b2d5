/*
 * Wraps e_2.R0 as a function object that maps one UserVIPInfoDetailModel to UserVIPInfoDetail.
 */
package com.elritix.data

import com.bumptech.glide.e_2
import com.elritix.data.network.model.UserVIPInfoDetailModel
import app.model.UserVIPInfoDetail

internal object UserVipProductsAllMapper : (UserVIPInfoDetailModel) -> UserVIPInfoDetail {
    override fun invoke(it: UserVIPInfoDetailModel): UserVIPInfoDetail {
        return e_2.R0(it)
    }
}
