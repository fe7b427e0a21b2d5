/*
 * Wraps the API service built once from the client with calls that shape requests and responses.
 * updateToken stores the bearer value on the client's header interceptor rather than on the
 * service. Boolean arguments become 1 or 0 flags, and payment calls assemble string maps with
 * optional keys. Responses are unwrapped from their data field, decrypted, or rebuilt as payment
 * results.
 */
package com.elritix.data.network

import com.elritix.common.network.ApiClient
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.DedicatedDataModel
import com.elritix.data.network.model.LastPageBookInfoModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.request.BookBatchModel
import crypto.ChapterContentEncrypt
import io.reactivex.Single

class RemoteProvider(private val client: ApiClient) {
    val api: ApiService = client.create(ApiService::class.java)

    fun updateToken(token: String) {
        // Only the header value changes; api itself is not rebuilt.
        client.headerInterceptor.authorization = "Bearer $token"
    }

    fun getBalance(): Single<BalanceModel> =
        api.getUserBalance()

    /**
     * Flags are sent as integers, so forceUpdate=true with preload=false is sent as 1 and 0.
     */
    fun getChapterNew(
        bookId: Int,
        chapterId: Int,
        forceUpdate: Boolean,
        preload: Boolean
    ): Single<ChapterDetailNewModel> =
        api.getChapterDetail(
            bookId,
            chapterId,
            if (forceUpdate) 1 else 0,
            if (preload) 1 else 0
        )
            .map {
                // The chapter content arrives encrypted and is decoded with the book and chapter ids.
                val temp = it.chapter
                // Only the nested chapter's content is replaced; the outer model and the other
                // chapter fields are copied unchanged.
                it.copy(chapter = temp.copy(content = ChapterContentEncrypt.decrypt(bookId, temp.id, temp.content).toString(Charsets.UTF_8)))
            }

    fun getUserVipOwner(): Single<UserVipOwnerModel> =
        api.getVipDetail()

    /**
     * Unwraps the response envelope and returns only its data field.
     */
    fun getLasePageBookInfo(id: Int): Single<LastPageBookInfoModel> =
        api.getLastPageBookInfo(id).map { it.data }

    fun getProductList(channel: String, source: String): Single<List<PurchaseProductModel>> {
        // alipay and weixin are priced in CNY; any other channel, including an unknown one, falls
        // back to USD.
        val currency = if (channel == "alipay" || channel == "weixin") "CNY" else "USD"
        val params = mapOf("channel_code" to channel, "currency" to currency, "source" to source)

        return api.getChargeList(params).map { it.data }
    }

    fun completeGooglePlayOrder(
        packageName: String,
        productId: String,
        purchaseToken: String,
        developerPayload: String?,
        source: Int,
        sceneContext: String?
    ): Single<PaymentResultModel> {

        // developerPayload is sent as order_id, and as an empty string when null; source is sent
        // as its decimal string.
        val map = mutableMapOf(
            "package_name" to packageName,
            "product_id" to productId,
            "purchase_token" to purchaseToken,
            "order_id" to (developerPayload ?: ""),
            "section" to source.toString()
        )
        // book_id is added only when a scene context exists, so the key is left out rather than
        // sent empty.
        if (sceneContext != null) {
            map["book_id"] = sceneContext
        }
        // Purchase token and product id come from this call's arguments, not from the response, so
        // the caller can match the result to its purchase.
        return api.submitGoogleRecharge(map).map {
            PaymentResultModel(it.code, it.desc, it.data, purchaseToken, productId)
        }
    }

    fun completeHuaWeiOrder(
        packageName: String,
        productId: String,
        purchaseToken: String,
        developerPayload: String?,
        source: Int,
        sceneContext: String?,
        channelCode: String?
    ): Single<PaymentResultModel> {

        // Uses the same base fields as the Google Play order; channel_code and book_id are each
        // added only when non-null.
        val map = mutableMapOf(
            "package_name" to packageName,
            "product_id" to productId,
            "purchase_token" to purchaseToken,
            "order_id" to (developerPayload ?: ""),
            "section" to source.toString()
        )
        if (channelCode != null) {
            map["channel_code"] = channelCode
        }
        if (sceneContext != null) {
            map["book_id"] = sceneContext
        }

        return api.submitHuaweiRecharge(map).map {
            PaymentResultModel(it.code, it.desc, it.data, purchaseToken, productId)
        }
    }

    fun getDedicatedCouponInfo(type: Int): Single<DedicatedDataModel> = api.getLastPagePremiumActivity(type).map { it.data }

    /**
     * Calls saveBookshelf with a fixed 1 as its second argument and passes the position, section
     * id, version and folder name through unchanged.
     */
    fun getBookFolder(
        bookId: Int,
        pos: Int,
        sectionId: Float,
        version: Float,
        folderName: String
    ) = api.saveBookshelf(
        bookId,
        1,
        pos,
        sectionId,
        version,
        folderName
    )

    /**
     * The whole id array goes in one request body, with the second flag fixed to true.
     */
    fun getBookBatch(downBooks: IntArray): Single<List<BookModel>> =
        api.getBooksBatch(BookBatchModel(downBooks, true))
}
