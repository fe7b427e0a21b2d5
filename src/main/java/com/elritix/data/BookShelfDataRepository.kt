/*
 * Reads and changes the current user's bookshelf by pairing the local database with the remote
 * API. Every operation keys on dataSources.getUserId(), which is read afresh on each call. Folder
 * and removal edits run as database tasks inside runInTransaction, and shelf lists come from
 * extendShelfDao as Flowables mapped item by item. Adding a book fetches it, checks the 100-book
 * cap, stores it locally, then reports it to the server only for a positive user id. Cloud sync
 * pulls the server shelf and then branches: on a first pull it merges and uploads; otherwise it
 * syncs and pushes only when syncBookShelf asks for it, and that push writes the server's reply
 * back locally.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.network.model.CloudBookModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.SetFolderNameTask
import com.elritix.data.database.AddBooksToFolderTask
import com.elritix.data.database.RemoveBooksTask
import com.elritix.data.database.RenameFolderTask
import com.elritix.data.database.UpdateFolderSortTask
import com.elritix.data.network.adapter.RequestBookShelfListModelJsonAdapter
import com.elritix.data.network.model.CloudBookDataModelJsonAdapter
import com.elritix.data.network.request.BookShelfSyncListModel
import com.elritix.data.network.request.BookShelfSyncListModelJsonAdapter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.model.Book
import app.model.ExtendBookShelf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import repository.BookPageRepository
import com.elritix.data.network.request.BookShelfSyncModel as SyncBookShelfItem

/**
 * Holds no state besides dataSources and the constant below; the user id and all stores are
 * reached through dataSources on every call.
 */
