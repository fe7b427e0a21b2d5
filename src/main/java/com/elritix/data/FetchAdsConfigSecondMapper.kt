/*
 * Returns the BookMapHolder from e_2.h0 for the given model, with the same body as
 * FetchAdsConfigMapper.
 */
package com.elritix.data

import app.model.BookMapHolder
import com.bumptech.glide.e_2
import com.elritix.data.network.model.AdsConfigsModel

object FetchAdsConfigSecondMapper : Function1<AdsConfigsModel, BookMapHolder?> {
    override fun invoke(it: AdsConfigsModel): BookMapHolder {
        return e_2.h0(it)
    }
}
