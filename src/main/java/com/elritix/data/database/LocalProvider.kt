/*
 * Reads and writes the local database for one user at a time: reading positions and history,
 * chapter purchases, shelf rows, cached books and the stored user. Most single-row updates read
 * the current row, copy it with new fields and save it back, creating a default row when none
 * exists. Shelf rows carry float order and fileOrder counters; a new row takes the current maximum
 * plus one, so each addition gets a higher value than any before it. syncBookShelf and
 * getMergedBookShelf return Singles subscribed on the io scheduler that, when the shelf has at
 * most 100 entries, merge shelf data in one transaction and then call assignGuestFolders and
 * deleteGuestShelf. Every other method runs its queries on the calling thread.
 */
package com.elritix.data.database

import com.elritix.data.network.model.UserVipOwnerModel
import app.entity.BookChapter
import app.entity.BookEntity
import app.entity.BookShelf
import app.entity.BookShelfEntry
import app.entity.ChapterRecord
import app.entity.ReadRecord
import app.entity.UserEntity
import app.model.ChapterPurchase
import io.reactivex.schedulers.Schedulers

/**
 * Every method fetches dbHolder.database at the moment it runs, so it works on whatever database
 * the holder exposes then.
 */
class LocalProvider(@JvmField val dbHolder: DatabaseProvider) {

    /**
     * When no row is stored, the fallback BookChapter carries only the bookId and is not saved.
     */
    fun getReadRecord(userId: Int, bookId: Int): BookChapter {
        return dbHolder.database.libraryDao().getBookChapter(userId, bookId) ?: BookChapter(bookId)
    }

    /**
     * Each call inserts a fresh ReadRecord with a null first field; nothing is read or merged
     * first.
     */
    fun saveReadRecord(userId: Int, bookId: Int, chapterId: Int, paragraphIndex: Int) {
        dbHolder.database.adsConfigDao()
            .insert(ReadRecord(null, userId, bookId, chapterId, paragraphIndex))
    }

    /** Drops the read records the cloud has taken; each id is "bookId_chapterId_readTime". */
    fun markHistorySynced(ids: List<String>) {
        val dao = dbHolder.database.downloadHistoryDao()
        // Parts 0 to 2 are parsed as ints, so "12_340_1700" deletes (12, 340, 1700). An id with
        // fewer than three parts throws IndexOutOfBoundsException and a non-numeric part throws
        // NumberFormatException; ids earlier in the list are already deleted by then.
        ids.map { it.split("_") }.forEach { dao.delete(it[0].toInt(), it[1].toInt(), it[2].toInt()) }
    }

    /**
     * Where the user is reading: the book's library row takes the chapter, its title, the position
     * and (when given) extra as the chapter index, read now. A book without a row gets one.
     */
    fun saveReadLog(userId: Int, bookId: Int, chapterId: Int, chapterTitle: String, position: Int, extra: Int?) {
        val dao = dbHolder.database.libraryDao()
        // A new row starts from BookChapter defaults for everything except bookId and uid; copy
        // then overwrites only the named fields.
        val record = dao.getBookChapter(userId, bookId) ?: BookChapter(bookId = bookId, uid = userId)
        // readTime is stored in seconds. A null extra keeps the row's current indexPosition, so
        // passing null never resets it.
        dao.save(record.copy(chapterId = chapterId, chapterTitle = chapterTitle, chapterPosition = position,
            indexPosition = extra ?: record.indexPosition, readTime = System.currentTimeMillis() / 1000))
    }

    /** Moves a stored reading position; a book without a library row is left alone. */
    fun updateReadPosition(bookId: Int, userId: Int, chapterId: Int, position: Int, progress: Int) {
        val dao = dbHolder.database.libraryDao()
        // Unlike saveReadLog, the chapter title and readTime stay as stored; only chapter,
        // position and indexPosition move.
        dao.getBookChapter(userId, bookId)?.let {
            dao.save(it.copy(chapterId = chapterId, chapterPosition = position, indexPosition = progress))
        }
    }

