package com.elritix.data

internal object DefaultFolderMapper : (entity.BookShelf) -> model.BookShelf {
    /**
     * Converts a stored shelf row to the model through F, the same as UserBookShelfMapper.
     */
    override fun invoke(it: entity.BookShelf): model.BookShelf = com.facebook.internal.f_2.F(it)
}
