package domain

/** The ad configs by page, app.model.BookMapHolder. */
typealias AdsConfigs = app.model.BookMapHolder
