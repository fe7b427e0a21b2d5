/*
 * On every call it throws a NullPointerException, whatever Throwable or null it receives.
 */
package com.elritix.data

import group.deny.ad.core.AdsDataRepository

class AdsConfigErrorHandler(
    repository: AdsDataRepository
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        throw NullPointerException()
    }
}
