package com.elritix.data

import com.bumptech.glide.g_2
import com.elritix.common.transform.SingleErrorResolver
import model.Message
import app.model.ShareInfo2
import repository.ShelfRepository
import rx.Single

/**
 * Maps remote responses to domain models, with each call's errors passing through
 * SingleErrorResolver.
 */
class ProfileDataRepository(val component: DataSources) : ShelfRepository {

    override fun getShelfItems(pageNum: Int, pageSize: Int): Single<ShareInfo2> {
        return component.remoteProvider.api.getShelfItems(pageNum, pageSize)
            .map { ShareInfo2(it.content, it.img, it.link, it.title) }
            .compose(SingleErrorResolver)
    }

    fun followAuthor(authorId: Int, status: Int): Single<Message> {
        return component.remoteProvider.api.followAuthor(authorId, status)
            .map { g_2.Z(it) }
            .compose(SingleErrorResolver)
    }

    fun setUserLang(lang: String): Single<Message> {
        return component.remoteProvider.api.setUserLang(lang)
            .map { g_2.Z(it) }
            .compose(SingleErrorResolver)
    }
}
