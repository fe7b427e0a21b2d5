package com.elritix.data

import app.model.BatchSubscribeDetail
import app.model.CostBook
import app.model.CostDetail
import app.model.PremiumDetail
import app.model.PurchaseDetail
import com.bumptech.glide.e_2
import com.bumptech.glide.g_2
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.transform.SingleRefreshBalanceTransform
import io.reactivex.Single
import repository.ChapterRepository

class AccountDataRepository(private val coreStore: CoreStore) : ChapterRepository {

    override fun listPurchaseDetail(page: Int): Single<List<PurchaseDetail>> {
        // Errors are resolved before mapping, so map only sees successful lists.
        return coreStore.remoteProvider.api.listPurchaseDetail(page, 15)
            .compose(ExceptionTransform.singleErrorResolver())
            .map { list ->
                list.map {
                    PurchaseDetail(
                        it.orderFee, it.orderCoin, it.orderPremium, it.orderModify,
                        it.productName, it.channelName, it.currencyCode
                    )
                }
            }
    }

    override fun listCostBookDetail(bookId: Int, page: Int): Single<List<CostDetail>> {
        return coreStore.remoteProvider.api.listCostBookDetail(bookId, page, 16)
            .compose(ExceptionTransform.singleErrorResolver())
            .map { list ->
                list.map {
                    CostDetail(
                        it.costId, it.bookId, it.chapterId, it.coin, it.premium,
                        it.costTime, it.discountCoin, it.chapterTitle, it.batch == 1
                    )
                }
            }
    }

    override fun listCostBooks(bookId: Int): Single<List<CostBook>> {
        return coreStore.remoteProvider.api.listCostBooks(bookId, 16)
            .compose(ExceptionTransform.singleErrorResolver())
            .map { list ->
                list.map {
                    CostBook(
                        it.coin, it.premium, it.costNum, it.bookId, it.bookName,
                        it.bookAuthor, it.discount, it.bookCover?.let { cover -> g_2.Y(cover) },
                        it.batch, it.costTime, it.section
                    )
                }
            }
    }

    override fun listBatchSubscribeDetail(
        bookId: Int,
        volumeId: Int,
        page: Int
    ): Single<List<BatchSubscribeDetail>> {
        // Unlike the other list calls, no fixed count is passed here.
        return coreStore.remoteProvider.api.listBatchSubscribeDetail(bookId, volumeId, page)
            .compose(ExceptionTransform.singleErrorResolver())
            .map { list ->
                list.map {
                    BatchSubscribeDetail(it.bookId, it.chapterId, it.costTime, it.chapterTitle)
                }
            }
    }

    override fun listPremiumLog(page: Int): Single<List<PremiumDetail>> {
        return coreStore.remoteProvider.api.listPremiumLog(page, 15)
            .compose(ExceptionTransform.singleErrorResolver())
            .compose(SingleRefreshBalanceTransform(coreStore))
            .map { list -> list.map { e_2.B0(it) } }
    }
}
