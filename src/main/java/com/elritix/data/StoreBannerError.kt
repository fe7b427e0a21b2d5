/*
 * Handles a failed banner fetch. The error is forwarded only on a refresh with no earlier banners;
 * in every other case an empty list is emitted and the stream completes.
 */
package com.elritix.data

import com.elritix.data.network.model.BannerModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class StoreBannerError(
    private val banner: List<BannerModel>?,
    private val refresh: Boolean,
    private val emitter: NewGenreEmitter<List<BannerModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (banner.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            emitter.onNext(listOf())
            emitter.onComplete()
        }
    }
}
