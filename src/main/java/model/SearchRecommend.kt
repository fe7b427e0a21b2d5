package model

/** The search page's recommend group: app.book.model.SearchHotBook. */
typealias SearchRecommend = app.book.model.SearchHotBook
