package com.elritix.data

class AdsConfigErrorHandler(
    repository: AdsDataRepository
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        throw NullPointerException()
    }
}