    /** Puts the book at the top of the reading history (its library row read now). */
    fun saveBookHistory(userId: Int, bookId: Int) {
        val dao = dbHolder.database.libraryDao()
        val record = dao.getBookChapter(userId, bookId) ?: BookChapter(bookId = bookId, uid = userId)
        // Only readTime changes, so the chapter and position in an existing row are kept.
        dao.save(record.copy(readTime = System.currentTimeMillis() / 1000))
    }

    /** The book's auto-unlock choice, in its library row (getReadRecord reads it); a book without a row gets one. */
    fun saveAutoSubscribe(userId: Int, bookId: Int, enabled: Boolean) {
        val dao = dbHolder.database.libraryDao()
        val record = dao.getBookChapter(userId, bookId) ?: BookChapter(bookId = bookId, uid = userId)
        // Only autoSubscribe changes; reading position fields in an existing row stay as they
        // were.
        dao.save(record.copy(autoSubscribe = enabled))
    }

    /** The ids of the book's chapters the user has bought, as stored in subscribe. */
    fun getSubscription(userId: Int, bookId: Int): ChapterPurchase =
        ChapterPurchase(dbHolder.database.subscribeDao().observeRecordIds(userId, bookId).blockingFirst().toIntArray())

    fun saveChapterRecord(userId: Int, bookId: Int, paragraphIndex: Int) {
        // Inserts ChapterRecord(bookId, userId, paragraphIndex) without first reading any existing
        // row.
        dbHolder.database.categoryDao().insert(ChapterRecord(bookId, userId, paragraphIndex))
    }

    fun addBookToShelf(book: BookEntity, userId: Int, folderName: String) {
        // Lookup is by tId, the book id as a string, which matches the tId written on insert
        // below.
        val shelf = dbHolder.database.bookShelfDao().getBookByTid(userId, book.bookId.toString())
        val maxOrderFile = dbHolder.database.bookShelfDao().getMaxOrderFile(userId)
        val maxOrder = dbHolder.database.bookShelfDao().getMaxOrder(userId)
        // An already shelved book is not inserted again. For it, the call only renumbers, running
        // ReorderBooksTask in a transaction when either maximum is at least 10000f.
        if (shelf != null && (maxOrder >= 10000f || maxOrderFile >= 10000f)) {
            dbHolder.database.runInTransaction(ReorderBooksTask(this, userId))
        }
        // maxOrder and maxOrderFile were read before any reorder, but they are used only on this
        // branch, where no reorder ran. With maxOrder 41f and maxOrderFile 7f, the new row gets
        // order 42f and fileOrder 8f.
        if (shelf == null) {
            dbHolder.database.bookShelfDao().insert(BookShelf().apply {
                this.userId = userId
                this.sectionId = book.sectionId
                this.bookUpdateTime = book.bookUpdateTime
                this.status = book.status
                this.chapterCount = book.chapterCount
                this.lastChapterId = book.lastChapterId
                this.lastChapterTitle = book.lastChapterTitle
                this.bookId = book.bookId
                this.bookName = book.name
                this.subClassName = book.subcategory
                this.category = book.category
                this.tId = book.bookId.toString()
                this.folderName = folderName
                this.fileOrder = maxOrderFile + 1f
                this.order = maxOrder + 1f
                this.type = 0
                // addTime is in seconds, and changed starts false for a newly added book.
                this.addTime = System.currentTimeMillis() / 1000
                this.changed = false
            })
        }
    }

    fun saveBookList(bookSet: List<BookEntity>, override: Boolean) {
        // The override flag is passed straight to saveBooks.
        dbHolder.database.bookDao().saveBooks(bookSet, override)
    }

    fun updateSkuInfo(skuId: String, info: String?) {
        // info may be null and is passed on unchanged.
        dbHolder.database.skuDao().update(skuId, info)
    }

