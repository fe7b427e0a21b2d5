/*
 * Library and user-data operations in RxJava form: getLibraryAll and getLibraryCount return
 * Flowables that can emit repeatedly, Single methods emit once, Completable methods report only
 * success or failure, and updateLanguage and deleteLibraryItem return nothing.
 */
package repository

import app.model.BindAccount
import app.model.FeedPost
import app.model.GiftPackItem
import app.model.Message
import app.model.MessageData
import app.model.ReaderPair
import app.model.User
import app.model.UserBadge
import java.io.File
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface LibraryRepository {
    fun getLibraryAll(): Flowable<List<User>>
    fun getLibraryCount(): Flowable<User>
    fun updateLanguage(languageId: Int)
    fun unbindAccount(site: String): Completable
    fun deleteLibraryItem(id: Int)
    fun getLibraryStats(): Single<UserBadge>
    fun getLibraryHistory(category: Int): Single<List<FeedPost>>
    fun getLibrarySummary(): Single<User>
    fun getLibraryItems(orderId: IntArray): Single<Message>
    fun moveLibraryItem(key: String): Completable
    fun getLibraryTags(): Single<List<GiftPackItem>>
    fun getLibraryFavorites(chapterId: Int): Single<List<ReaderPair>>
    fun getLibraryConfig(): Single<BindAccount>
    /**
     * Paging here takes an offset and a limit rather than a page number.
     */
    fun getLibraryPage(offset: Int, limit: Int): Single<MessageData>
    /**
     * tag is a List<*> and the result is Single<*>, so both element and result types stay open.
     */
    fun searchLibrary(keyword: String, type: Int, size: Int, tag: List<*>): Single<*>
    fun uploadFile(file: File): Completable
    fun renameLibraryItem(name: String, id: String): Completable
    fun createLibraryItem(id: String): Completable
    /**
     * Declared as a property, so each read yields a Single<*> whose value type is left open.
     */
    val library: Single<*>
}
