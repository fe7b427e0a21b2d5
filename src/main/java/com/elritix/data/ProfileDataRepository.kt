/*
 * Wraps remote API calls for share info, following an author and setting the user's language. Each
 * returns a Single whose errors pass through ExceptionTransform.SingleErrorResolver.
 */
package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.SingleErrorResolver
import app.model.Message
import app.model.ShareInfo2
import repository.ShelfRepository
import io.reactivex.Single

class ProfileDataRepository(val component: CoreStore) : ShelfRepository {

    /**
     * The page arguments go straight to getShareInfo, and only content, img, link and title from
     * the reply are copied into ShareInfo2.
     */
    override fun getShelfItems(pageNum: Int, pageSize: Int): Single<ShareInfo2> {
        return component.remoteProvider.api.getShareInfo(pageNum, pageSize)
            .map { ShareInfo2(it.content, it.img, it.link, it.title) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    /**
     * status is passed to the API unchanged, and the reply becomes a Message through
     * ModelMappers.message.
     */
    fun followAuthor(authorId: Int, status: Int): Single<Message> {
        return component.remoteProvider.api.followAuthor(authorId, status)
            .map { ModelMappers.message(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }

    fun setUserLang(lang: String): Single<Message> {
        return component.remoteProvider.api.setUserLang(lang)
            .map { ModelMappers.message(it) }
            .compose(ExceptionTransform.SingleErrorResolver())
    }
}