    /**
     * Returns getTopFolderName's result, or "" when it has none; both shelf merges use it as the
     * folder for books that arrive without one.
     */
    fun getLastChapterTitle(userId: Int) = dbHolder.database.bookShelfDao().getTopFolderName(userId) ?: ""

    fun updateReadProgress(
        userId: Int,
        bookId: Int,
        chapterId: Int,
        paragraphIndex: Int,
        readTime: Int
    ) {
        // Uses historyDao, not libraryDao; with no stored row the call does nothing.
        val record = dbHolder.database.historyDao().getBookChapter(userId, bookId)
        if (record != null) {
            // The new position is the stored chapterPosition plus paragraphIndex. The time is
            // readTime minus chapterPosition when readTime is non-zero and that difference is
            // positive, otherwise the stored readTime. Example: chapterPosition 5, paragraphIndex
            // 3, readTime 20 stores position 8 and time 15; readTime 4 gives 4 - 5 < 0, so the
            // stored time is kept.
            dbHolder.database.historyDao()
                .updateProgress(userId, bookId, chapterId, record.chapterPosition + paragraphIndex, if (readTime != 0) {
                    if (readTime - record.chapterPosition > 0) {
                        (readTime - record.chapterPosition).toLong()
                    } else {
                        record.readTime
                    }
                } else {
                    record.readTime
                })
        }
    }

