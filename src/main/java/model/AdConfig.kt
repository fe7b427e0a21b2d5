package model

/** The one ad config type, app.model.AdConfig. */
typealias AdConfig = app.model.AdConfig
