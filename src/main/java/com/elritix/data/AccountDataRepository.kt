/*
 * Implements ChapterRepository by calling the remote API held in coreStore and copying each
 * network model into an app.model type. Every method sends the Single through
 * ExceptionTransform.SingleErrorResolver before mapping, and getChapterRanking also applies
 * SingleRefreshBalanceTransform. Each list call passes a fixed extra argument, 15 or 16, except
 * getBooksInVolume.
 */
package com.elritix.data

import app.model.BatchSubscribeDetail
import app.model.CostBook
import app.model.CostDetail
import app.model.PremiumDetail
import app.model.PurchaseDetail
import app.model.ImageInfo
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.transform.SingleRefreshBalanceTransform
import io.reactivex.Single
import repository.ChapterRepository

class AccountDataRepository(private val coreStore: CoreStore) : ChapterRepository {

    /**
     * Fetches purchase details for the page and copies seven fields into each PurchaseDetail,
     * keeping list order.
     */
    override fun getChapters(page: Int): Single<List<PurchaseDetail>> {
        return coreStore.remoteProvider.api.getPurchaseDetails(page, 15)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { list ->
                list.map {
                    PurchaseDetail(
                        it.orderFee, it.orderCoin, it.orderPremium, it.orderModify,
                        it.productName, it.channelName, it.currencyCode
                    )
                }
            }
    }

    override fun getChapterPage(bookId: Int, page: Int): Single<List<CostDetail>> {
        return coreStore.remoteProvider.api.getCostDetails(bookId, page, 16)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { list ->
                list.map {
                    // batch arrives as a number; only 1 becomes true, so 0 or any other value maps
                    // to false.
                    CostDetail(
                        it.id, it.bookId, it.chapterId, it.coin, it.premium,
                        it.costTime, it.discountCoin, it.chapterTitle, it.batch == 1
                    )
                }
            }
    }

    override fun getVolumes(bookId: Int): Single<List<CostBook>> {
        return coreStore.remoteProvider.api.getCostBooks(bookId, 16)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { list ->
                list.map {
                    // bookCover may be null; its vert value is wrapped in ImageInfo only when
                    // present, otherwise the cover stays null.
                    CostBook(
                        it.coin, it.premium, it.costNum, it.bookId, it.bookName,
                        it.bookAuthor, it.discount, it.bookCover?.let { cover -> ImageInfo(cover.vert) },
                        it.batch, it.costTime, it.section
                    )
                }
            }
    }

    override fun getBooksInVolume(
        bookId: Int,
        volumeId: Int,
        page: Int
    ): Single<List<BatchSubscribeDetail>> {
        // Only the page is passed here, with no fixed size argument, unlike the other list calls.
        return coreStore.remoteProvider.api.getBatchSubscribeDetails(bookId, volumeId, page)
            .compose(ExceptionTransform.SingleErrorResolver())
            .map { list ->
                list.map {
                    BatchSubscribeDetail(it.bookId, it.chapterId, it.time, it.chapterTitle)
                }
            }
    }

    override fun getChapterRanking(page: Int): Single<List<PremiumDetail>> {
        // SingleRefreshBalanceTransform is composed after error resolution and before mapping, so
        // it receives the raw premium models.
        return coreStore.remoteProvider.api.getPremiumList(page, 15)
            .compose(ExceptionTransform.SingleErrorResolver())
            .compose(SingleRefreshBalanceTransform(coreStore))
            .map { list -> list.map { PremiumDetail(it.id, it.coin, it.remain, it.createTime, it.endTime, it.type, it.status, it.desc, it.buttonText, it.action, it.bookName) } }
    }
}
