package com.elritix.data

import app.entity.UserEntity
import app.model.AccountList
import app.model.BadgeItem
import app.model.BindAccount
import app.model.CommentReply
import app.model.FeedPost
import app.model.GiftPackItem
import app.model.Message
import app.model.MessageData
import app.model.MessageTypeList
import app.model.MonTicket
import app.model.NewMessage
import app.model.ReaderPair
import app.model.User
import app.model.UserBadge
import app.model.UserVipOwner
import com.elritix.common.transform.ExceptionTransform
import com.tencent.mmkv.MMKV
import com.elritix.data.cache.SettingsCache
import com.elritix.data.network.model.BadgeItemModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.SnsModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import repository.LibraryRepository
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The user/account repository (RepositoryProvider.createUserRepository / createLibraryRepository):
 * the signed-in user, balances, badges, messages, feedback and linked accounts. The user lives in
 * the user table; every refresh from v1/user.info is written back there, so each stream that
 * observes the table sees it.
 */
class UserDataRepository(val sources: CoreStore) : LibraryRepository {

    /** The same store under the name the reader's end page reads. */
    val dataStore: CoreStore get() = sources

    /** Motion menu cache windows (UserCenterMotionMenuCallable). */
    val shortCacheMillis = TimeUnit.MINUTES.toMillis(5)
    val longCacheMillis = TimeUnit.HOURS.toMillis(1)

    private val api get() = sources.remoteProvider.api

    private val userDao get() = sources.localProvider.dbHolder.database.userDao()

    /** The signed-in user as stored; emits again after every save. */
    override fun getLibraryCount(): Flowable<User> =
        userDao.observeToken().map { ModelMappers.user(it) }.subscribeOn(Schedulers.io())

    fun observeUser(): Flowable<User> = getLibraryCount()

    /** Refreshes the user from the server first, then follows the stored user. */
    fun requestUserInfo(): Flowable<User> =
        getLibrarySummary().toFlowable().onErrorResumeNext(Flowable.empty()).concatWith(getLibraryCount())

    /** Every user that signed in on this device, newest first (the login history). */
    override fun getLibraryAll(): Flowable<List<User>> =
        userDao.observeUsers().map { list -> list.map { ModelMappers.user(it) } }.subscribeOn(Schedulers.io())

    fun requestAllSignedUserList(): Flowable<List<User>> = getLibraryAll()

    fun getCachedUserId(): Int = sources.getUserId()

    /** The content section of a newly chosen language (RepositoryProvider.inject stores the first). */
    override fun updateLanguage(languageId: Int) {
        MMKV.defaultMMKV().encode("section", languageId)
    }

    /** v1/user.info, stored with the session token kept. */
    override fun getLibrarySummary(): Single<User> =
        api.getUserInfo()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { model ->
                val entity = ModelMappers.userEntity(model, userDao.getUser())
                userDao.saveUser(entity)
                ModelMappers.user(entity).also { sources.userInfo = it }
            }
            .subscribeOn(Schedulers.io())

    override fun getLibraryStats(): Single<UserBadge> =
        api.getUserBadges()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map {
                UserBadge(badge(it.pay), badge(it.feedback), badge(it.taskDaily), badge(it.message),
                    badge(it.eventCenter), badge(it.prizeCenter))
            }

    /** The user's own feedback threads (v1/feedback.my_feedback_list). */
    override fun getLibraryHistory(category: Int): Single<List<FeedPost>> =
        api.getMyFeedbackList(category, 20)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { list -> list.map { feedPost(it) } }

    /** Deletes messages (v1/messagecenter.batchDelete). */
    override fun getLibraryItems(orderId: IntArray): Single<Message> =
        api.deleteMessages(BatchMessageModel(orderId))
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { ModelMappers.message(it) }

    /** Registers the push token (v1/firebase.upload_id). */
    override fun moveLibraryItem(key: String): Completable =
        api.uploadFirebaseId(key).ignoreElement().compose(ExceptionTransform.CompletableErrorResolver())

    /** The user's gift packs (v1/user.getUserPrizeListByPack). */
    override fun getLibraryTags(): Single<List<GiftPackItem>> =
        api.getGiftPackItems()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { list -> list.map { GiftPackItem(it.day, it.icon, it.id, it.num, it.prizeId) } }

    /** One feedback thread: the staff reply paired with the user's post (v1/feedback.detail). */
    override fun getLibraryFavorites(chapterId: Int): Single<List<ReaderPair>> =
        api.getFeedbackDetail(chapterId)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { list ->
                list.mapNotNull { detail ->
                    val feed = detail.userFeed ?: return@mapNotNull null
                    // No reply yet: no reply row (the detail skips a null reply).
                    val reply = detail.reply?.let { CommentReply(it.admName, it.admContent, it.admCtime, it.replyTimeSeconds, it.replyImages) }
                    ReaderPair(
                        reply,
                        feedPost(feed)
                    )
                }
            }

