/*
 * On every call it reads the clock, discards the value, and throws a NullPointerException,
 * whatever BookMapHolder it is given.
 */
package com.elritix.data

import group.deny.ad.core.AdsDataRepository

import app.model.BookMapHolder

class AdsConfigLoadedHandler(
    repository: AdsDataRepository,
    private val oldUserId: Int
) :
    Function1<BookMapHolder?, Unit> {
    override fun invoke(bookMapHolder: BookMapHolder?) {
        System.currentTimeMillis()
        throw NullPointerException()
    }
}
