package com.elritix.data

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
