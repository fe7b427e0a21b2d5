package com.elritix.data

import app.comment.model.Comment
import app.entity.BookmarkEntity
import app.entity.UserEntity
import app.model.Bookmark
import app.model.User
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.UserModel
import app.comment.model.CommentBook
import app.model.Chapter
import app.model.ImageInfo
import app.model.Message
import app.model.Pagination
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel

/**
 * The network-to-domain mappers that the repositories share (the shrunk build had merged them
 * into unrelated classes).
 */
object ModelMappers {
    /** A stored bookmark as the domain Bookmark. */
    @JvmStatic
    fun bookmark(e: BookmarkEntity): Bookmark = Bookmark(
        e.id, e.bookId, e.chapterId, e.chapterPosition, e.indexPosition, e.chapterTitle, e.markDesc, e.createTime, e.userId
    )

    @JvmStatic
    fun message(model: MessageModel): Message = Message(model.code, model.desc, model.message)

    /** Keeps the page's total and next markers; the items come mapped from the caller. */
    @JvmStatic
    fun <T, R> pagination(model: PaginationModel<T>, items: () -> List<R>): Pagination<R> =
        Pagination(items(), model.total, model.next, model.nextToken)

    @JvmStatic
    fun comment(model: CommentModel): Comment = Comment(
        model.commentId,
        model.type,
        model.target,
        model.top,
        model.good,
        model.parentId,
        model.userId,
        model.commentTitle,
        model.commentContent,
        model.commentTimeSeconds,
        model.commentTime,
        model.sender,
        model.voteNum,
        model.isVote,
        model.userNick,
        model.userAvatar,
        model.isVip,
        model.isAuthor,
        // A comment's chapter carries no vip flag or price.
        model.chapter?.let { Chapter(it.id, it.bookId, it.title, 0, price = 0) },
        model.replay?.map { comment(it) },
        model.discountVip,
        model.commentBook?.let {
            CommentBook(it.bookId, it.bookName, it.bookStatus, it.className, it.bookWords, it.cover?.let { c -> ImageInfo(c.vert) })
        },
        model.userVipLevel,
        model.userVipType
    )

    /** The server's user over the stored one, keeping the session token and login data. */
    @JvmStatic
    fun userEntity(m: UserModel, old: UserEntity?): UserEntity = UserEntity(
        m.userId, m.nick, m.avatar, m.mobile, m.email, m.emailVerify, m.regTime, m.vipLevel, m.vipTime,
        m.vipExpiry, m.coin, m.premium, m.dedicatedPremium, m.checkIn, if (m.vipState) 1 else 0,
        old?.kind ?: 0, old?.takeIf { it.userId == m.userId }?.token, old?.lastLoginTime,
        m.followAuthorNumber, m.userIdentity
    )

    /** The user a login answered with, holding the session token and how they logged in. */
    @JvmStatic
    fun loginEntity(m: AuthModel, kind: Int): UserEntity = userEntity(m.user, null).also {
        it.token = m.token
        it.kind = kind
        it.lastLoginTime = System.currentTimeMillis() / 1000
    }

    @JvmStatic
    fun user(e: UserEntity): User = User(
        e.userId, e.nickname, e.avatar, e.mobile, e.email, e.emailVerify == 1, e.regTime, e.vipLevel,
        e.vipTime, e.vipExpireTime, e.coins, e.diamonds, e.gold, e.isSigned, e.vipState == 1, e.kind,
        e.followAuthorNumber, e.userIdentity
    )
}