class BookShelfDataRepository(
    val dataSources: CoreStore
) : BookPageRepository {

    /**
     * 1,800,000 milliseconds, that is 30 minutes.
     */
    val expiryMillis: Long = 1800000L

    /**
     * Defers creating BookDataRepository and calling getBookList until subscription, so that work,
     * and any exception thrown while setting it up, lands on the io scheduler as an error of this
     * Single rather than on the caller's thread.
     */
    override fun getBook(id: Int, net: Boolean): Single<Book> {
        return Single
            .defer { BookDataRepository(dataSources).getBookList(id, net) }
            .subscribeOn(Schedulers.io())
    }

    fun addToDefaultLibrary(id: Int): Completable {
        val single = getBook(id)
        // The shelf holds at most 100 books
        val book = single.flatMap {
            // The count is read inside flatMap, when the book arrives. With 100 books already
            // stored the chain fails with code -3 before anything is saved, while 99 lets the book
            // through.
            if (dataSources.localProvider.getShelfCount(dataSources.getUserId()) >= 100) {
                Single.error<Book>(ResolvedErrorException(-3, "ERROR_BOOKSHELF_FULL"))
            } else {
                Single.just(it)
            }
        }.doOnSuccess {
            // Runs only after the capacity check passes, and stores the book locally before the
            // server call below. The third argument is getLastChapterTitle for the user, where
            // LibraryBookSaver passes a folder name.
            dataSources.localProvider.run {
                addBookToShelf(
                    com.facebook.internal.f_2.L(it),
                    dataSources.getUserId(),
                    getLastChapterTitle(dataSources.getUserId())
                )
            }
        }
        // Only a user id above zero is reported to the server; ids of zero or below complete right
        // after the local save. The order values sent are one past the current maxima, e.g. a max
        // order of 4.0 sends 5.0. The Single's value is discarded by fromSingle.
        return book.flatMapCompletable {
            if (dataSources.getUserId() > 0) {
                Completable.fromSingle(
                    dataSources.remoteProvider.getBookFolder(
                        id,
                        0,
                        dataSources.localProvider.getMaxOrder(dataSources.getUserId()) + 1f,
                        dataSources.localProvider.getMaxOrderFile(dataSources.getUserId()) + 1f,
                        dataSources.localProvider.getLastChapterTitle(dataSources.getUserId())
                    )
                )
            } else Completable.complete()
        }
    }

    /** The library workers' name for adding a book to the default shelf. */
    fun addToLibrary(bookId: Int): Completable = addToDefaultLibrary(bookId)

    /**
     * Runs synchronously on the caller's thread, and RenameFolderTask's writes commit or roll back
     * together as one transaction.
     */
    fun renameFolder(tId: String?, name: String?) {
        val localProvider = dataSources.localProvider
        localProvider.dbHolder.database.runInTransaction(
            RenameFolderTask(localProvider, tId, name, dataSources.getUserId())
        )
    }

    /** Drops a folder's own row, once its last book has been moved out. */
    fun deleteFolder(folderName: String) {
        dataSources.localProvider.dbHolder.database.bookShelfDao().deleteFolder(dataSources.getUserId(), folderName)
    }

    /**
     * The id set, null included, is handed to RemoveBooksTask as is, and all removals share one
     * transaction.
     */
    fun deleteBookShelf(bookIds: Set<Int>?) {
        val localProvider = dataSources.localProvider
        localProvider.dbHolder.database.runInTransaction(
            RemoveBooksTask(bookIds, localProvider, dataSources.getUserId())
        )
    }

    /**
     * The user id is read once so both deletes target the same user. These two calls run one after
     * the other, outside runInTransaction.
     */
    fun deleteSingleBookShelf(id: Int) {
        val localProvider = dataSources.localProvider
        val userId = dataSources.getUserId()
        localProvider.removeBook(userId, id)
        localProvider.dbHolder.database.bookShelfDao().deleteBook(userId, id)
    }

    /**
     * SetFolderNameTask runs inside one transaction, and a null name is passed through unchanged.
     */
    fun createFolder(name: String?) {
        val localProvider = dataSources.localProvider
        localProvider.dbHolder.database.runInTransaction(
            SetFolderNameTask(localProvider, dataSources.getUserId(), name)
        )
    }

    /**
     * Each DAO emission is a whole list mapped element by element through f_2.H, so subscribers
     * get a new list every time the DAO emits.
     */
    fun getBookShelf(): Flowable<List<ExtendBookShelf>> {
        return dataSources.localProvider.dbHolder.database.extendShelfDao()
            .getBookShelf(dataSources.getUserId())
            .map { entity -> entity.map { com.facebook.internal.f_2.H(it) } }
    }

    /**
     * Same per-item f_2.H mapping as getBookShelf, applied to the DAO's getBookShelfAll query.
     */
    fun getBookShelfAll(): Flowable<List<ExtendBookShelf>> {
        return dataSources.localProvider.dbHolder.database.extendShelfDao()
            .getBookShelfAll(dataSources.getUserId())
            .map { entity -> entity.map { com.facebook.internal.f_2.H(it) } }
    }

    /**
     * sortBy goes straight to the DAO query; no sorting happens here.
     */
    fun getFavoriteBookShelf(sortBy: Int): Flowable<List<ExtendBookShelf>> {
        return dataSources.localProvider.dbHolder.database.extendShelfDao()
            .getFavoriteBookShelf(dataSources.getUserId(), sortBy)
            .map {
                when {
                    // An empty result short-circuits to emptyList(); otherwise each row goes
                    // through f_2.H.
                    it.isEmpty() -> emptyList<ExtendBookShelf>()
                    else -> it.map { item -> com.facebook.internal.f_2.H(item) }
                }
            }
    }

    /**
     * The ids, target tId and default flag go to AddBooksToFolderTask, whose writes share one
     * transaction on the caller's thread.
     */
    fun moveBooksToFolder(tId: String?, bookIds: Set<Int>, default: Boolean) {
        val localProvider = dataSources.localProvider
        localProvider.dbHolder.database.runInTransaction(
            AddBooksToFolderTask(localProvider, dataSources.getUserId(), default, tId, bookIds)
        )
    }

    /**
     * Pulls the server shelf for the given time, sending a null section as an empty string. The
     * body is parsed, and SingleErrorResolver then transforms any failure before the code branches
     * on isFirstPull.
     */
    fun pullCloudBookShelfAllWithResponse(time: Int, section: String?): Completable {
        return dataSources.remoteProvider.api.pullBookshelf(time, section ?: "")
            .map {
                // Casting cache.a to CacheClient throws ClassCastException for any other type, and
                // map turns that into an error of the Single.
                CloudBookDataModelJsonAdapter((dataSources.cache.a as CacheClient).serializer)
                    .fromJson(it.string())
            }
            .compose(ExceptionTransform.SingleErrorResolver())
            .flatMapCompletable {
                // First pull: cache.w is called with true, the server books go through
                // getMergedBookShelf, and the merged shelf is then uploaded.
                if (it.isFirstPull) {
                    dataSources.cache.w(dataSources.getUserId(), true)
                    dataSources.localProvider.getMergedBookShelf(
                        com.facebook.internal.f_2.P(it.books),
                        dataSources.getUserId()
                    )
                        .flatMapCompletable {
                            // cache.o is read only after the merge emits, and its value becomes
                            // the first field of the upload model.
                            val isFirst = dataSources.cache.o(dataSources.getUserId())
                            // The wrapped value is filtered on its first element: 100 still
                            // uploads its second element, while 101 leaves the Maybe empty, so the
                            // Completable completes with no request.
                            Single.just(
                                com.bumptech.glide.e_2.X0(
                                    dataSources.localProvider.dbHolder.database
                                        .bookShelfDao().getShelf(dataSources.getUserId())
                                )
                            )
                                .filter { filter -> filter.first <= 100 }
                                .flatMapCompletable { splitBookShelf ->
                                    val model = BookShelfSyncListModel(isFirst, 1, 2, splitBookShelf.second)
                                    // A fresh Moshi carrying the BookShelfSyncModel item adapter
                                    // is built for every upload, and the list adapter is layered
                                    // on it. This upload passes 1 as the model's second argument
                                    // and no section, where the push path passes 0 and a section.
                                    val adapter = RequestBookShelfListModelJsonAdapter(Moshi.Builder().build())
                                    val moshi = Moshi.Builder()
                                        .add(SyncBookShelfItem::class.java, adapter)
                                        .build()
                                    val json = BookShelfSyncListModelJsonAdapter(moshi).toJson(model)
                                    // The JSON is sent with the media type application/json;
                                    // charset=utf-8.
                                    val requestBody =
                                        json.toRequestBody("application/json; charset=utf-8".toMediaType())
                                    // The server's reply is discarded; only whether the request
                                    // succeeds or fails reaches the caller.
                                    Completable.fromSingle(
                                        dataSources.remoteProvider.api.syncBookshelfWithResponse(requestBody)
                                    )
                                }
                        }
                } else {
                    // Later pulls: cache.w gets false, and syncBookShelf emits whether local data
                    // still needs pushing. True starts a full push with the same section, and
                    // false ends the chain.
                    dataSources.cache.w(dataSources.getUserId(), false)
                    dataSources.localProvider.syncBookShelf(
                        com.facebook.internal.f_2.P(it.books),
                        dataSources.getUserId()
                    )
                        .flatMapCompletable { needPush ->
                            if (needPush) {
                                pushCloudBookShelfAllWithResponse(section)
                            } else {
                                Completable.complete()
                            }
                        }
                }
            }
    }

    /**
     * isFirst and the shelf rows are read eagerly when this method is called, not on subscription.
     * A Completable built now and subscribed later therefore sends the shelf as it was at call
     * time.
     */
    fun pushCloudBookShelfAllWithResponse(
        section: String?
    ): Completable {
        val isFirst = dataSources.cache.o(dataSources.getUserId())
        val books = dataSources.localProvider.dbHolder.database
            .bookShelfDao().getShelf(dataSources.getUserId())
        // PushCloudPairFilter empties the Maybe when the first element exceeds 100.
        // flatMapSingleElement then makes no request, and the Completable simply completes.
        return Single.just(com.bumptech.glide.e_2.X0(books))
            .filter { PushCloudPairFilter(it) }
            .flatMapSingleElement { t ->
                val model = BookShelfSyncListModel(isFirst, 0, 2, t.second, section)
                // The request model carries 0 as its second argument plus the section, and the
                // serializer setup is the same as on the pull path.
                val adapter = RequestBookShelfListModelJsonAdapter(Moshi.Builder().build())
                val moshi = Moshi.Builder()
                    .add(SyncBookShelfItem::class.java, adapter)
                    .build()
                val json = BookShelfSyncListModelJsonAdapter(moshi).toJson(model)
                val requestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
                dataSources.remoteProvider.api.syncBookshelfWithResponse(requestBody)
                    .map {
                        // The reply is parsed as a list of CloudBookModel. A JSON null parses to
                        // null and becomes an empty list, and errors then pass through
                        // SingleErrorResolver.
                        it.string().run {
                            (dataSources.cache.a as CacheClient).serializer.adapter<List<CloudBookModel>>(
                                Types.newParameterizedType(
                                    List::class.java,
                                    CloudBookModel::class.java
                                )
                            )
                                .fromJson(this)
                                ?: listOf()
                        }
                    }
                    .compose(ExceptionTransform.SingleErrorResolver())
            }
            .flatMapCompletable {
                // The server's list is written back through syncBookShelf, and its boolean is
                // dropped by ignoreElement, so this step never starts another push.
                dataSources.localProvider.syncBookShelf(
                    com.facebook.internal.f_2.P(it),
                    dataSources.getUserId()
                )
                    .ignoreElement()
            }
    }

    /**
     * Hands isFirstLayer, orderFile, tid and folderName to UpdateFolderSortTask, run as one
     * transaction on the caller's thread.
     */
    fun updateReadProgress(orderFile: Float, tid: String, folderName: String, isFirstLayer: Boolean) {
        val localProvider = dataSources.localProvider
        localProvider.dbHolder.database.runInTransaction(
            UpdateFolderSortTask(isFirstLayer, localProvider, orderFile, tid, dataSources.getUserId(), folderName)
        )
    }
}
