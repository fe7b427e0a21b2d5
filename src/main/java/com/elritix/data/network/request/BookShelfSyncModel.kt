package com.elritix.data.network.request

/**
 * An entry of a shelf sync request: a book (BookShelfSyncBookModel) or a folder
 * (BookShelfSyncFolderModel).
 */
abstract class BookShelfSyncModel
