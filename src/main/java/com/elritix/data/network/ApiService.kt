/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one request (verb,
 * path, query string, form fields, multipart parts or body) to an RxJava Single or Completable. No
 * method holds state: a Retrofit instance builds the implementation, and each returned Single
 * stays cold until subscribed, sending a fresh request on every subscription. Responses pass
 * through that instance's converter unless a method asks for a raw ResponseBody. Paths that start
 * with a slash resolve from the host root, while the rest resolve against the base URL's own path.
 */
package com.elritix.data.network

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.ActAllListModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActQuickMapModel
import com.elritix.data.network.model.AdsConfigModel
import com.elritix.data.network.model.AppVersionNewModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.AuthUuidModel
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.BaseDataModel
import com.elritix.data.network.model.BatchSubscribeDetailModel
import com.elritix.data.network.model.BatchSubscribeInfoModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BindAccountModel
import com.elritix.data.network.model.BindDeviceModel
import com.elritix.data.network.model.BookFreeInfoModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ChapterDownloadListModel
import com.elritix.data.network.model.CheckNewBookModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.CostBookModel
import com.elritix.data.network.model.CostDetailModel
import com.elritix.data.network.model.DailyRewardsModel
import com.elritix.data.network.model.DedicatedCouponInfoModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.EndPageBookModel
import com.elritix.data.network.model.FanRanksListModel
import com.elritix.data.network.model.FeedDetailModel
import com.elritix.data.network.model.GiftPackItemModel
import com.elritix.data.network.model.LastPageBookInfoModel
import com.elritix.data.network.model.MessageDataModel
import com.elritix.data.network.model.MonTicketModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.NewGenreListModel
import com.elritix.data.network.model.PaymentChannelsPayListModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.data.network.model.PopupActListModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseDetailModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.PurchaseWithBannerModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.ReadLogItemModel
import com.elritix.data.network.model.ReadLogModel
import com.elritix.data.network.model.ReadingReportModel
import com.elritix.data.network.model.RechargeSuccessModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RetainPaymentModel
import com.elritix.data.network.model.RewardTopThreeModel
import com.elritix.data.network.model.ScoreModel
import com.elritix.data.network.model.ShareInfoModel
import com.elritix.data.network.model.ShieldListModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.TortBookInfoModel
import com.elritix.data.network.model.UpdateBookListModel
import com.elritix.data.network.model.UploadAvatarModel
import com.elritix.data.network.model.UserBadgeModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VipDailyRewardsModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.BookBatchModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.SnsModel
import com.elritix.data.network.request.WelfareReceiveModel

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Arguments become request parts through Retrofit's usual rules. Nullable query, field and part
 * parameters are dropped from the request when null. Other scalar values are sent by their string
 * form. Query and field values are percent-encoded unless a parameter says encoded = true.
 */
