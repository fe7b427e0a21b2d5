/*
 * Builds folder summaries from ExtendEntity rows, one per row and in input order. Each copies tId,
 * folderName, order, top and createTime from the row's main part.
 */
package com.elritix.data

import app.entity.ExtendEntity
import app.model.ExtendBookShelfFolder

internal object BookShelfFolderMapper :
    (List<ExtendEntity>) -> List<ExtendBookShelfFolder> {
    override fun invoke(it: List<ExtendEntity>): List<ExtendBookShelfFolder> = it.map { item ->
        val main = item.main
        // folderList always starts empty; this mapper never fills in a folder's books.
        ExtendBookShelfFolder(
            tId = main.tId,
            folderName = main.folderName,
            order = main.order,
            top = main.top,
            createTime = main.createTime,
            folderList = listOf()
        )
    }
}
