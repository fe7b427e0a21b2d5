/*
 * Each call reads the clock without keeping the value, then throws a NullPointerException
 * regardless of input.
 */
package com.elritix.data

import group.deny.ad.core.AdsDataRepository

import app.model.BookMapHolder

class AdsConfigLoadedLogger(repository: AdsDataRepository) : Function1<BookMapHolder?, Unit> {
    override fun invoke(bookMapHolder: BookMapHolder?) {
        System.currentTimeMillis()
        throw NullPointerException()
    }
}