    /**
     * The Single's value is whether the guest shelf held books missing from bookList. That value
     * is returned even when the merge below is skipped.
     */
    fun syncBookShelf(bookList: List<BookShelf>, userId: Int): io.reactivex.Single<Boolean> {
        return io.reactivex.Single.just(bookList).map {
            // Guest books whose bookId appears nowhere in bookList; they are computed before the
            // transaction and before any delete.
            val result = dbHolder.database.bookShelfDao().getGuestBooks().filterNot { following ->
                bookList.any { following.bookId == it.bookId }
            }
            // A null count is treated as 0.
            val count = dbHolder.database.bookShelfDao().countBooks(userId) ?: 0
            val maxOrder = dbHolder.database.bookShelfDao().getMaxOrder(userId)
            val maxOrderFile = dbHolder.database.bookShelfDao().getMaxOrderFile(userId)
            dbHolder.database.runInTransaction {
                var order = maxOrder
                var orderFile = maxOrderFile
                // With more than 100 shelf entries nothing is written, and only the guest check
                // result is returned.
                if (count <= 100) {
                    val shelf = dbHolder.database.bookShelfDao().getShelf(userId)
                    // First pass: drops local books whose bookId is not in bookList, and local
                    // folders (bookId 0, non-empty name, type below 2) whose name matches no tId
                    // in bookList. Rows with a negative bookId, or folders with an empty name or
                    // type 2 and above, are kept.
                    for (shelfItem in shelf) {
                        if (shelfItem.bookId > 0) {
                            if (!bookList.any { it.bookId == shelfItem.bookId }) {
                                dbHolder.database.bookShelfDao().deleteBook(userId, shelfItem.bookId)
                            }
                        } else if (shelfItem.bookId == 0) {
                            if (shelfItem.folderName.isNotEmpty() && shelfItem.type < 2) {
                                if (!bookList.any { it.tId == shelfItem.folderName }) {
                                    dbHolder.database.bookShelfDao().deleteFolder(userId, shelfItem.folderName)
                                }
                            }
                        }
                    }
                    // Each leftover guest book gets the next order and fileOrder. From maxOrder
                    // 10f, two guests get 11f and 12f.
                    if (result.isNotEmpty()) {
                        for (shelfItem in result) {
                            order += 1f
                            orderFile += 1f
                            dbHolder.database.bookShelfDao().updateBookOrder(userId, shelfItem.bookId, order, orderFile)
                        }
                    }
                    // Both run after the guest orders are set and before the server entries are
                    // written.
                    dbHolder.database.bookShelfDao().assignGuestFolders(userId)
                    dbHolder.database.bookShelfDao().deleteGuestShelf()
                    // The server list is walked in reverse, so its first item is handled last and
                    // gets the highest counters. For new books [A, B, C] from maximum 20f: C gets
                    // 21f, B gets 22f and A gets 23f.
                    val list = if (bookList.size > 1) {
                        bookList.toMutableList().apply { reverse() }
                    } else {
                        bookList.toList()
                    }
                    for (shelfItem in list) {
                        if (shelfItem.bookId > 0) {
                            // Entries with a positive bookId are books, matched by tId as in
                            // addBookToShelf.
                            val item = dbHolder.database.bookShelfDao().getBookByTid(userId, shelfItem.bookId.toString())
                            if (item == null) {
                                order += 1f
                                orderFile += 1f
                                dbHolder.database.bookShelfDao().insert(BookShelf().apply {
                                    this.userId = userId
                                    this.sectionId = shelfItem.sectionId
                                    this.status = shelfItem.status
                                    this.bookUpdateTime = shelfItem.bookUpdateTime
                                    this.chapterCount = shelfItem.chapterCount
                                    this.lastChapterId = shelfItem.lastChapterId
                                    this.lastChapterTitle = shelfItem.lastChapterTitle
                                    this.readChapterId = shelfItem.readChapterId
                                    this.bookId = shelfItem.bookId
                                    this.bookName = shelfItem.bookName
                                    this.category = shelfItem.category
                                    this.badgeText = shelfItem.badgeText
                                    this.badgeColor = shelfItem.badgeColor
                                    this.tId = shelfItem.bookId.toString()
                                    // An entry without a folder name goes into the top folder, or
                                    // gets "" when the user has none.
                                    this.folderName = shelfItem.folderName.ifEmpty { getLastChapterTitle(userId) }
                                    this.fileOrder = orderFile
                                    this.order = order
                                    this.type = shelfItem.type
                                    this.addTime = System.currentTimeMillis() / 1000
                                })
                            } else {
                                // isUpdate is true when the server time is newer and the last
                                // chapter differs, when the row is already flagged changed, or
                                // when the server has more chapters. Local 10 chapters against 12
                                // on the server gives true even with equal times. Because
                                // item.changed feeds into it, this method never clears a flag once
                                // it is set.
                                val isUpdate = (shelfItem.bookUpdateTime > item.bookUpdateTime && shelfItem.lastChapterId != item.lastChapterId)
                                        || item.changed || item.chapterCount < shelfItem.chapterCount
                                // If any listed field differs, the stored row is deleted and the
                                // local object takes the server values. addTime, sectionId and
                                // subClassName keep their local values.
                                if (!(item.readChapterId == shelfItem.readChapterId &&
                                                item.bookName == shelfItem.bookName &&
                                                item.lastChapterTitle == shelfItem.lastChapterTitle &&
                                                item.lastChapterId == shelfItem.lastChapterId &&
                                                item.bookUpdateTime == shelfItem.bookUpdateTime &&
                                                item.category == shelfItem.category &&
                                                item.type == shelfItem.type &&
                                                item.order == shelfItem.order &&
                                                item.fileOrder == shelfItem.fileOrder &&
                                                item.folderName == shelfItem.folderName &&
                                                item.badgeColor == shelfItem.badgeColor &&
                                                item.badgeText == shelfItem.badgeText &&
                                                item.chapterCount == shelfItem.chapterCount)
                                ) {
                                    dbHolder.database.bookShelfDao().deleteBook(userId, item.bookId)
                                    item.tId = shelfItem.tId
                                    item.bookId = shelfItem.bookId
                                    item.order = shelfItem.order
                                    item.folderName = shelfItem.folderName
                                    item.fileOrder = shelfItem.fileOrder
                                    item.lastChapterId = shelfItem.lastChapterId
                                    item.lastChapterTitle = shelfItem.lastChapterTitle
                                    item.bookUpdateTime = shelfItem.bookUpdateTime
                                    item.type = shelfItem.type
                                    item.bookName = shelfItem.bookName
                                    item.category = shelfItem.category
                                    item.userId = userId
                                    item.readChapterId = shelfItem.readChapterId
                                    item.badgeText = shelfItem.badgeText
                                    item.badgeColor = shelfItem.badgeColor
                                    item.chapterCount = shelfItem.chapterCount
                                    item.status = shelfItem.status
                                }
                                if (isUpdate) {
                                    // On an update, the cached book row is dropped from bookDao,
                                    // if one is stored.
                                    val book = dbHolder.database.bookDao().getBookById(shelfItem.bookId)
                                    if (book != null) {
                                        dbHolder.database.bookDao().deleteBook(book.bookId)
                                    }
                                }
                                item.changed = isUpdate
                                // The row is written back whether or not any field differed,
                                // carrying the new changed flag.
                                dbHolder.database.bookShelfDao().insert(item)
                            }

                        } else {
                            // Entries without a positive bookId are folders, looked up by tId.
                            val folder = dbHolder.database.bookShelfDao().getFolder(userId, shelfItem.tId)
                            if (folder == null) {
                                // A new folder advances only order, not orderFile, and uses its
                                // tId as its folder name.
                                order += 1L
                                dbHolder.database.bookShelfDao().insert(BookShelf().apply {
                                    this.userId = userId
                                    this.tId = shelfItem.tId
                                    this.folderName = shelfItem.tId
                                    this.order = order
                                    this.type = shelfItem.type
                                    this.addTime = System.currentTimeMillis() / 1000
                                })
                            } else {
                                // An existing folder takes only the server order and type.
                                folder.order = shelfItem.order
                                folder.type = shelfItem.type
                                dbHolder.database.bookShelfDao().insert(folder)
                            }
                        }
                    }
                }
            }
            result.isNotEmpty()
        }.subscribeOn(Schedulers.io())
    }

