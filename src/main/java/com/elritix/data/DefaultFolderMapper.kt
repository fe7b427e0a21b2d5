/*
 * Converts a stored BookShelf entity to the BookShelf model by delegating to f_2.F.
 */
package com.elritix.data

internal object DefaultFolderMapper : (app.entity.BookShelf) -> app.model.BookShelf {
    override fun invoke(it: app.entity.BookShelf): app.model.BookShelf = com.facebook.internal.f_2.F(it)
}
