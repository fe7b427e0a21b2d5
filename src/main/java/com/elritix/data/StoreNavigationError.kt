/*
 * Handles a failed navigation fetch. The error reaches the subscriber only on a refresh with no
 * earlier navigation items; otherwise an empty list is emitted and the stream completes.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreNavigationModel
import io.reactivex.FlowableEmitter as NewGenreEmitter

internal class StoreNavigationError(
    private val navigation: List<StoreNavigationModel>?,
    private val refresh: Boolean,
    private val emitter: NewGenreEmitter<List<StoreNavigationModel>>
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (navigation.isNullOrEmpty() && refresh) {
            emitter.onError(e)
        } else {
            emitter.onNext(listOf())
            emitter.onComplete()
        }
    }
}