    fun getMaxOrder(userId: Int) = dbHolder.database.bookShelfDao().getMaxOrder(userId)

    fun getMaxOrderFile(userId: Int) = dbHolder.database.bookShelfDao().getMaxOrderFile(userId)

    /**
     * A null count becomes 0.
     */
    fun getShelfCount(userId: Int) = dbHolder.database.bookShelfDao().countBooks(userId) ?: 0

    fun updateUserExtras(
        coins: UserEntity
    ) {
        // Keeps the stored balance: coins, diamonds and gold are copied from the stored user onto
        // the argument, which is mutated and then saved. When no user is stored, nothing is saved.
        val dao = dbHolder.database.configDao()
        dao.getUser()?.let { user ->
            coins.coins = user.coins
            coins.diamonds = user.diamonds
            coins.gold = user.gold
            dao.updateUser(coins)
        }
    }

    fun updateUserLevel(coin: Int, premium: Int, dedicatedPremium: Int) {
        // When no user is stored, the values are dropped.
        dbHolder.database.configDao().also { dao ->
            dao.getUser()?.let { user ->
                // The balance (coins, premium, dedicated premium) as the server last reported it.
                user.coins = coin
                user.diamonds = premium
                user.gold = dedicatedPremium
                dao.updateUser(user)
            }
        }
    }

    fun markUserSigned() {
        // Only sets isSigned to true; nothing here clears it, and the call does nothing when no
        // user is stored.
        dbHolder.database.configDao().also { dao ->
            dao.getUser()?.let { user ->
                user.isSigned = true
                dao.updateUser(user)
            }
        }
    }