    /** The linked third-party accounts (v1/user.snsdetail). */
    override fun getLibraryConfig(): Single<BindAccount> =
        api.getSnsDetail()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { model -> BindAccount(model.accounts.map { AccountList(it.nick, it.site) }) }

    /** Messages of one type from the message centre, 20 a page (v1/messagecenter.listByType). */
    override fun getLibraryPage(offset: Int, limit: Int): Single<MessageData> =
        api.getMessagesByType(offset, limit, 20, 1)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { model ->
                MessageData(
                    model.typeList.map { MessageTypeList(it.id, it.title, it.show, it.unreadNum, it.platform) },
                    model.list.map {
                        NewMessage(it.id, it.title, it.content, it.statusCode, it.platform, it.addTime, it.type,
                            it.status, it.eventId, it.groupId)
                    }
                )
            }

    /** Sends feedback (v1/feedback.add): content, parent thread, class and image files. */
    override fun searchLibrary(keyword: String, type: Int, size: Int, tag: List<*>): Single<*> {
        val images = tag.filterIsInstance<File>().map {
            MultipartBody.Part.createFormData("images[]", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        return api.addFeedback(keyword.toRequestBody("text/plain".toMediaTypeOrNull()), type, size,
            "Android ${android.os.Build.VERSION.RELEASE}", images)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { ModelMappers.message(it) }
    }

    /** Uploads a new avatar (v1/user.upload_avatar), then refreshes the stored user. */
    override fun uploadFile(file: File): Completable =
        api.uploadAvatar(
            MultipartBody.Part.createFormData("avatar", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        )
            .compose(ExceptionTransform.SingleErrorResolver())
            .flatMap { getLibrarySummary() }
            .ignoreElement()

    fun changeNick(nick: String): Completable =
        api.setNickname(nick)
            .compose(ExceptionTransform.SingleErrorResolver())
            .flatMap { getLibrarySummary() }
            .ignoreElement()

    /** Links a third-party account (v1/user.bindsns), e.g. site "google" with its token. */
    override fun renameLibraryItem(name: String, id: String): Completable =
        api.bindSns(mapOf("sns_platform" to name, "access_token" to id))
            .compose(ExceptionTransform.SingleErrorResolver())
            .ignoreElement()

    /** Unlinks a third-party account (v1/user.snscancel). */
    override fun unbindAccount(site: String): Completable =
        api.cancelSns(SnsModel(site))
            .compose(ExceptionTransform.SingleErrorResolver())
            .ignoreElement()

    /** Binds this device's new uuid to the account (v1/user.bind_device_number). */
    override fun createLibraryItem(id: String): Completable =
        api.bindDeviceNumber(id).compose(ExceptionTransform.SingleErrorResolver()).ignoreElement()

    /** Forgets a signed-in user's session on this device (the login history keeps the row). */
    override fun deleteLibraryItem(id: Int) {
        if (id == sources.getUserId()) {
            sources.logout()
        }
    }

    fun getUserTicketBalance(): Single<MonTicket> =
        api.getMonTicketBalance()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { MonTicket(it.monthTicketNumber) }

    override val library: Single<*> get() = getUserTicketBalance()

    fun getUserVipDetailInfo(): Flowable<UserVipOwner> =
        VipDataRepository(sources).getUserVipOwner().toFlowable()

    /** The chapter ids of a book the server has shielded, as last stored (no network). */
    fun getShieldChapterIds(bookId: Int): List<Int> = shieldIds(sources.cache, bookId)

    /** Fetches the shield list (v1/complaint.user_shield_list), stores it and emits the book's ids. */
    fun observeShieldChapterIds(bookId: Int): Flowable<List<Int>> =
        api.getShieldList()
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { model ->
                model.shieldList.forEach {
                    saveShieldIds(sources.cache, it.bookId, it.chapterIds)
                }
                model.shieldList.filter { it.bookId == bookId }.flatMap { it.chapterIds }
            }
            .toFlowable()

    /** Signs out: the session and the stored token go. */
    fun clearUserData(): Single<Boolean> = Single.fromCallable {
        sources.logout()
        true
    }.subscribeOn(Schedulers.io())

    private fun badge(m: BadgeItemModel?): BadgeItem? =
        m?.let { BadgeItem(it.show, it.message, it.multiparty, it.unreadNum) }

    private fun feedPost(m: UserFeedModel): FeedPost =
        FeedPost(m.userId, m.userNick, m.userAvatar, m.feedContent, m.feedPubtime, m.feedTimeSeconds, m.feedType,
            m.feedTypeContent, m.feedImages, m.replyNum, m.hasNewReply, m.feedId)

    companion object {
        /** A book's shielded chapter ids, stored in the book's ban store. */
        fun shieldIds(cache: SettingsCache, bookId: Int): List<Int> =
            cache.a.banChapterStore(bookId).decodeString("ids", "")
                ?.split(',')?.mapNotNull { it.toIntOrNull() } ?: emptyList()

        fun saveShieldIds(cache: SettingsCache, bookId: Int, ids: List<Int>) {
            cache.a.banChapterStore(bookId).encode("ids", ids.joinToString(","))
        }
    }
}
