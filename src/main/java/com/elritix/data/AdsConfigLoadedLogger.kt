package com.elritix.data

import app.model.BookMapHolder

class AdsConfigLoadedLogger(repository: AdsDataRepository) : Function1<BookMapHolder?, Unit> {
    override fun invoke(bookMapHolder: BookMapHolder?) {
        System.currentTimeMillis()
        throw NullPointerException()
    }
}