interface ApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is left out of this request, unlike relative paths such as the next one.
     */
    @GET("/v1/system.warn")
    fun getSystemWarning(): Single<ActOperationModel>

    @GET("v1/sign.continued_list")
    fun getWelfareSignList(): Single<WelfareSignModel>

    /**
     * The reply is decoded as a list, so the converter expects a collection at the top of the body
     * rather than an object.
     */
    @GET("v1/user.getUserPrizeListByPack")
    fun getGiftPackItems(): Single<List<GiftPackItemModel>>

    @GET("v1/welfare.daily_new")
    fun getDailyBenefits(): Single<BenefitsModel>

    /**
     * The request model is serialized whole by the configured converter into the POST body. The
     * Single fails if the call or the decoding of the reply fails.
     */
    @POST("v1/welfare.receive")
    fun receiveWelfare(@Body welfareReceiveModel: WelfareReceiveModel):
            Single<MessageModel>

    @GET("v1/user.info")
    fun getUserInfo(): Single<UserModel>

    /**
     * Resolved from the host root because of the leading slash, like getSystemWarning.
     */
    @GET("/v1/user.snsdetail")
    fun getSnsDetail(): Single<BindAccountModel>

    @GET("v1/myvip.detail")
    fun getVipDetail(): Single<UserVipOwnerModel>

    @GET("v1/user.surplus")
    fun getUserBalance(): Single<BalanceModel>

    /**
     * section is marked encoded, so Retrofit appends it verbatim. The caller must percent-encode
     * it first, or characters such as & or spaces would split or corrupt the query. The reply is a
     * raw ResponseBody that the caller parses and must read or close so the connection is
     * released.
     */
    @GET("v1/bookshelf.pull")
    fun pullBookshelf(
        @Query("mode") mode: Int,
        @Query("section", encoded = true) section: String
    ): Single<ResponseBody>

    /**
     * Every argument is a query parameter in string form, so the Float values go out in Kotlin's
     * decimal form; for example, order = 2.0f is sent as order=2.0. Although it stores data, this
     * is a GET, so all values travel in the URL.
     */
    @GET("v1/bookshelf.save")
    fun saveBookshelf(
        @Query("tid") tid: Int,
        @Query("status") status: Int,
        @Query("top") top: Int,
        @Query("order") order: Float,
        @Query("order_file") order_file: Float,
        @Query("parent_tid") parent_tid: String
    ): Single<MessageModel>

    /**
     * Same endpoint as syncBookshelfWithResponse, but the reply is decoded into an untyped Any.
     * Callers can learn success or failure here, but they need casts to inspect content.
     */
    @POST("v1/bookshelf.sync")
    fun syncBookshelf(@Body bookEventCache: RequestBody): Single<Any>

    /**
     * Same request as syncBookshelf, except the unparsed body is handed back, and the caller must
     * read or close it.
     */
    @POST("v1/bookshelf.sync")
    fun syncBookshelfWithResponse(@Body bookEventCache: RequestBody): Single<ResponseBody>

    @GET("v1/readlog.get")
    fun getReadLog(@Query("book_id") bookId: Int): Single<ReadLogModel>

    @POST("v1/readlog.batchsave")
    fun saveReadLogs(@Body historyCloudSave: HistoryCloudSave): Single<MessageModel>

    @POST("v1/readlog.delete")
    fun deleteReadLogs(@Body historyCloudDelete: HistoryCloudDelete): Single<MessageModel>

    /**
     * Paging here uses a String next_offset plus limit rather than an Int offset. As in
     * pullBookshelf, section is sent verbatim and must already be percent-encoded.
     */
    @GET("v1/readlog.pull")
    fun pullReadLogs(
        @Query("next_offset") next_offset: String,
        @Query("limit") limit: Int,
        @Query("section", encoded = true) section: String
    ): Single<PaginationModel<ReadLogItemModel>>

    /**
     * Form-encoded POST, so during goes into the body as during=<value> rather than into the URL.
     */
    @FormUrlEncoded
    @POST("v1/report.reading")
    fun reportReading(@Field("during") during: Int): Single<ReadingReportModel>

    @GET("v1/index.channelList")
    fun getChannelList(@Query("section") section: Int): Single<DiscoverChannelListModel>

    /**
     * limit is nullable; when it is null, Retrofit omits the parameter, so getHotBooks(7, null)
     * requests v1/book.hot_list?book_id=7.
     */
    @GET("v1/book.hot_list")
    fun getHotBooks(
        @Query("book_id") book_id: Int,
        @Query("limit") limit: Int?
    ): Single<RecommendModel>

    /**
     * Host-root path because of the leading slash.
     */
    @GET("/v1/reward.ranking")
    fun getFanRanks(
        @Query("book_id") id: Int,
        @Query("limit") limit: Int
    ): Single<FanRanksListModel>

    /**
     * Offset paging with an explicit limit. is_html travels as an Int query value, and the path
     * resolves from the host root.
     */
    @GET("/v1/reward.history")
    fun getBookRewards(
        @Query("book_id") id: Int,
        @Query("is_html") is_html: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<List<BookRewardModel>>

    /**
     * Host-root path; the book id is sent under the query name book_id even though the parameter
     * is called id.
     */
    @GET("/v1/reward.reward_rank")
    fun getRewardRank(
        @Query("book_id") id: Int
    ): Single<RewardTopThreeModel>

    @GET("v1/recommend.tag_group_list")
    fun getTagGroupList(
        @Query("section") section: Int
    ): Single<NewGenreListModel>

    @GET("v1/index.quickentry")
    fun getQuickEntries(): Single<ActQuickMapModel>

    @GET("v1/bookRank.list")
    fun getRankingTabs(@Query("section") section: Int): Single<RankingTabListModel>

    /**
     * rank_type_id is dropped from the query when null, while rank_id is always sent. This list
     * pages by page number, unlike the offset-based lists around it.
     */
    @GET("v1/bookRank.book_list")
    fun getRankingBooks(
        @Query("rank_type_id") rank_type_id: Int?,
        @Query("rank_id") rank_id: String,
        @Query("section") section: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Single<RankingBookListModel>

    /**
     * Offset paging; channel_id is a non-null String, so it is always sent, even when empty.
     */
    @GET("v1/index.guessyoulike")
    fun getGuessYouLike(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("channel_id") channel_id: String
    ): Single<List<BookModel>>

    /**
     * Same four query values and paging scheme as getGuessYouLike, decoded into a different model.
     */
    @GET("v1/index.updateBookList")
    fun getUpdatedBookList(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("channel_id") channel_id: String
    ): Single<UpdateBookListModel>

    @GET("v1/book.show")
    fun getBookDetail(@Query("book_id") book_id: Int): Single<BookModel>

    @GET("v1/book.free_info")
    fun getBookFreeInfo(@Query("book_id") book_id: Int): Single<BookFreeInfoModel>

    @GET("v1/book.user_score")
    fun getUserScore(@Query("book_id") book_id: Int): Single<ScoreModel>

    /**
     * The Kotlin parameter page is sent as app_page, and num is omitted when null.
     */
    @GET("v1/recommend.get")
    fun getRecommendations(
        @Query("app_page") page: String,
        @Query("section") section: Int,
        @Query("num") num: Int?
    ): Single<RecommendModel>

    @GET("v1/recommend.index2")
    fun getRecommendIndex(
        @Query("section") section: Int,
        @Query("new_user") newUser: Int
    ): Single<List<StoreRecommendModel>>

    /**
     * The argument named page is sent under the query name tj_id, not app_page as in
     * getRecommendations.
     */
    @GET("v1/recommend.get_more")
    fun getMoreStoreRecommendations(
        @Query("tj_id") page: String,
        @Query("section") section: Int
    ): Single<StoreRecommendModel>

    /**
     * Host-root path; paging continues from next_id with a limit instead of an offset.
     */
    @GET("/v1/recommend.discoun_book")
    fun getDiscountBooks(
        @Query("id") id: Int,
        @Query("limit") limit: Int,
        @Query("next_id") next_id: Int
    ): Single<StoreRecommendModel>

    /**
     * The id list travels in the POST body through the converter, so its size is not bounded by
     * URL length.
     */
    @POST("v1/book.batch")
    fun getBooksBatch(@Body bookBatch: BookBatchModel): Single<List<BookModel>>

    /**
     * Both limit and chapter_limit are omitted when null, leaving only app_page, book_id and
     * offset in the query.
     */
    @GET("v1/recommend.get_with_content")
    fun getRecommendWithContent(
        @Query("app_page") page: String,
        @Query("book_id") book_id: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int?,
        @Query("chapter_limit") chapter_limit: Int?
    ): Single<EndPageBookModel>

    /**
     * The payload is wrapped in BaseDataModel, so callers unwrap it, unlike most endpoints here.
     */
    @GET("v1/book.getBookInfoByBookLastPage")
    fun getLastPageBookInfo(@Query("book_id") book_id: Int): Single<BaseDataModel<LastPageBookInfoModel>>

    /**
     * Host-root path because of the leading slash.
     */
    @GET("/v1/item_recommend.index")
    fun getItemRecommendations(
        @Query("id") id: Int,
        @Query("section") section: Int
    ): Single<SubRecommendModel>

    /**
     * The Boolean? goes out as spread_shield=true or spread_shield=false, or is left out when
     * null.
     */
    @GET("v1/chapter.ordered")
    fun getOrderedChapters(
        @Query("book_id") book_id: Int,
        @Query("spread_shield") spread_shield: Boolean?
    ): Single<BookSubscriptionModel>

    /**
     * book_id fills the {book_id} path segment. For example, book_id 42 with sort 1 requests
     * v1/book/42/simple_chapters?sort=1.
     */
    @GET("v1/book/{book_id}/simple_chapters")
    fun getSimpleChapters(
        @Path("book_id") book_id: Int,
        @Query("sort") sort: Int,
        @Query("spread_shield") spreadShield: Boolean?
    ): Single<SimpleBookCatalogModel>

    /**
     * A null begin_chapter_id is left out of the form. book_id is a non-null Int, so the
     * form-encoded body always has at least one field, which Retrofit requires.
     */
    @FormUrlEncoded
    @POST("v1/chapter.download_batch_list")
    fun getChapterDownloadList(
        @Field("book_id") book_id: Int,
        @Field("begin_chapter_id") begin_chapter_id: Int?
    ): Single<ChapterDownloadListModel>

    /**
     * Both path placeholders are filled by position name; for example, (42, 7, 1, 0) requests
     * v1/chapter2/42/7?auto_subscribe=1&is_preview_content=0.
     */
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterDetail(
        @Path("book_id") book_id: Int,
        @Path("chapter_id") chapter_id: Int,
        @Query("auto_subscribe") auto_subscribe: Int,
        @Query("is_preview_content") is_preview_content: Int
    ): Single<ChapterDetailNewModel>

    /**
     * batch and begin_chapter_id are dropped from the form when null, so the smallest body carries
     * only book_id and chapter_num.
     */
    @FormUrlEncoded
    @POST("v1/chapter.batch3")
    fun batchSubscribeChapters(
        @Field("book_id") book_id: Int,
        @Field("chapter_num") chapter_num: Int,
        @Field("batch") batch: Int?,
        @Field("begin_chapter_id") begin_chapter_id: Int?
    ): Single<Any>

    /**
     * Takes the same ChapterBatchModel body type as getBatchSubscribeTips, serialized whole by the
     * converter.
     */
    @POST("v1/chapter.batch2")
    fun batchSubscribeChapters2(@Body chapterBatch: ChapterBatchModel): Single<Any>

    /**
     * Offset-only paging; no limit is sent, so page size is decided by the endpoint.
     */
    @GET("v1/user.batch_detail")
    fun getBatchSubscribeDetails(
        @Query("book_id") book_id: Int,
        @Query("parent_id") parent_id: Int,
        @Query("offset") offset: Int
    ): Single<List<BatchSubscribeDetailModel>>

    /**
     * Offset paging with an explicit limit.
     */
    @GET("v1/user.cost_list")
    fun getCostBooks(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<CostBookModel>>

    /**
     * Offset paging within one book's cost records.
     */
    @GET("v1/user.cost_detail")
    fun getCostDetails(
        @Query("book_id") book_id: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<CostDetailModel>>

    @FormUrlEncoded
    @POST("v1/user.setUserLang")
    fun setUserLang(@Field("lang") lang: String): Single<MessageModel>

    /**
     * Although it changes follow state, this is a GET, so status and author_user_id travel in the
     * URL.
     */
    @GET("v1/user.follow_author")
    fun followAuthor(
        @Query("author_user_id") id: Int,
        @Query("status") status: Int
    ): Single<MessageModel>

    @POST("v1/chapter.batch_tips")
    fun getBatchSubscribeTips(@Body chapterBatchRequest: ChapterBatchModel): Single<BatchSubscribeInfoModel>

    /**
     * Each map entry becomes one query parameter, percent-encoded by default. Retrofit rejects
     * null keys or values, which the non-null map type already rules out.
     */
    @GET("v1/charge.list")
    fun getChargeList(@QueryMap param: Map<String, String>): Single<PurchaseWithBannerModel>

    /**
     * Offset paging with an explicit limit.
     */
    @GET("v1/user.premium")
    fun getPremiumList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<PremiumModel>>

    /**
     * Offset paging with an explicit limit.
     */
    @GET("v1/user.charge")
    fun getPurchaseDetails(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<PurchaseDetailModel>>

    @GET("v1/charge.toStayPopup") // 充值挽留弹窗接口
    fun getStayPopup(): Single<RetainPaymentModel>

    /**
     * Query values come from the map as in getChargeList, so the caller chooses which parameters
     * are sent.
     */
    @GET("v1/charge.info_by_product_id")
    fun getProductInfo(@QueryMap param: Map<String, String>): Single<PurchaseProductModel>

    /**
     * Paging continues from a String next_id with a limit, rather than from a numeric offset.
     */
    @GET("v1/charge.task_list")
    fun getTaskList(
        @Query("next_id") next_id: String,
        @Query("limit") limit: Int
    ): Single<ActAllListModel>

    /**
     * Map-driven query like getChargeList.
     */
    @GET("v1/charge.channel_pay_list")
    fun getChannelPayList(@QueryMap param: Map<String, String>): Single<PaymentChannelsPayListModel>

    /**
     * Nine form fields, two of them nullable: when opc_id and to_stay_recharge_id are both null,
     * the body holds only the other seven.
     */
    @FormUrlEncoded
    @POST("v1/order.create")
    fun createOrder(
        @Field("product_id") product_id: String,
        @Field("channel_code") channel_code: String,
        @Field("order_type") order_type: Int,
        @Field("book_id") book_id: String,
        @Field("section") section: Int,
        @Field("payment_type") payment_type: String,
        @Field("country_code") country_code: String,
        @Field("opc_id") opc_id: Int?,
        @Field("to_stay_recharge_id") to_stay_recharge_id: Int?
    ): Single<PaymentOrderModel>

    /**
     * Three Int scores sent as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("v1/score.post")
    fun postScore(
        @Field("score_target") score_target: Int,
        @Field("translation_quality") translation_quality: Int,
        @Field("story_development") story_development: Int
    ): Single<MessageModel>

    /**
     * Sign-in parameters come entirely from the map and go into the URL of a GET.
     */
    @GET("v1/user.sns")
    fun signInWithSns(@QueryMap bindSnsRequest: Map<String, String>): Single<AuthModel>

    /**
     * Host-root path; the reply is decoded into an untyped Any.
     */
    @POST("/v1/user.snscancel")
    fun cancelSns(@Body snsModel: SnsModel): Single<Any>

    /**
     * The uuid model is serialized whole into the POST body and answered with an auth model.
     */
    @POST("v1/user.auto_register")
    fun autoRegister(@Body authUuid: AuthUuidModel): Single<AuthModel>

    /**
     * Email and code travel in the form body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("v1/user.emailCodeLogin")
    fun loginWithEmailCode(@Field("email") email: String, @Field("email_code") email_code: String): Single<AuthModel>

    /**
     * send_type is a free String that the server interprets, passed through unchanged.
     */
    @FormUrlEncoded
    @POST("v1/user.send_email")
    fun sendEmailCode(@Field("email") email: String, @Field("send_type") send_type: String): Single<MessageModel>

    @FormUrlEncoded
    @POST("v1/user.check_emailcode")
    fun checkEmailCode(
        @Field("email") email: String,
        @Field("send_type") send_type: String,
        @Field("email_code") email_code: String
    ): Single<MessageModel>

    /**
     * The password is sent as a form field in the POST body, which is percent-encoded but not
     * otherwise transformed.
     */
    @FormUrlEncoded
    @POST("v1/user.email_set_pass")
    fun setEmailPassword(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("email_code") email_code: String,
        @Field("send_type") send_type: String
    ): Single<AuthModel>

    /**
     * Same endpoint as setEmailWithCode, but without the send_type field.
     */
    @FormUrlEncoded
    @POST("v1/user.set_email")
    fun setEmail(
        @Field("user_email") user_email: String,
        @Field("email_code") email_code: String
    ): Single<MessageModel>

    /**
     * Identical to setEmail plus a send_type form field.
     */
    @FormUrlEncoded
    @POST("v1/user.set_email")
    fun setEmailWithCode(
        @Field("user_email") user_email: String,
        @Field("email_code") email_code: String,
        @Field("send_type") send_type: String
    ): Single<MessageModel>

    /**
     * The push id is sent as a query value on a GET, and the reply is decoded into an untyped Any.
     */
    @GET("v1/firebase.upload_id")
    fun uploadFirebaseId(@Query("push_id") push_id: String): Single<Any>

    @GET("v1/version.update_tips")
    fun getAppVersionUpdateTips(): Single<AppVersionNewModel>

    @GET("v1/share.info")
    fun getShareInfo(
        @Query("share_type") share_type: Int,
        @Query("target_id") target_id: Int
    ): Single<ShareInfoModel>

    @GET("v1/ads.config")
    fun getAdsConfig(): Single<AdsConfigModel>

    /**
     * pop_position selects which popups are returned, as an Int query value.
     */
    @GET("v1/popup.adsense")
    fun getAdsensePopups(@Query("pop_position") pop_position: Int): Single<ActOperationListModel>

    @GET("v1/popup.list")
    fun getPopupList(): Single<PopupActListModel>

    /**
     * Offset paging with an explicit limit.
     */
    @GET("v1/feedback.my_feedback_list")
    fun getMyFeedbackList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<UserFeedModel>>

    /**
     * The id goes out under the query name feed_id, and the reply is a list.
     */
    @GET("v1/feedback.detail")
    fun getFeedbackDetail(@Query("feed_id") id: Int): Single<List<FeedDetailModel>>

    /**
     * feed_content is a RequestBody and is sent as given. parent_id, feed_class and system are
     * turned into parts by the configured converter. Each item in images becomes its own part
     * carrying its own name, so an empty list adds no image parts.
     */
    @Multipart
    @POST("v1/feedback.add")
    fun addFeedback(
        @Part("feed_content") feed_content: RequestBody,
        @Part("parent_id") parent_id: Int,
        @Part("feed_class") feed_class: Int,
        @Part("system") system: String,
        @Part images: List<MultipartBody.Part>
    ): Single<MessageModel>

    /**
     * The whole map is serialized by the converter as the POST body, not as form fields.
     */
    @POST("v1/feedback.add_chapter_error")
    fun addChapterErrorFeedback(@Body params: Map<String, String?>): Single<MessageModel>

    @GET("v1/notification.usercenter")
    fun getUserBadges(): Single<UserBadgeModel>

    @FormUrlEncoded
    @POST("v1/task.finish")
    fun finishTask(@Field("id") id: Int): Single<MessageModel>

    /**
     * The ads flag is an Int query value alongside section.
     */
    @GET("v1/sign.continued2")
    fun getDialogRecommend(
        @Query("section") section: Int,
        @Query("ads") ads: Int
    ): Single<DialogRecommendModel>

    @GET("v1/vip.pick_daily_premium")
    fun pickDailyPremium(): Single<DailyRewardsModel>

    /**
     * Same pick action as pickDailyPremium on a separate path, decoded into a different model.
     */
    @GET("v1/vip.pick_daily_premium2")
    fun pickDailyPremium2(): Single<VipDailyRewardsModel>

    /**
     * Although it claims a prize, this is a GET with event_id and prize_id in the URL.
     */
    @GET("v1/event.getBookLastPageGetPremiumPrize")
    fun getLastPagePremiumPrize(
        @Query("event_id") event_id: Int,
        @Query("prize_id") prize_id: Int
    ): Single<MessageModel>

    @GET("v1/event.bookLastPageGetPremiumActivity")
    fun getLastPagePremiumActivity(@Query("book_id") id: Int): Single<DedicatedCouponInfoModel>

    /**
     * Retrofit does not care about annotation order here. The hyphenated field name
     * new-device-uuid is sent as written, since hyphens need no percent-encoding.
     */
    @POST("/v1/user.bind_device_number")
    @FormUrlEncoded
    fun bindDeviceNumber(@Field("new-device-uuid") newUUID: String): Single<BindDeviceModel>

    @GET("v1/month_ticket.user_balance")
    fun getMonTicketBalance(): Single<MonTicketModel>

    /**
     * Binding parameters come from the map and go into the URL; the reply is untyped.
     */
    @GET("v1/user.bindsns")
    fun bindSns(@QueryMap bindSnsRequest: Map<String, String>): Single<Any>

    /**
     * Two Int form fields identify the comment and the complaint kind.
     */
    @FormUrlEncoded
    @POST("v1/comment.complaint_save")
    fun submitCommentComplaint(
        @Field("comment_id") comment_id: Int,
        @Field("complaint_type") complaint_type: Int
    ): Single<ComplaintChapterModel>

    /**
     * Host-root path. The reply is decoded as a Map from String to Int, so the body is expected to
     * be an object whose values are integers.
     */
    @GET("/v1/comment.whatParagraph")
    fun getCommentParagraph(
        @Query("comment_target") comment_target: Int,
        @Query("chapter_id") chapter_id: Int
    ): Single<Map<String, Int>>

    @GET("v1/complaint.user_shield_list")
    fun getShieldList(): Single<ShieldListModel>

    /**
     * Chapter complaint form with three Int fields; it shares its reply model with
     * submitCommentComplaint.
     */
    @FormUrlEncoded
    @POST("v1/complaint.submit_save")
    fun submitChapterComplaint(
        @Field("book_id") book_id: Int,
        @Field("chapter_id") chapter_id: Int,
        @Field("complaint_type") complaint_type: Int
    ): Single<ComplaintChapterModel>

    /**
     * pageUrl and image are nullable, and Retrofit skips null parts, so a report can be sent with
     * only its content part.
     */
    @Multipart
    @POST("v1/report.error_submit")
    fun submitErrorReport(
        @Part("content") content: RequestBody,
        @Part("page_url") pageUrl: String?,
        @Part image: MultipartBody.Part?
    ): Single<MessageModel>

    /**
     * All four ids are non-null Strings, so every query parameter is always sent, even when a
     * value is empty.
     */
    @GET("v1/report.app_id")
    fun reportAppId(
        @Query("gaid") gaid: String,
        @Query("oaid") oaid: String,
        @Query("distinct_id") distinct_id: String,
        @Query("from_channel") from_channel: String
    ): Single<MessageModel>

    /**
     * A single prebuilt part; its name and content type come from the MultipartBody.Part the
     * caller builds.
     */
    @Multipart
    @POST("v1/user.upload_avatar")
    fun uploadAvatar(@Part avatar: MultipartBody.Part): Single<UploadAvatarModel>

    /**
     * The nickname is sent as a form field, and the reply is decoded into an untyped Any.
     */
    @FormUrlEncoded
    @POST("v1/user.nick")
    fun setNickname(@Field("nickname") nickname: String): Single<Any>

    @GET("v1/report.tortBookUrl")
    fun getTortBookInfo(@Query("book_id") book_id: Int): Single<List<TortBookInfoModel>>

    /**
     * Offset paging filtered by type, with is_html as an Int flag.
     */
    @GET("v1/messagecenter.listByType")
    fun getMessagesByType(
        @Query("type") type: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("is_html") is_html: Int
    ): Single<MessageDataModel>

    /**
     * The batch model is serialized whole into the POST body.
     */
    @POST("v1/messagecenter.batchDelete")
    fun deleteMessages(@Body batchMessage: BatchMessageModel): Single<MessageModel>

    /**
     * type is a String form field here, while most other report and complaint endpoints use Int
     * codes.
     */
    @FormUrlEncoded
    @POST("v1/report.book_content")
    fun reportBookContent(
        @Field("book_id") book_id: Int,
        @Field("chapter_id") chapter_id: Int,
        @Field("type") type: String
    ): Single<MessageModel>

    @GET("v1/book.extention")
    fun getBookExtension(@Query("book_id") book_id: Int): Single<CheckNewBookModel>

    /**
     * Host-root path. A Completable ignores the response body and signals only completion or
     * error.
     */
    @POST("/v1/report.ad_convert")
    fun reportAdConvert(@Body param: Map<String, String>): Completable

    @GET("v1/user.userCenterMotionMenu")
    fun getMotionMenus(): Single<List<MotionMenuModel>>

    /**
     * The map is serialized as the body and answered with RechargeSuccessModel, the same shape
     * submitHuaweiRecharge returns.
     */
    @POST("v1/charge.google")
    fun submitGoogleRecharge(@Body param: Map<String, String>): Single<RechargeSuccessModel>

    /**
     * Same body and reply shape as submitGoogleRecharge, on a separate path.
     */
    @POST("v1/charge.huawei")
    fun submitHuaweiRecharge(@Body param: Map<String, String>): Single<RechargeSuccessModel>

    /**
     * The Kotlin parameter rewardId is sent under the form name prize_id.
     */
    @FormUrlEncoded
    @POST("v1/book.reward2")
    fun rewardBook(
        @Field("book_id") bookId: Int,
        @Field("prize_id") rewardId: Int
    ): Single<Any>

    /**
     * channelId and section both go into the query, and the reply shares getItemRecommendations'
     * model.
     */
    @GET("v1/channel.index")
    fun getChannelIndex(@Query("channel_id") channelId: String, @Query("section") section: Int): Single<SubRecommendModel>
}