    fun updateBook(book: BookEntity): BookEntity {
        // Every branch saves the incoming book with bookUpdateTime set to now, in seconds.
        return dbHolder.database.bookDao().let { dao ->
            val b = dao.getBookById(book.bookId)
            // A book not yet stored is saved, and the argument is returned, not the saved copy
            // with the new time.
            if (b == null) {
                dao.saveBook(book.copy(bookUpdateTime = System.currentTimeMillis() / 1000))
                book
            } else {
                if (book.chapterUpdateTime == b.chapterUpdateTime && book.copyright == b.copyright) {
                    dao.saveBook(book.copy(bookUpdateTime = System.currentTimeMillis() / 1000))
                    b
                } else {
                    // Stored chapterUpdateTime 100 and lastChapterId 7, incoming 120 and 8, gives
                    // true. Incoming 120 and 7 gives false unless the stored bookUpdateState is
                    // already true. chapterLatestUpdate is kept from the stored row.
                    val isUpdate = (book.chapterUpdateTime > b.chapterUpdateTime && book.lastChapterId != b.lastChapterId) || b.bookUpdateState
                    val newBook = book.copy(
                            chapterLatestUpdate = b.chapterLatestUpdate,
                            bookUpdateTime = System.currentTimeMillis() / 1000,
                            bookUpdateState = isUpdate)
                    dao.saveBook(newBook)
                    newBook
                }
            }
        }
    }

    /**
     * Returns null when no user is stored.
     */
    fun getUserInfo() = dbHolder.database.configDao().getUser()

    fun saveUser(user: UserEntity) {
        // After saving, that user's library rows (the reading positions saveReadLog writes),
        // categoryDao, recordDao and adsConfigDao rows are deleted, and libraryDao.cleanUp runs.
        // Every saveUser therefore clears the local reading state for that id.
        dbHolder.database.configDao().saveUser(user)
        val userId = user.userId
        val database = dbHolder.database
        database.libraryDao().deleteByUser(userId)
        database.libraryDao().cleanUp()
        database.categoryDao().deleteByUser(userId)
        database.recordDao().deleteByUser(userId)
        database.adsConfigDao().deleteByUser(userId)
    }

    /**
     * 会员数据
     */
    fun updateVipInfo(userVipOwner: UserVipOwnerModel) {
        // When no user is stored, nothing changes. vipLevel becomes 1 when opening is true and 0
        // otherwise; expiryTime is stored unchanged.
        dbHolder.database.configDao().let { dao ->
            dao.getUser()?.run {
                vipExpireTime = userVipOwner.expiryTime
                vipLevel = if (userVipOwner.opening) 1 else 0
                dao.updateUser(this)
            }
        }
    }

    fun removeBook(userId: Int, bookId: Int) {
        // First removes the (bookId, userId) entry, then inserts BookShelfEntry(bookId, 0, true,
        // userId).
        dbHolder.database.searchDao().run {
            remove(bookId, userId)
            insert(BookShelfEntry(bookId, 0, true, userId))
        }
    }

    fun removeBooksFromShelf(userId: Int, mainId: Int, ids: IntArray) {
        // Inserts one BookShelfEntry(mainId, id, false, userId) per id; an empty array inserts an
        // empty list.
        dbHolder.database.searchDao()
            .insertAll(ids.map { BookShelfEntry(mainId, it, false, userId) })
    }

