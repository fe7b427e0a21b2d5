package com.elritix.data

import app.entity.ExtendEntity
import app.model.ExtendBookShelfFolder

/**
 * Maps only the folder row. books is always empty here, so the folder's books are not carried
 * over.
 */
internal object BookShelfFolderMapper :
    (List<ExtendEntity>) -> List<ExtendBookShelfFolder> {
    override fun invoke(it: List<ExtendEntity>): List<ExtendBookShelfFolder> = it.map { item ->
        val main = item.bookShelf
        ExtendBookShelfFolder(
            tId = main.tId,
            folderName = main.folderName,
            order = main.order,
            top = main.type,
            createTime = main.addTime,
            books = listOf()
        )
    }
}