    /**
     * The merged list and the shelf count are computed on the calling thread as soon as the method
     * is called. Only the writes in doAfterSuccess run later, on subscription.
     */
    fun getMergedBookShelf(list: List<BookShelf>, userId: Int): io.reactivex.Single<List<BookShelf>> {
        val result = mutableListOf<BookShelf>()
        val dbList = dbHolder.database.userDao().getShelfBooks(userId)

        // Local books also in the server list, rebuilt from local data. The local-only mapping
        // below is identical; only the filter differs.
        val history = dbList.filter { d ->
            list.any { it.bookId == d.bookId }
        }.map {
            BookShelf(
                    userId,
                    it.book.sectionId,
                    it.book.status,
                    it.book.bookUpdateTime,
                    it.book.chapterCount,
                    it.book.lastChapterId,
                    it.book.lastChapterTitle,
                    it.chapterId,
                    it.bookId,
                    it.book.name,
                    it.book.subcategory,
                    it.book.category,
                    it.badgeText,
                    it.badgeColor,
                    it.bookId.toString(),
                    "",
                    0f,
                    0f,
                    0,
                    it.readTime,
                    it.book.bookUpdateState
            )
        }

        // Server entries absent locally are passed through unchanged.
        val networkBook = list.filter { d -> !dbList.any { it.bookId == d.bookId } }

        val dbBooks = dbList.filter { d ->
            list.none { it.bookId == d.bookId }
        }.map {
            BookShelf(
                    userId,
                    it.book.sectionId,
                    it.book.status,
                    it.book.bookUpdateTime,
                    it.book.chapterCount,
                    it.book.lastChapterId,
                    it.book.lastChapterTitle,
                    it.chapterId,
                    it.bookId,
                    it.book.name,
                    it.book.subcategory,
                    it.book.category,
                    it.badgeText,
                    it.badgeColor,
                    it.bookId.toString(),
                    "",
                    0f,
                    0f,
                    0,
                    it.readTime,
                    it.book.bookUpdateState
            )
        }
        // Order is local-only, then server-only, then books in both. Local {1, 2} and server {2,
        // 3} give [1, 3, 2].
        result.addAll(dbBooks)
        result.addAll(networkBook)
        result.addAll(history)

        // Above 100 entries the list is still emitted, but nothing is written.
        val count = dbHolder.database.bookShelfDao().countBooks(userId) ?: 0

        return io.reactivex.Single.just<List<BookShelf>>(result)
            .doAfterSuccess {
                // doAfterSuccess runs after the subscriber has received the list, so these writes
                // never alter the emitted list.
                if (count <= 100) {
                    dbHolder.database.runInTransaction {

                        // Counters continue from the current maxima, so each item in result gets
                        // consecutive order and fileOrder values in list order.
                        var fileOrder = dbHolder.database.bookShelfDao().getMaxOrderFile(userId)
                        var order = dbHolder.database.bookShelfDao().getMaxOrder(userId)
                        for (shelfItem in result) {
                            order += 1f
                            fileOrder += 1f
                            dbHolder.database.bookShelfDao().insert(BookShelf().apply {
                                this.userId = userId
                                this.sectionId = shelfItem.sectionId
                                this.status = shelfItem.status
                                this.bookUpdateTime = shelfItem.bookUpdateTime
                                this.chapterCount = shelfItem.chapterCount
                                this.lastChapterId = shelfItem.lastChapterId
                                this.lastChapterTitle = shelfItem.lastChapterTitle
                                this.readChapterId = shelfItem.readChapterId
                                this.bookId = shelfItem.bookId
                                this.bookName = shelfItem.bookName
                                this.subClassName = shelfItem.subClassName
                                this.category = shelfItem.category
                                this.badgeText = shelfItem.badgeText
                                this.badgeColor = shelfItem.badgeColor
                                this.tId = shelfItem.tId
                                // Every inserted row goes into the top folder (or ""), whatever
                                // folderName the item carried.
                                this.folderName = getLastChapterTitle(userId)
                                this.fileOrder = fileOrder
                                this.order = order
                                this.type = shelfItem.type
                                this.addTime = shelfItem.addTime
                                this.changed = shelfItem.changed
                            })
                        }
                        val bookList = dbHolder.database.bookShelfDao().getGuestBooks()
                        if (bookList.isNotEmpty()) {
                            // This result shadows the outer one: it holds guest books not in the
                            // merged list, which are appended after it.
                            val result = bookList.filter { d ->
                                !result.any { it.bookId == d.bookId }
                            }
                            for (shelfItem in result) {
                                order += 1f
                                fileOrder += 1f
                                dbHolder.database.bookShelfDao().updateBookOrder(userId, shelfItem.bookId, order, fileOrder)
                            }
                        }
                        // Same handover as in syncBookShelf, done after all orders are set.
                        dbHolder.database.bookShelfDao().assignGuestFolders(userId)
                        dbHolder.database.bookShelfDao().deleteGuestShelf()
                    } // End Transaction
                }
            }.subscribeOn(Schedulers.io())
    }
}
