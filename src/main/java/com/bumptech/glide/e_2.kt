/*
 * Resolves host names for OkHttp and, through its companion, provides a set of static helpers. The
 * helpers convert network models to app models, log recommend and ranking taps, deliver
 * half-serialized RxJava emissions, start and cancel coroutines, do 160-bit modular arithmetic on
 * five-word little-endian int arrays, build a Goppa parity check matrix and look up named curves.
 * The converters call one another for nested parts: N0 uses n0 and M0, c0 uses N0, and s0 uses W0.
 * The arithmetic helpers share the modulus u. Products and squares go into a ten-word buffer that
 * N reduces back to five words. The H to M emitters must share one AtomicInteger and one
 * AtomicThrowable per downstream, so a terminal event arriving during an onNext is delivered after
 * that onNext rather than alongside it.
 */
package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.jakewharton.rxbinding3.view.clicks
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.entity.BookShelf
import com.ficcaopop.com.R
import com.google.android.material.internal.ViewUtils
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import org.spongycastle.pqc.math.linearalgebra.GF2Matrix
import org.spongycastle.pqc.math.linearalgebra.GF2mField
import org.spongycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM
import com.elritix.data.network.model.ActAllModel
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.AdsConfigsModel
import com.elritix.data.network.model.AuthorModel
import com.elritix.data.network.model.BadgeItemModel
import com.elritix.data.network.model.BenefitsCardModel
import com.elritix.data.network.model.BenefitsListModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.BookRewardModel
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.model.BookTopicModel
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ComplaintChapterModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.DiscountInfoModel
import com.elritix.data.network.model.DiscountRankModel
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.LinkBannerModel
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.data.network.model.PaymentChannelModel
import com.elritix.data.network.model.PaymentResultModel
import com.elritix.data.network.model.PremiumModel
import com.elritix.data.network.model.PurchaseProductModel
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankingBookListModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.ReaderWelfareModel
import com.elritix.data.network.model.RecentCollectModel
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.data.network.model.UserFeedModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.model.UserVIPInfoDetailModel
import com.elritix.data.network.model.UserVIPRechargeModel
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.VIPInfoModel
import com.elritix.data.network.request.BookShelfSyncBookModel
import com.elritix.data.network.request.BookShelfSyncFolderModel
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel
import com.elritix.domain.model.DialogRecommend
import com.elritix.domain.model.PurchaseProduct
import com.elritix.domain.model.RankingSelect
import com.elritix.domain.model.RankingTab
import app.model.ActAll
import app.model.ActOperation
import app.model.ActOperationList
import app.model.AdConfig
import domain.AdsConfigs
import app.model.Author
import app.model.BadgeItem
import app.model.Balance
import app.model.Benefits
import app.model.BenefitsCard
import app.model.BenefitItem
import app.model.Book
import app.model.BookCover
import app.model.BookReward
import app.model.BookSubscription
import app.model.BookTopic
import app.model.Channel
import app.model.ChapterDetail
import app.model.ChapterDetailNew
import app.model.ChapterUnlockHint
import app.model.ImageInfo
import app.model.ComplaintChapter
import app.model.ComplaintChapterData
import app.model.DialogEvent
import app.model.DialogEventList
import app.model.DialogRecommendBanner
import app.model.DiscountInfo
import app.model.DiscountRank
import app.model.DiscoverChannel
import app.model.DiscoverChannelList
import app.model.FirstBuyItem
import app.model.PurchaseBanner
import app.model.MemberPrivilege
import app.model.MotionMenu
import app.model.PaymentChannel
import app.model.PaymentMessage
import app.model.PaymentResult
import app.model.PremiumDetail
import app.model.PremiumBook
import app.model.PrivilegeInfo
import app.model.PrizeItem
import app.model.RankBook
import app.model.RankTitle
import app.model.RankingBookList
import app.model.RankingTabList
import app.model.ReaderWelfare
import app.model.RecentCollect
import app.model.Recommend
import app.model.Recommend2
import app.model.RecommendBook
import app.book.model.SearchBook
import app.model.Selected
import app.model.SelectedRecommend
import app.model.ShelfRecentCollectBook
import app.model.Image
import app.model.SimpleChapter
import app.model.StoreCategory
import app.model.StoreCategoryNew
import app.model.StoreNavigation
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.SubRecommend
import app.model.TopTag
import app.model.Topic
import app.model.User
import app.model.UserFeed
import app.model.UserVIPInfoDetail
import app.model.UserVIPRecharge
import app.model.UserVipOwner
import app.model.VIPInfo
import group.deny.app.analytics.AnalyticsRegistry as AppAnalytics
import io.reactivex.internal.util.AtomicThrowable
import java.math.BigInteger
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.random.Random
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import okhttp3.Dns
import org.spongycastle.asn1.ASN1ObjectIdentifier
import org.spongycastle.asn1.anssi.ANSSINamedCurves
import org.spongycastle.asn1.gm.GMNamedCurves
import org.spongycastle.asn1.nist.NISTNamedCurves
import org.spongycastle.asn1.sec.SECNamedCurves
import org.spongycastle.asn1.teletrust.TeleTrusTNamedCurves
import org.spongycastle.asn1.x9.X962NamedCurves
import org.spongycastle.asn1.x9.X9ECParameters
import com.elritix.data.network.request.BookShelfSyncModel
import app.useraction.UserActionPopActionDetail
import org.spongycastle.math.raw.Nat
import org.spongycastle.math.raw.Nat160

/**
 * Implements okhttp3.Dns with the system resolver. The companion holds the static helpers and the
 * two resolver instances c and l0.
 */
class e_2() : Dns {

    /**
     * Accepts an ImageView.ScaleType and ignores it, giving the same resolver as the no-argument
     * constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(type: ImageView.ScaleType?) : this()

    /**
     * Returns every address InetAddress.getAllByName finds, in the order it gives them. An
     * unresolvable host surfaces as the UnknownHostException that getAllByName throws itself.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            // A NullPointerException from the platform resolver is rethrown as
            // UnknownHostException with the original as its cause, so OkHttp treats it as a failed
            // lookup rather than an unexpected crash.
            val unknownHost = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHost.initCause(e)
            throw unknownHost
        }
    }

    companion object {
        /**
         * These preference handles start as null and nothing in this file assigns them, so every
         * reader must handle null.
         */
        @JvmField
        var d: SharedPreferences? = null

        @JvmField
        var q: SharedPreferences? = null

        @JvmField
        var t: SharedPreferences? = null

        /**
         * c and l0 are two separate resolver instances, both created when the companion
         * initializes, so they are distinct objects.
         */
        @JvmField
        val c = e_2()

        // Field arithmetic modulo u = 2^160 - 2^32 - 21389; x and y are the double-width forms used by E.
        @JvmField
        val u = intArrayOf(-21389, -2, -1, -1, -1)

        /**
         * Only E reads x, as the ten-word threshold passed to Nat.gte. Only E reads y, added to
         * the low seven words of its accumulator.
         */
        @JvmField
        val x = intArrayOf(457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1)

        @JvmField
        val y = intArrayOf(-457489321, -42779, -2, -1, -1, 42777, 2)

        @JvmField
        val l0 = e_2()

        /**
         * Logs a "more" tap on a recommendation block to both mFbLogger and mAnalytics. Only the
         * containers "home" and "channel" are logged; any other value, null included, logs
         * nothing. A style containing "ranking" anywhere, such as "top_ranking", picks the ranking
         * event; every other style picks the recommend event.
         */
        @JvmStatic
        fun A(recommendStyle: String, container: String?) {
            if (container == "home") {
                if (recommendStyle.contains("ranking")) {
                    val fbLogger = AppAnalytics.mFbLogger
                    fbLogger.logEvent("home_ranking_more")
                    val analytics = AppAnalytics.mAnalytics
                    analytics.homeRankingMore()
                } else {
                    val fbLogger = AppAnalytics.mFbLogger
                    fbLogger.logEvent("home_recommend_more", null)
                    val analytics = AppAnalytics.mAnalytics
                    analytics.homeRecommendMore()
                }
            } else if (container == "channel") {
                if (recommendStyle.contains("ranking")) {
                    val fbLogger = AppAnalytics.mFbLogger
                    fbLogger.logEvent("channel_ranking_more")
                    val analytics = AppAnalytics.mAnalytics
                    analytics.channelRankingMore()
                } else {
                    val fbLogger = AppAnalytics.mFbLogger
                    fbLogger.logEvent("channel_recommend_more")
                    val analytics = AppAnalytics.mAnalytics
                    analytics.channelRecommendMore()
                }
            }
        }

        /**
         * Copies the payment result fields and converts the nested data through c0.
         */
        @JvmStatic
        fun A0(model: PaymentResultModel): PaymentResult {
            return PaymentResult(model.code, model.message, c0(model.data), model.purchaseToken, model.skuId)
        }

        /**
         * Copies the fields one for one, with no value transformed.
         */
        @JvmStatic
        fun B0(model: PremiumModel): PremiumDetail {
            return PremiumDetail(
                model.id,
                model.coin,
                model.remain,
                model.createTime,
                model.endTime,
                model.type,
                model.status,
                model.desc,
                model.buttonText,
                model.action,
                model.bookName
            )
        }

        /**
         * Copies a ranked book. The cover is reduced to an ImageInfo of its vert value, and a
         * missing cover stays null.
         */
        @JvmStatic
        fun C0(model: RankBookModel): RankBook = RankBook(
            model.bookId,
            model.sectionId,
            model.name,
            model.wordCount,
            model.bookStatus,
            model.intro,
            model.category,
            model.bookCover?.let { ImageInfo(it.vert) },
            model.subCategory,
            model.bookTags,
            model.shortIntro,
            model.authorName,
            model.score,
            model.totalPv,
            model.vipBookLabel,
            model.dataId,
            model.rankGroupId,
            model.rankType
        )

        /**
         * Multiplies two five-word field elements mod u. Nat160.mul writes the full 320-bit
         * product into a fresh ten-word buffer, then N reduces it into out. out may be the same
         * array as lhs or rhs, because the inputs are no longer read once N starts writing.
         */
        @JvmStatic
        fun D(lhs: IntArray, rhs: IntArray, out: IntArray) {
            val product = IntArray(10)
            Nat160.mul(lhs, rhs, product)
            N(product, out)
        }

        /**
         * Converts each ranked book with C0, keeping list order.
         */
        @JvmStatic
        fun D0(model: RankingBookListModel): RankingBookList {
            return RankingBookList(model.list.map { C0(it) }, model.rankTypeTitle)
        }

        /**
         * Adds the 320-bit product of lhs and rhs into the ten-word accumulator out, then applies
         * the x and y correction described inside.
         */
        @JvmStatic
        fun E(lhs: IntArray, rhs: IntArray, out: IntArray) {
            // out is a ten-word value here. The seven-word y step is only tried when Nat160.mulAddTo
            // reports a carry, or when the top word is all ones and the Nat.gte test against x
            // passes. Nat.incAt then runs only if that y step returned nonzero.
            if ((Nat160.mulAddTo(lhs, rhs, out) != 0 || out[9] == -1 && Nat.gte(10, out, x)) && Nat.addTo(7, y, out) != 0) {
                // y covers only words 0 to 6, so a carry out of its addition is pushed from word 7
                // upward by Nat.incAt.
                Nat.incAt(10, out, 7)
            }
        }

        /**
         * Converts each tab and, inside it, each ranking selection, keeping the order of both
         * lists.
         */
        @JvmStatic
        fun E0(model: RankingTabListModel): RankingTabList {
            return RankingTabList(model.list.map { tab ->
                RankingTab(
                    tab.iconUrl,
                    tab.iconUrlActive,
                    tab.list.map { rankingSelectModel ->
                        RankingSelect(
                            rankingSelectModel.dataType,
                            rankingSelectModel.rankId,
                            rankingSelectModel.rankTitle,
                            rankingSelectModel.iconUrl,
                            rankingSelectModel.iconUrlActive,
                            rankingSelectModel.rankType
                        )
                    },
                    tab.rankTypeId,
                    tab.rankTypeTitle,
                    tab.rankGroupId,
                    tab.rankGroupTitle
                )
            })
        }

        /**
         * Negates a field element, so out = u - input for a nonzero input. For example, input 1
         * gives u - 1; adding that back to 1 with e gives u, which e reduces to 0.
         */
        @JvmStatic
        fun F(input: IntArray, out: IntArray) {
            // A zero input short-circuits to five zero words, so Nat160.sub only ever sees a nonzero
            // input.
            if (Nat160.isZero(input)) {
                out[0] = 0
                out[1] = 0
                out[2] = 0
                out[3] = 0
                out[4] = 0
            } else {
                Nat160.sub(u, input, out)
            }
        }

        /**
         * Copies the two welfare fields unchanged.
         */
        @JvmStatic
        fun F0(model: ReaderWelfareModel): ReaderWelfare {
            return ReaderWelfare(model.deepLink, model.isOpen)
        }

        /**
         * Returns a uniformly chosen Int from the closed range. nextInt(from, until) excludes
         * until, so the usual call adds one to last. When last is Int.MAX_VALUE that addition
         * would overflow, so the range is shifted down by one and the result shifted back up. For
         * example, 5..Int.MAX_VALUE calls nextInt(4, Int.MAX_VALUE) and adds 1, giving 5 to
         * Int.MAX_VALUE. Only the full Int range falls through to nextInt().
         */
        @JvmStatic
        fun G(random: Random, range: IntRange): Int {
            // An empty range such as 5..4 is rejected before any random draw.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            return if (range.last < Int.MAX_VALUE) {
                random.nextInt(range.first, range.last + 1)
            } else if (range.first > Int.MIN_VALUE) {
                random.nextInt(range.first - 1, range.last) + 1
            } else {
                random.nextInt()
            }
        }

        /**
         * Maps each collected book into a ShelfRecentCollectBook. Covers become Image here rather
         * than ImageInfo, and a missing cover stays null.
         */
        @JvmStatic
        fun G0(model: RecentCollectModel): RecentCollect {
            return RecentCollect(model.name, model.title, model.data.map { collect ->
                ShelfRecentCollectBook(
                    collect.id,
                    collect.sectionId,
                    collect.userId,
                    collect.name,
                    collect.tags,
                    collect.status,
                    collect.className,
                    collect.subclassName,
                    collect.cover?.let { Image(it.vert) },
                    collect.score,
                    collect.bookTag,
                    collect.vipBookLabel,
                    collect.totalPv
                )
            }, model.postId)
        }

        /**
         * Delivers the terminal event to a Reactive Streams subscriber unless an onNext is
         * running. The caller that moves wip off 0 emits: onError with any error collected in
         * error, otherwise onComplete. If L holds wip at 1, this call only raises it to 2, and L
         * emits the terminal event after its onNext. Example: L moves wip from 0 to 1, H raises it
         * to 2 and returns, then L decrements it to 1, sees nonzero and calls onComplete.
         */
        @JvmStatic
        fun H(subscriber: org.reactivestreams.Subscriber<*>, wip: AtomicInteger, error: AtomicThrowable) {
            if (wip.getAndIncrement() == 0) {
                // terminate returns the accumulated error and seals the holder, so later
                // addThrowable calls in J and K fail.
                val ex = error.terminate()
                if (ex != null) {
                    subscriber.onError(ex)
                } else {
                    subscriber.onComplete()
                }
            }
        }

        /**
         * Builds recommend books from a reduced set of fields. Each cover is kept only as its vert
         * image, and a missing cover stays null.
         */
        @JvmStatic
        fun H0(model: Recommend2Model): Recommend2 {
            return Recommend2(
                model.name,
                model.data.map { book ->
                    RecommendBook(
                        book.id,
                        book.name,
                        book.intro,
                        book.readBookText,
                        book.cover?.let { ImageInfo(it.vert) },
                        book.totalPv
                    )
                },
                model.type,
                model.limitTime,
                model.postId
            )
        }

        @JvmStatic
        fun I(observer: io.reactivex.Observer<*>, wip: AtomicInteger, error: AtomicThrowable) {
            // This follows the same protocol as H, paired with M and K for io.reactivex.Observer observers.
            if (wip.getAndIncrement() == 0) {
                val ex = error.terminate()
                if (ex != null) {
                    observer.onError(ex)
                } else {
                    observer.onComplete()
                }
            }
        }

        /**
         * Converts each book through n0, so each one is stamped with the current time in seconds.
         */
        @JvmStatic
        fun I0(model: RecommendModel): Recommend {
            return Recommend(
                model.name,
                model.data.map { n0(it) },
                model.type,
                model.limitTime,
                model.postId
            )
        }

        /**
         * Routes an error to a Reactive Streams subscriber. The error is stored before wip is
         * touched, so if an onNext is in progress, L picks the error up through terminate after
         * its onNext returns, instead of it being sent concurrently.
         */
        @JvmStatic
        fun J(subscriber: org.reactivestreams.Subscriber<*>, ex: Throwable, wip: AtomicInteger, error: AtomicThrowable) {
            // addThrowable fails once the error holder has been terminated. A late error then goes
            // to RxJavaPlugins.onError instead of causing a second onError.
            if (error.addThrowable(ex)) {
                if (wip.getAndIncrement() == 0) {
                    // Only the caller that moves wip off 0 emits. terminate returns the error just
                    // added, or a combined error if others were stored before it.
                    subscriber.onError(error.terminate())
                }
            } else {
                io.reactivex.plugins.RxJavaPlugins.onError(ex)
            }
        }

        /**
         * Copies the search result fields. The cover becomes an ImageInfo of its vert value, or
         * null when absent.
         */
        @JvmStatic
        fun J0(model: SearchBookModel): SearchBook {
            return SearchBook(
                model.id,
                model.sectionId,
                model.name,
                model.authorName,
                model.label,
                model.tags,
                model.intro,
                model.bookTag,
                model.wordCount,
                model.status,
                model.className,
                model.subclassName,
                model.cover?.let { ImageInfo(it.vert) },
                model.bookScore,
                model.totalPv
            )
        }

        @JvmStatic
        fun K(observer: io.reactivex.Observer<*>, ex: Throwable, wip: AtomicInteger, error: AtomicThrowable) {
            // This follows the same rule as J, for io.reactivex.Observer observers.
            if (error.addThrowable(ex)) {
                if (wip.getAndIncrement() == 0) {
                    observer.onError(error.terminate())
                }
            } else {
                io.reactivex.plugins.RxJavaPlugins.onError(ex)
            }
        }

        /**
         * Copies a selected entry. cover is passed on as given, while bookCover is reduced to an
         * ImageInfo.
         */
        @JvmStatic
        fun K0(model: SelectedModel): Selected {
            return Selected(
                model.type,
                model.bookId,
                model.desc,
                model.title,
                model.sectionType,
                model.cover,
                model.width,
                model.height,
                model.subclassName,
                model.adType,
                model.adLink,
                model.readNum,
                model.like,
                model.bookCover?.let { ImageInfo(it.vert) }
            )
        }

        /**
         * Emits one value to a Reactive Streams subscriber while no other emission or terminal
         * event holds wip. The fast path checks that wip is 0 before the compareAndSet. If either
         * test fails, the value is dropped rather than queued, so callers must already keep their
         * onNext calls from overlapping. After onNext, a decrement that does not reach 0 means H
         * or J ran in the meantime, and this call then emits the terminal event itself.
         */
        @JvmStatic
        fun <T> L(subscriber: org.reactivestreams.Subscriber<in T>, value: T, wip: AtomicInteger, error: AtomicThrowable) {
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                subscriber.onNext(value)
                if (wip.decrementAndGet() != 0) {
                    val ex = error.terminate()
                    if (ex != null) {
                        subscriber.onError(ex)
                    } else {
                        subscriber.onComplete()
                    }
                }
            }
        }

        /**
         * Converts books through K0 and recommends through n0.
         */
        @JvmStatic
        fun L0(model: SelectedRecommendModel): SelectedRecommend {
            return SelectedRecommend(
                model.type,
                model.name,
                model.books.map { K0(it) },
                model.recommends.map { n0(it) }
            )
        }

        @JvmStatic
        fun <T> M(observer: io.reactivex.Observer<in T>, value: T, wip: AtomicInteger, error: AtomicThrowable) {
            // This follows the same protocol as L, for io.reactivex.Observer observers.
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                observer.onNext(value)
                if (wip.decrementAndGet() != 0) {
                    val ex = error.terminate()
                    if (ex != null) {
                        observer.onError(ex)
                    } else {
                        observer.onComplete()
                    }
                }
            }
        }

        /**
         * type is supplied by the caller rather than read from the model; N0 always passes 1.
         */
        @JvmStatic
        fun M0(model: StoreNavigationModel, type: Int): StoreNavigation {
            return StoreNavigation(model.title, model.url, model.icon, model.appLink, type, model.action)
        }

        // Reduces a 320-bit value to 160 bits modulo u.
        @JvmStatic
        fun N(wide: IntArray, out: IntArray) {
            // 2^160 - u equals 2^32 + 21389, so each upper word w(5+i) is folded in as 21389 times
            // that word at position i, plus the word itself at position i+1. Every word is read
            // unsigned through the 0xffffffffL mask.
            val inv = 21389L and 0xffffffffL
            val w5 = wide[5].toLong() and 0xffffffffL
            // The low 32 bits of each sum become the output word, and the rest carries into the
            // next sum through ushr 32.
            val sum0 = inv * w5 + (wide[0].toLong() and 0xffffffffL) + 0L
            out[0] = sum0.toInt()
            val w6 = wide[6].toLong() and 0xffffffffL
            // Word 1 collects 21389 times w6, the shifted copy of w5, wide[1] and the carry. The
            // same pattern repeats up to word 4.
            val sum1 = inv * w6 + w5 + (wide[1].toLong() and 0xffffffffL) + (sum0 ushr 32)
            out[1] = sum1.toInt()
            val w7 = wide[7].toLong() and 0xffffffffL
            val sum2 = inv * w7 + w6 + (wide[2].toLong() and 0xffffffffL) + (sum1 ushr 32)
            out[2] = sum2.toInt()
            val w8 = wide[8].toLong() and 0xffffffffL
            val sum3 = inv * w8 + w7 + (wide[3].toLong() and 0xffffffffL) + (sum2 ushr 32)
            out[3] = sum3.toInt()
            val w9 = wide[9].toLong() and 0xffffffffL
            val sum4 = inv * w9 + w8 + (wide[4].toLong() and 0xffffffffL) + (sum3 ushr 32)
            out[4] = sum4.toInt()
            // high is whatever did not fit in five words: the carry out of word 4 plus w9, whose
            // shifted copy belongs at word 5. high can exceed 32 bits, so it is split into highLow
            // and highHigh and folded in a second time by the same 2^32 + 21389 rule.
            val high = (sum4 ushr 32) + w9
            val highLow = high and 0xffffffffL
            val fold0 = inv * highLow + (out[0].toLong() and 0xffffffffL) + 0L
            out[0] = fold0.toInt()
            val highHigh = high ushr 32
            val fold1 = inv * highHigh + highLow + (out[1].toLong() and 0xffffffffL) + (fold0 ushr 32)
            out[1] = fold1.toInt()
            // high equals highLow + highHigh * 2^32. So highLow contributes 21389 times itself at
            // word 0 and itself at word 1, and highHigh contributes 21389 times itself at word 1
            // and itself at word 2.
            val fold2 = highHigh + (out[2].toLong() and 0xffffffffL) + (fold1 ushr 32)
            out[2] = fold2.toInt()
            // From word 3 on, only the carry is propagated. A carry out of word 3 is pushed into
            // word 4 and beyond by Nat.incAt in the condition below.
            val fold3 = (fold2 ushr 32) + (0xffffffffL and out[3].toLong())
            out[3] = fold3.toInt()
            // The final correction runs in two cases: the carry ran past word 4, or the top word
            // is all ones and Nat160.gte accepts out against u. The top word of u is 0xffffffff (-1),
            // so a value with any smaller top word skips the full check.
            if ((if (fold3 ushr 32 == 0L) 0 else Nat.incAt(5, out, 4)) != 0 || out[4] == -1 && Nat160.gte(out, u)) {
                // Nat.add33To adds 2^32 + 21389, the amount by which 2^160 exceeds u. With the
                // carry out of 160 bits dropped, this subtracts u once.
                Nat.add33To(5, 21389, out)
            }
        }

        /**
         * Converts a store recommendation block. Books go through n0, navigations go through M0
         * with type 1, and every other list uses inline constructors. Each list keeps its order.
         */
        @JvmStatic
        fun N0(model: StoreRecommendModel): StoreRecommend {
            return StoreRecommend(
                model.name,
                model.subtitle,
                model.books.map { n0(it) },
                model.topics.map { topic ->
                    Topic(topic.id, topic.name, topic.desc, topic.link, topic.image, topic.popPosition)
                },
                model.type,
                model.limitTime,
                model.posId,
                model.banners.map { banner ->
                    StoreRecommendBanner(
                        banner.id,
                        banner.dataType,
                        banner.title,
                        banner.desc,
                        banner.appLink,
                        banner.img,
                        banner.popPosition,
                        banner.eventId,
                        banner.groupId
                    )
                },
                model.category.map { category ->
                    StoreCategory(category.name, category.id, category.cover, category.type)
                },
                model.categoryNew.map { category ->
                    StoreCategoryNew(category.groupId, category.name, category.cover, category.appLink)
                },
                model.actionName,
                model.action,
                model.discountTime,
                model.nextId,
                model.channels.map { channel ->
                    Channel(channel.appLink, channel.channelId, channel.channelName, channel.img)
                },
                model.topTags.map { tag ->
                    TopTag(tag.appLink, tag.tagName)
                },
                model.navigations.map { M0(it, 1) },
                model.showType,
                model.showNum,
                model.totalNum,
                model.posName,
                model.rankTitleList.map { title ->
                    RankTitle(title.rankId, title.rankName, title.deepLink)
                }
            )
        }

        // Folds a single overflow word back into a 160-bit value modulo u.
        @JvmStatic
        fun O(word: Int, out: IntArray) {
            // A zero word skips the fold but still gets the final comparison against u below.
            if (word != 0) {
                val w = word.toLong() and 0xffffffffL
                // word * 2^160 is folded as 21389 times word at position 0 plus word at position
                // 1, by the same congruence N uses.
                val sum0 = (21389L and 0xffffffffL) * w + (out[0].toLong() and 0xffffffffL) + 0L
                out[0] = sum0.toInt()
                val sum1 = w + (out[1].toLong() and 0xffffffffL) + (sum0 ushr 32)
                out[1] = sum1.toInt()
                val sum2 = (sum1 ushr 32) + (0xffffffffL and out[2].toLong())
                out[2] = sum2.toInt()
                // When the carry runs past word 4, Nat.incAt returns nonzero and the value has
                // wrapped. Adding 2^32 + 21389 once restores it, and the method returns without
                // the comparison.
                if ((if (sum2 ushr 32 != 0L) Nat.incAt(5, out, 3) else 0) != 0) {
                    Nat.add33To(5, 21389, out)
                    return
                }
            }
            // Otherwise out is reduced only when it is at least u, which requires its top word to
            // be all ones.
            if (out[4] != -1 || !Nat160.gte(out, u)) {
                return
            }
            Nat.add33To(5, 21389, out)
        }

        /**
         * Converts each recommend with N0, keeping order.
         */
        @JvmStatic
        fun O0(model: SubRecommendModel): SubRecommend {
            return SubRecommend(model.title, model.recommends.map { N0(it) })
        }

        /**
         * emailVerify maps to true only when it equals 1, and the sixteenth argument is always 0
         * rather than a model value.
         */
        @JvmStatic
        fun P0(model: UserModel): User {
            return User(
                model.userId,
                model.nick,
                model.avatar,
                model.mobile,
                model.email,
                model.emailVerify == 1,
                model.regTime,
                model.vipLevel,
                model.vipTime,
                model.vipExpiry,
                model.coin,
                model.premium,
                model.dedicatedPremium,
                model.checkIn,
                model.vipState,
                0,
                model.followAuthorNumber,
                model.userIdentity
            )
        }

        /**
         * Copies the feed fields unchanged.
         */
        @JvmStatic
        fun Q0(model: UserFeedModel): UserFeed {
            return UserFeed(
                model.feedId,
                model.userNick,
                model.userAvatar,
                model.feedContent,
                model.feedPubtime,
                model.feedTimeSeconds,
                model.feedType,
                model.feedTypeContent,
                model.feedImages,
                model.replyNum,
                model.hasNewReply
            )
        }

        /**
         * Converts the recharge list through S0 and rebuilds the privilege info piece by piece.
         * Premium book covers become a BookCover of their vert value, or null when absent.
         */
        @JvmStatic
        fun R0(model: UserVIPInfoDetailModel): UserVIPInfoDetail {
            val recharges = model.rechargeList.map { S0(it) }
            val privilege = model.privilegeInfo
            val privilegeInfo = PrivilegeInfo(
                privilege.firstBuy.map { firstBuy ->
                    FirstBuyItem(firstBuy.title, firstBuy.icon, firstBuy.subscript)
                },
                privilege.firstBuyStatus,
                privilege.memberPrivilege.map { memberPrivilege ->
                    MemberPrivilege(memberPrivilege.desc, memberPrivilege.icon)
                },
                privilege.premiumBook.map { premiumBook ->
                    PremiumBook(
                        premiumBook.bookCover?.let { BookCover(it.vert) },
                        premiumBook.bookId,
                        premiumBook.bookName,
                        premiumBook.premium,
                        premiumBook.status
                    )
                },
                privilege.premiumBookH5,
                privilege.dedicatedPremium,
                privilege.monthDedicatedPremium
            )
            return UserVIPInfoDetail(recharges, privilegeInfo, model.isOpen, model.expiryTime)
        }

        /**
         * Copies the recharge fields one for one.
         */
        @JvmStatic
        fun S0(model: UserVIPRechargeModel): UserVIPRecharge {
            return UserVIPRecharge(
                model.id,
                model.title,
                model.desc,
                model.priceDesc,
                model.firstMonthPrice,
                model.isFirstMonth,
                model.isOpen,
                model.badgeText,
                model.badgeColor,
                model.price,
                model.currency,
                model.saveMoney,
                model.effectiveDays,
                model.originPrice,
                model.orderSubjectNum
            )
        }

        /**
         * Sets the elevation on a MaterialShapeDrawable background. Any other background, or no
         * background, is left alone.
         */
        @JvmStatic
        fun T(view: View, elevation: Float) {
            val background = view.background
            if (background is MaterialShapeDrawable) {
                background.elevation = elevation
            }
        }

        /**
         * autoRenewing becomes true only when it equals 1; every other field is copied unchanged.
         */
        @JvmStatic
        fun T0(model: UserVipOwnerModel): UserVipOwner {
            return UserVipOwner(
                model.desc,
                model.opening,
                model.expiryTime,
                model.autoRenewing == 1,
                model.skuId,
                model.purchaseToken,
                model.platform,
                model.memberH5,
                model.memberPrivilegeH5,
                model.memberDesc,
                model.vipType,
                model.isHasActive,
                model.subscript,
                model.vipPausedStatus,
                model.pausedAutoResumeTime,
                model.vipLevel
            )
        }

        /**
         * Passes a MaterialShapeDrawable background to V so that its parent elevation is
         * refreshed. Other backgrounds are ignored.
         */
        @JvmStatic
        fun U(view: View) {
            val background = view.background
            if (background is MaterialShapeDrawable) {
                V(view, background)
            }
        }

        /**
         * Copies the VIP fields unchanged.
         */
        @JvmStatic
        fun U0(model: VIPInfoModel): VIPInfo {
            return VIPInfo(
                model.isOpen,
                model.desc,
                model.expiryTime,
                model.memberH5,
                model.memberPrivilegeH5,
                model.memberDesc,
                model.vipPausedStatus,
                model.vipLevel,
                model.pausedAutoResumeTime
            )
        }

        @JvmStatic
        fun V(view: View, drawable: MaterialShapeDrawable) {
            // Elevation is only copied when the drawable's elevation overlay is set up and
            // enabled.
            if (drawable.isElevationOverlayEnabled) {
                // The value is the summed elevation of the view's parents, not of the view itself.
                val elevation = ViewUtils.getParentAbsoluteElevation(view)
                // setParentAbsoluteElevation compares the values first, so the drawable is
                // redrawn only when the elevation actually changes.
                drawable.parentAbsoluteElevation = elevation
            }
        }

        /**
         * Converts popup action details. Each book is built inline with the same field mapping n0
         * uses.
         */
        @JvmStatic
        fun V0(model: UserActionPopActionDetailModel): UserActionPopActionDetail {
            return UserActionPopActionDetail(
                model.id,
                model.title,
                model.desc,
                model.action,
                model.actionName,
                model.startTime,
                model.endTime,
                model.updateTime,
                model.image,
                model.popupWeight,
                model.isLoop,
                model.loopTime,
                model.showType,
                model.cancelRectF,
                model.confirmRectF,
                model.books.map { bookModel ->
                    val image = bookModel.cover?.let { ImageInfo(it.vert) }
                    // The stamp is taken separately for each book, in seconds, so books in one
                    // list can carry different stamps.
                    val currentTimeMillis = System.currentTimeMillis() / 1000L
                    // A null author gives an empty home link.
                    val authorModel = bookModel.author
                    Book(
                        bookModel.id,
                        bookModel.sectionId,
                        bookModel.userId,
                        bookModel.name,
                        bookModel.authorName,
                        bookModel.label,
                        bookModel.intro,
                        bookModel.shortIntro,
                        bookModel.tags,
                        bookModel.updateTime,
                        bookModel.chapterCount,
                        bookModel.lastChapterId,
                        bookModel.lastChapterTitle,
                        bookModel.wordCount,
                        bookModel.status,
                        bookModel.className,
                        bookModel.subclassName,
                        bookModel.wholeSubscribe,
                        bookModel.voteNumber,
                        bookModel.readNumber,
                        bookModel.badgeText,
                        bookModel.evaluation,
                        image,
                        currentTimeMillis,
                        false,
                        bookModel.score,
                        bookModel.bookTag,
                        bookModel.createTime,
                        bookModel.copyright,
                        bookModel.isOriginal,
                        bookModel.ageClass,
                        if (authorModel != null) authorModel.authorHomeLink else "",
                        bookModel.totalPv,
                        bookModel.vipBookLabel,
                        bookModel.bookVip,
                        bookModel.isVipPreempt,
                        bookModel.rankGroupId,
                        bookModel.rankType,
                        bookModel.dataId
                    )
                },
                model.popPosition,
                model.actionCondition,
                model.actionConditionNum,
                model.eventId,
                model.groupId
            )
        }

        /**
         * Squares a field element mod u. out may be the same array as input, because the square
         * goes into a separate buffer first.
         */
        @JvmStatic
        fun W(input: IntArray, out: IntArray) {
            val product = IntArray(10)
            Nat160.square(input, product)
            N(product, out)
        }

        /**
         * Converts the previous and next chapters recursively, so the result nests to the same
         * depth as the model. A null neighbour stays null.
         */
        @JvmStatic
        fun W0(model: ChapterDetailModel): ChapterDetail = ChapterDetail(
            model.id,
            model.name,
            model.vip,
            model.prevChapter?.let { W0(it) },
            model.nextChapter?.let { W0(it) },
            model.content,
            model.hash,
            model.chapterCode
        )

        /**
         * Squares input n times in a row mod u, reusing one ten-word buffer. The first square
         * always runs, so n of 0 or less still squares once; n of 3 gives input to the eighth
         * power.
         */
        @JvmStatic
        fun X(input: IntArray, n: Int, out: IntArray) {
            var count = n
            val product = IntArray(10)
            Nat160.square(input, product)
            N(product, out)
            while (--count > 0) {
                Nat160.square(out, product)
                N(product, out)
            }
        }

        // Builds the shelf sync payload: folders first, then books either at top level or inside their folder.
        @JvmStatic
        fun X0(list: List<BookShelf>): Pair<Int, List<BookShelfSyncModel>> {
            // items holds the folders in list order, followed by the top-level books in list
            // order. Books inside folders go into their folder's own item list.
            val items = ArrayList<BookShelfSyncModel>()
            // Folders are entries with a non-empty folderName and no positive bookId. Books are
            // entries with bookId > 0.
            val folders = list.filter { it.folderName.length > 0 && it.bookId <= 0 }
            for (folder in folders) {
                items.add(BookShelfSyncFolderModel(folder.folderName, folder.order, folder.type, ArrayList()))
            }
            // Books are counted here, so the returned count includes books whose folder is not
            // found and that are therefore left out of items. Entries with an empty folderName and
            // no positive bookId appear nowhere.
            val books = list.filter { it.bookId > 0 }
            for (book in books) {
                if (book.folderName.length == 0) {
                    items.add(BookShelfSyncBookModel(book.bookId, book.order, book.fileOrder, book.type))
                    continue
                }
                // A folder is matched by comparing its tid with the book's folderName. When two
                // folders share a name, the first one receives the book.
                val folder = items.firstOrNull { it is BookShelfSyncFolderModel && it.tid == book.folderName }
                if (folder != null) {
                    (folder as BookShelfSyncFolderModel).items.add(BookShelfSyncBookModel(book.bookId, book.order, book.fileOrder, book.type))
                }
            }
            // Example: folder "A", book 1 in "A" and book 2 at top level give the count 2 and the
            // items folder A holding book 1, followed by book 2.
            return Pair(books.size, items)
        }

        /**
         * Starts a suspend block on the caller's thread with completion as its continuation,
         * without dispatching. A thrown exception resumes completion with a failure, and an
         * immediate result resumes it with a success. COROUTINE_SUSPENDED means the block has kept
         * completion and will resume it later itself, so nothing more happens here.
         */
        @JvmStatic
        fun <T> Y(block: suspend () -> T, completion: Continuation<T>) {
            val value = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function1<Continuation<T>, Any?>).invoke(completion)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                return
            }
            if (value !== COROUTINE_SUSPENDED) {
                @Suppress("UNCHECKED_CAST")
                completion.resumeWith(Result.success(value as T))
            }
        }

        /**
         * Works like Y for a block with a receiver, which is passed as the first argument.
         */
        @JvmStatic
        fun <V, T> Z(block: suspend V.() -> T, receiver: V, completion: Continuation<T>) {
            val value = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<V, Continuation<T>, Any?>).invoke(receiver, completion)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                return
            }
            if (value !== COROUTINE_SUSPENDED) {
                @Suppress("UNCHECKED_CAST")
                completion.resumeWith(Result.success(value as T))
            }
        }

        /**
         * Doubles a field element mod u. shiftUpBit moves the five words left by one bit. A bit
         * shifted out of word 4, or a result of at least u, triggers the same subtraction of u as
         * in N. Example: 2^159 shifts to exactly 2^160, giving carry 1, so out becomes 2^32 +
         * 21389.
         */
        @JvmStatic
        fun Z0(input: IntArray, out: IntArray) {
            if (Nat.shiftUpBit(5, input, 0, out) != 0 || out[4] == -1 && Nat160.gte(out, u)) {
                Nat.add33To(5, 21389, out)
            }
        }

        // Writes the int in little-endian byte order.
        @JvmStatic
        fun b(n: Int, bs: ByteArray, off: Int) {
            // Example: 0x01020304 at off 0 writes 04, 03, 02, 01. off + 3 must lie inside bs.
            bs[off] = n.toByte()
            bs[off + 1] = (n ushr 8).toByte()
            bs[off + 2] = (n ushr 16).toByte()
            bs[off + 3] = (n ushr 24).toByte()
        }

        @JvmStatic
        fun b0(lhs: IntArray, rhs: IntArray, out: IntArray) {
            // Only a nonzero result from Nat160.sub triggers the 21389 correction. Otherwise out is
            // used as it stands.
            if (Nat160.sub(lhs, rhs, out) != 0) {
                // A borrow means the difference wrapped below 0. Removing 2^32 + 21389 under
                // 160-bit wraparound then amounts to adding u.
                Nat.sub33From(5, 21389, out)
            }
        }

        /**
         * Maps an ordinal from 0 to 5 to the value one higher; any other ordinal falls through to
         * 1. For example, 2 gives 3, while 6 or -1 give 1.
         */
        @JvmStatic
        fun b1(ordinal: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (index in 0 until 6) {
                val value = values[index]
                val valueOrdinal = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                if (valueOrdinal == ordinal) {
                    return value
                }
            }
            return 1
        }

        /**
         * Each nested part becomes null when its model part is null. The store recommendation goes
         * through N0, and prizes are mapped in order.
         */
        @JvmStatic
        fun c0(model: DialogRecommendModel): DialogRecommend {
            val messageModel = model.paymentMessage
            var paymentMessage: PaymentMessage? = null
            if (messageModel != null) {
                paymentMessage = PaymentMessage(
                    messageModel.code,
                    messageModel.desc,
                    messageModel.message,
                    messageModel.coin,
                    messageModel.premium,
                    messageModel.orderType,
                    messageModel.orderPrice
                )
            }
            val banner = model.banner
            var dialogBanner: DialogRecommendBanner? = null
            if (banner != null) {
                dialogBanner = DialogRecommendBanner(
                    banner.url,
                    banner.title,
                    banner.imageUrl
                )
            }
            val storeRecommendModel = model.storeRecommend
            val storeRecommend: StoreRecommend? = if (storeRecommendModel != null) N0(storeRecommendModel) else null
            var eventList: DialogEventList? = null
            val eventListModel = model.eventList
            if (eventListModel != null) {
                eventList = DialogEventList(
                    eventListModel.name,
                    eventListModel.eventList.map { event ->
                        DialogEvent(
                            event.prizeId,
                            event.prizeName,
                            event.prizeCondition,
                            event.rewardValue,
                            event.validDay,
                            event.prizeStatus,
                            event.desc,
                            event.eventId,
                            event.img
                        )
                    })
            }
            return DialogRecommend(
                paymentMessage,
                dialogBanner,
                storeRecommend,
                eventList,
                model.firstOpenTips,
                model.openTips,
                model.upgradeSuccessTips,
                model.isFirst,
                model.signTips,
                model.prizeList.map { prize ->
                    PrizeItem(prize.icon, prize.number, prize.type, prize.validDay)
                }
            )
        }

        // Reads a little-endian int.
        @JvmStatic
        fun d(bs: ByteArray, off: Int): Int {
            // Each byte is masked with 0xff before shifting, so sign extension cannot set higher
            // bits. For example, bytes 04 03 02 01 read back as 0x01020304.
            val low = (bs[off].toInt() and 0xff) or
                ((bs[off + 1].toInt() and 0xff) shl 8) or
                ((bs[off + 2].toInt() and 0xff) shl 16)
            return ((bs[off + 3].toInt() and 0xff) shl 24) or low
        }

        /**
         * type "recommend" and type "activity" pick their own enum values. Any other string, case
         * variants such as "Recommend" included, gives NONE.
         */
        @JvmStatic
        fun d0(model: PurchaseProductModel): PurchaseProduct {
            return PurchaseProduct(
                model.id,
                model.name,
                model.premium,
                model.priceValue,
                model.first,
                model.currencyCode,
                when (model.type) {
                    "recommend" -> PurchaseProduct.ProductType.RECOMMEND
                    "activity" -> PurchaseProduct.ProductType.ACTIVITY
                    else -> PurchaseProduct.ProductType.NONE
                },
                model.badgeText,
                model.badgeColor,
                model.isOpenVip,
                model.vipPremium,
                model.prize,
                model.coinNum,
                model.premiumNum,
                model.isActivity,
                model.expiryTime,
                model.currentTime,
                model.isNewUserEvent,
                model.defaultSelected,
                model.prizePremium,
                model.prizePremiumNum,
                model.prizeExpireTime
            )
        }

        /**
         * Adds two field elements mod u. One correction is enough only when both inputs are
         * already below u.
         */
        @JvmStatic
        fun e(lhs: IntArray, rhs: IntArray, out: IntArray) {
            // This follows the same correction rule as N: a carry out of 160 bits, or an all-ones
            // top word that Nat160.gte accepts against u.
            if (Nat160.add(lhs, rhs, out) != 0 || out[4] == -1 && Nat160.gte(out, u)) {
                Nat.add33To(5, 21389, out)
            }
        }

        /**
         * isNeedLogin becomes true only when it equals 1.
         */
        @JvmStatic
        fun e0(model: ActAllModel): ActAll {
            val i = model.eventId
            return ActAll(
                i,
                model.eventName,
                model.eventDesc,
                model.activeTime,
                model.expiryTime,
                model.eventStatus,
                model.fireStatus,
                model.url,
                model.isNeedLogin == 1,
                model.image
            )
        }

        /**
         * Finds the value paired with key by position in two parallel arrays and returns the first
         * match. Only indices present in both arrays are scanned, so surplus keys or values are
         * ignored. A null key matches only a null entry, and no match gives null. Example: key "b"
         * with keys a, b, b and values 1, 2 returns 2.
         */
        @JvmStatic
        fun e1(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            val min = Math.min(keys.size, values.size)
            for (index in 0 until min) {
                val candidate = keys[index]
                if (key == null && candidate == null || key != null && key.equals(candidate)) {
                    return values[index]
                }
            }
            return null
        }

        /**
         * Copies the operation fields one for one.
         */
        @JvmStatic
        fun f0(model: ActOperationModel): ActOperation {
            return ActOperation(
                model.id,
                model.title,
                model.desc,
                model.url,
                model.groupId,
                model.startTime,
                model.endTime,
                model.updateTime,
                model.popPosition,
                model.popType,
                model.popRelationId,
                model.image,
                model.cancelRect,
                model.confirmRect,
                model.type,
                model.eventId
            )
        }

        @JvmStatic
        fun f1(context: Context, packageName: String?): String? {
            // A null context fails here with a NullPointerException carrying the message "null
            // reference".
            Objects.requireNonNull(context, "null reference")
            val resources = context.resources
            // The name google_app_id is looked up as a string resource of packageName, or of
            // the context's package when packageName is null or empty. An identifier of 0 means there is
            // no such resource. A string lookup that still fails leaves the result null.
            val identifier = resources.getIdentifier(
                "google_app_id",
                "string",
                if (TextUtils.isEmpty(packageName)) context.packageName else packageName
            )
            var appId: String? = null
            if (identifier != 0) {
                try {
                    appId = resources.getString(identifier)
                } catch (e: Resources.NotFoundException) {
                }
            }
            return appId
        }

        /**
         * Converts each operation through f0 and keeps total as given.
         */
        @JvmStatic
        fun g0(model: ActOperationListModel): ActOperationList {
            return ActOperationList(
                model.list.map { f0(it) },
                model.total
            )
        }

        @JvmStatic
        fun h0(model: AdsConfigsModel): AdsConfigs {
            // Keys are kept. Every entry gets 0L as its last show time rather than a value
            // from the model.
            return AdsConfigs(model.ads.mapValues { entry ->
                val value = entry.value
                AdConfig(
                    value.id,
                    value.platform,
                    value.page,
                    value.pageTitle,
                    value.desc,
                    value.reward,
                    value.showNum,
                    value.interval,
                    0L,
                    value.totalNum,
                    value.versionId,
                    value.pageId,
                    value.showBookNum,
                    value.dedicatedPremium,
                    value.advertisType,
                    value.nextAdIntervalTime,
                    value.loopUnit,
                    value.loopNum
                )
            }.toMap())
        }

        /**
         * Copies the author fields unchanged.
         */
        @JvmStatic
        fun i0(model: AuthorModel): Author {
            return Author(
                model.authorAvatar,
                model.authorName,
                model.userId,
                model.fansNumber,
                model.authorHomeLink
            )
        }

        /**
         * Returns an RxBinding click stream that emits Unit per click. Subscribing installs the
         * view's click listener, replacing any listener set elsewhere, and disposing clears it.
         */
        @JvmStatic
        fun j(view: View): io.reactivex.Observable<Unit> {
            return view.clicks()
        }

        /**
         * Copies the badge fields unchanged.
         */
        @JvmStatic
        fun j0(model: BadgeItemModel): BadgeItem {
            return BadgeItem(
                model.show,
                model.message,
                model.multiparty,
                model.unreadNum
            )
        }

        /**
         * Copies a benefit task one field for one.
         */
        @JvmStatic
        fun k0(model: BenefitsListModel): BenefitItem {
            return BenefitItem(
                model.id,
                model.unit,
                model.rewardValue,
                model.statusCode,
                model.taskName,
                model.desc,
                model.icon,
                model.max,
                model.progress,
                model.progressUnit,
                model.actionName,
                model.action,
                model.adType,
                model.adId,
                model.url,
                model.deepLink,
                model.taskType
            )
        }

        /**
         * Converts both lists through k0. A null banner stays null, and any other banner goes
         * through x0.
         */
        @JvmStatic
        fun l0(model: BenefitsModel): Benefits = Benefits(
            model.welfareList.map { k0(it) },
            model.onceList.map { k0(it) },
            model.banner?.let { x0(it) }
        )

        // Builds the canonical parity check matrix of a Goppa code as a bit matrix.
        @JvmStatic
        fun m(field: GF2mField, polynomial: PolynomialGF2mSmallM): GF2Matrix {
            // length is 2 to the power of the field degree, one column per field element. degree
            // is the polynomial's degree and sets the number of element rows.
            val fieldDegree = field.degree
            val length = 1 shl fieldDegree
            val degree = polynomial.degree
            val checkMatrix = Array(degree) { IntArray(length) }
            val powers = Array(degree) { IntArray(length) }
            // The first row holds the inverse of the polynomial evaluated at each field element,
            // where the column index serves as the element.
            for (column in 0 until length) {
                val row = powers[0]
                // This is a Horner-style pass over the coefficients from index polynomial.degree
                // down to 0, run once per column.
                var index = polynomial.degree
                var value = polynomial.getCoefficient(index)
                while (--index >= 0) {
                    value = field.mult(value, column) xor polynomial.getCoefficient(index)
                }
                row[column] = field.inverse(value)
            }
            // Each later row multiplies the row above by the column's element, so row r holds
            // column^r divided by the polynomial's value at that column.
            for (rowIndex in 1 until degree) {
                for (column in 0 until length) {
                    powers[rowIndex][column] = field.mult(powers[rowIndex - 1][column], column)
                }
            }
            // Row r of the check matrix sums powers[k] times coefficient degree + k - r, for k
            // from 0 to r. In characteristic 2, xor is the addition.
            for (rowIndex in 0 until degree) {
                for (column in 0 until length) {
                    for (k in 0..rowIndex) {
                        val row = checkMatrix[rowIndex]
                        val current = checkMatrix[rowIndex][column]
                        row[column] = field.mult(powers[k][column], polynomial.getCoefficient(degree + k - rowIndex)) xor current
                    }
                }
            }
            // Each element row expands into fieldDegree bit rows, and each bit row packs 32
            // columns per int. For example, field degree 4 gives 16 columns in one int per row,
            // and 4 times degree rows in all.
            val bits = Array(degree * fieldDegree) { IntArray((length + 31) ushr 5) }
            for (column in 0 until length) {
                val wordIndex = column ushr 5
                val bitMask = 1 shl (column and 0x1f)
                for (rowIndex in 0 until degree) {
                    val element = checkMatrix[rowIndex][column]
                    for (bit in 0 until fieldDegree) {
                        if (((element ushr bit) and 1) != 0) {
                            // Bits are placed most significant first. With field degree 4, bit 3
                            // of element row 0 lands in bit row 0 and bit 0 lands in bit row 3.
                            val target = bits[(rowIndex + 1) * fieldDegree - bit - 1]
                            target[wordIndex] = target[wordIndex] xor bitMask
                        }
                    }
                }
            }
            // GF2Matrix receives length as its column count, together with the packed rows.
            return GF2Matrix(length, bits)
        }

        /**
         * Copies the benefit card fields unchanged.
         */
        @JvmStatic
        fun m0(model: BenefitsCardModel): BenefitsCard {
            return BenefitsCard(
                model.userId,
                model.startTime,
                model.expiryTime,
                model.status,
                model.prizeId,
                model.prizeType,
                model.prizeName,
                model.rewardValue,
                model.validDay,
                model.rewardTitle,
                model.prizeStatus,
                model.desc,
                model.img,
                model.url,
                model.title,
                model.shortDesc,
                model.buttonText,
                model.action,
                model.isExpire
            )
        }

        @JvmStatic
        fun n(cornerFamily: Int): CornerTreatment {
            // Only corner family 1 (cut) gets CutCornerTreatment; 0 and every other value get
            // RoundedCornerTreatment.
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        /**
         * The cover keeps only its vert image. The conversion time in seconds and false fill two
         * fields that are not read from the model. A missing author gives an empty home link, and
         * i0 is built only to read that link.
         */
        @JvmStatic
        fun n0(model: BookModel): Book {
            return Book(
                model.id,
                model.sectionId,
                model.userId,
                model.name,
                model.authorName,
                model.label,
                model.intro,
                model.shortIntro,
                model.tags,
                model.updateTime,
                model.chapterCount,
                model.lastChapterId,
                model.lastChapterTitle,
                model.wordCount,
                model.status,
                model.className,
                model.subclassName,
                model.wholeSubscribe,
                model.voteNumber,
                model.readNumber,
                model.badgeText,
                model.evaluation,
                model.cover?.let { ImageInfo(it.vert) },
                System.currentTimeMillis() / 1000L,
                false,
                model.score,
                model.bookTag,
                model.createTime,
                model.copyright,
                model.isOriginal,
                model.ageClass,
                model.author?.let { i0(it).authorHomeLink } ?: "",
                model.totalPv,
                model.vipBookLabel,
                model.bookVip,
                model.isVipPreempt,
                model.rankGroupId,
                model.rankType,
                model.dataId
            )
        }

        /**
         * Copies the reward fields unchanged.
         */
        @JvmStatic
        fun o0(model: BookRewardModel): BookReward {
            return BookReward(
                model.userID,
                model.num,
                model.costTime,
                model.avatarUrl,
                model.prizeDesc,
                model.name,
                model.ranking,
                model.userVipLevel,
                model.userVipType
            )
        }

        /**
         * Copies the subscription fields unchanged.
         */
        @JvmStatic
        fun p0(model: BookSubscriptionModel): BookSubscription {
            return BookSubscription(
                model.chapterIds,
                model.freeLimitTime,
                model.discountTime,
                model.discountRelief,
                model.wholeSubscrpition,
                model.discount,
                model.originalPrice,
                model.realPrice,
                model.vipPrice
            )
        }

        /**
         * Copies the topic fields unchanged.
         */
        @JvmStatic
        fun q0(model: BookTopicModel): BookTopic {
            return BookTopic(
                model.id,
                model.topicName,
                model.shortName,
                model.intro,
                model.addTime,
                model.addTimeSeconds,
                model.topicCover,
                model.bookNum,
                model.readNum,
                model.userNum
            )
        }

        /**
         * bookId is taken from the caller, not from the model.
         */
        @JvmStatic
        fun r0(model: SimpleChapterModel, bookId: Int): SimpleChapter {
            return SimpleChapter(
                model.id,
                bookId,
                model.title,
                model.vip,
                model.price
            )
        }

        // Looks up named curve parameters in each registry in turn.
        @JvmStatic
        fun s(name: String): X9ECParameters? {
            // Registries are tried in a fixed order and the first hit wins, so a name known to
            // several keeps the earliest one. Names are lowercased for every table except
            // NISTNamedCurves, which is keyed in upper case.
            var oid: ASN1ObjectIdentifier? = X962NamedCurves.getOID(name)
            var params: X9ECParameters? = if (oid != null) X962NamedCurves.getByOID(oid) else null
            if (params == null) {
                oid = SECNamedCurves.getOID(name)
                params = if (oid == null) null else SECNamedCurves.getByOID(oid)
            }
            // A match in NISTNamedCurves is resolved through SECNamedCurves.
            if (params == null) {
                oid = NISTNamedCurves.getOID(name)
                params = if (oid != null) SECNamedCurves.getByOID(oid) else null
            }
            if (params == null) {
                oid = TeleTrusTNamedCurves.getOID(name)
                params = if (oid != null) TeleTrusTNamedCurves.getByOID(oid) else null
            }
            if (params == null) {
                oid = ANSSINamedCurves.getOID(name)
                params = if (oid == null) null else ANSSINamedCurves.getByOID(oid)
            }
            if (params == null) {
                oid = GMNamedCurves.getOID(name)
                params = if (oid != null) GMNamedCurves.getByOID(oid) else null
            }
            // Null means no registry knows the name.
            return params
        }

        /**
         * Hint and balance become null when absent, and the chapter goes through W0 together with
         * its neighbours. success and actual become true only when they equal 1.
         */
        @JvmStatic
        fun s0(model: ChapterDetailNewModel): ChapterDetailNew {
            val hintModel = model.hint
            var unlockHint: ChapterUnlockHint? = null
            if (hintModel != null) {
                unlockHint = ChapterUnlockHint(
                    hintModel.discount,
                    hintModel.discountText,
                    hintModel.readTips,
                    hintModel.isNewBook,
                    hintModel.originalPrice,
                    hintModel.vipPrice,
                    hintModel.dedicatedPremium,
                    hintModel.realPrice,
                    hintModel.buyVipTips,
                    hintModel.type
                )
            }
            var balance: Balance? = null
            val balanceModel = model.balance
            if (balanceModel != null) {
                balance = Balance(
                    balanceModel.coin,
                    balanceModel.premium,
                    balanceModel.goldTotal,
                    balanceModel.goldRemain,
                    balanceModel.cashTotal,
                    balanceModel.cashRemain
                )
            }
            return ChapterDetailNew(
                model.success == 1,
                model.code,
                model.desc,
                W0(model.chapter),
                unlockHint,
                model.actual == 1,
                model.realUnlockPrice,
                balance
            )
        }

        /**
         * Copies the code and description, and rebuilds the nested complaint data from its three
         * fields.
         */
        @JvmStatic
        fun t0(model: ComplaintChapterModel): ComplaintChapter {
            val complaint = model.`data`
            return ComplaintChapter(
                model.code,
                model.desc,
                ComplaintChapterData(complaint.number, complaint.shield, complaint.status)
            )
        }

        /**
         * Formats price with two decimals in the default locale, then prefixes a currency sign. A
         * null, blank or "USD" currency gives "US$", "CNY" gives "CN¥", and any other code is used
         * as the prefix itself. Example: 4.5 with "EUR" gives "EUR4.50", and in a locale with a
         * comma separator 4.5 with a null currency gives "US$4,50". A null price formats as
         * "null".
         */
        @JvmStatic
        fun u(price: Float?, currency: String?): String {
            val amount = String.format(Locale.getDefault(), "%.2f", price)
            val pattern = if (currency != null && currency.trim { it <= ' ' }.isNotEmpty() && currency != "USD") {
                if (currency == "CNY") "CN\u00a5%s" else currency + "%s"
            } else {
                "US\$%s"
            }
            return String.format(Locale.getDefault(), pattern, amount)
        }

        /**
         * Copies the discount fields unchanged.
         */
        @JvmStatic
        fun u0(model: DiscountInfoModel): DiscountInfo {
            return DiscountInfo(
                model.discount,
                model.bought,
                model.expiry,
                model.desc,
                model.expiryTime
            )
        }

        /**
         * Copies the discount rank fields unchanged.
         */
        @JvmStatic
        fun v0(model: DiscountRankModel): DiscountRank {
            return DiscountRank(
                model.reductionCoin,
                model.reductionChapter,
                model.date,
                model.userId,
                model.siteId,
                model.userNick
            )
        }

        /**
         * True only for URIs with the scheme "content" and the authority exactly "media"; null
         * gives false.
         */
        @JvmStatic
        fun w(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        /**
         * Converts each channel into its id and name, keeping order.
         */
        @JvmStatic
        fun w0(model: DiscoverChannelListModel): DiscoverChannelList {
            return DiscoverChannelList(model.list.map { channel ->
                DiscoverChannel(channel.channelId, channel.name)
            })
        }

        @JvmStatic
        fun <T> x(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
            // The iterator is both the receiver and the completion of the coroutine, which
            // starts only on the first hasNext, so nothing in the block runs here.
            return iterator(block)
        }

        /**
         * Copies the banner's url, image and float image.
         */
        @JvmStatic
        fun x0(model: LinkBannerModel): PurchaseBanner {
            return PurchaseBanner(
                model.url,
                model.image,
                model.floatImage
            )
        }

        /**
         * Copies the menu fields unchanged.
         */
        @JvmStatic
        fun y0(model: MotionMenuModel): MotionMenu {
            return MotionMenu(
                model.deepLink,
                model.icon,
                model.id,
                model.title,
                model.position,
                model.showType,
                model.showValue,
                model.showColor
            )
        }

        /**
         * Logs a tap on a book in a recommendation block. "ranking" is tested before "guess", so a
         * style containing both logs ranking_click with the position. A style containing "guess"
         * logs home_guess_click for position "home" and channel_list_click for any other position,
         * null included. Every other style, and a null style, logs recommend_book_click. A null
         * position goes into the bundle as null but reaches mAnalytics as an empty string.
         */
        @JvmStatic
        fun z(recommendStyle: String?, position: String?) {
            if (recommendStyle != null) {
                if (recommendStyle.contains("ranking")) {
                    val fbLogger = AppAnalytics.mFbLogger
                    fbLogger.logEvent("ranking_click", bundleOf(Pair("position", position)))
                    val analytics = AppAnalytics.mAnalytics
                    analytics.rankingClick(position.orEmpty())
                } else if (recommendStyle.contains("guess")) {
                    if (position == "home") {
                        val fbLogger = AppAnalytics.mFbLogger
                        fbLogger.logEvent("home_guess_click")
                        val analytics = AppAnalytics.mAnalytics
                        analytics.homeGuessClick()
                    } else {
                        val fbLogger = AppAnalytics.mFbLogger
                        fbLogger.logEvent("channel_list_click")
                        val analytics = AppAnalytics.mAnalytics
                        analytics.channelListClick()
                    }
                } else {
                    val fbLogger = AppAnalytics.mFbLogger
                    fbLogger.logEvent("recommend_book_click", bundleOf(Pair("position", position)))
                    val analytics = AppAnalytics.mAnalytics
                    analytics.recommendBookClick(position.orEmpty())
                }
            } else {
                val fbLogger = AppAnalytics.mFbLogger
                fbLogger.logEvent("recommend_book_click", bundleOf(Pair("position", position)))
                val analytics = AppAnalytics.mAnalytics
                analytics.recommendBookClick(position.orEmpty())
            }
        }

        /**
         * Copies the payment channel fields unchanged.
         */
        @JvmStatic
        fun z0(model: PaymentChannelModel): PaymentChannel {
            return PaymentChannel(
                model.badgeColor,
                model.badgeText,
                model.channelCode,
                model.channelId,
                model.channelName,
                model.channelScale,
                model.currencyCode,
                model.paymentType,
                model.paymentLogo,
                model.countryCode,
                model.opcId
            )
        }

        // Initial hash map capacity for the expected number of entries.
        @JvmStatic
        fun B(expectedSize: Int): Int {
            // Sizes below 3 get one extra slot. Sizes up to 2^30 - 1 are divided by the 0.75 load
            // factor, plus one. Larger sizes get Int.MAX_VALUE, and negative sizes pass through
            // unchanged. For example, 2 gives 3, and 12 gives 12 / 0.75 + 1 = 17.
            var capacity = expectedSize
            if (capacity >= 0) {
                if (capacity < 3) {
                    capacity++
                } else if (capacity < 1073741824) {
                    capacity = (capacity / 0.75f + 1.0f).toInt()
                } else {
                    capacity = Int.MAX_VALUE
                }
            }
            return capacity
        }

        /**
         * Wraps one pair in an immutable single-entry map. The key and the value may both be null.
         */
        @JvmStatic
        fun <K, V> C(pair: Pair<K, V>): Map<K, V> {
            val map = Collections.singletonMap(pair.first, pair.second)
            return map
        }

        /**
         * Rounds half up toward positive infinity, as Math.round does, so 2.5 gives 3 and -2.5
         * gives -2. Values beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE, and NaN
         * is rejected.
         */
        @JvmStatic
        fun P(a: Float): Int {
            if (!java.lang.Float.isNaN(a)) {
                return Math.round(a)
            }
            throw IllegalArgumentException("Cannot round NaN value.".toString())
        }

        // Smallest power of two not below the given value.
        @JvmStatic
        fun Q(value: Int): Int {
            // Example: 5 gives 1 shl 3 = 8, and 8 stays 8. The result holds for inputs from 1 to
            // 2^30. 0 and negatives give 1, because a shift of 32 wraps to 0, and larger inputs
            // give Int.MIN_VALUE.
            return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
        }

        /**
         * Returns a lazy sequence. Nothing runs until the first element is requested, and each new
         * iteration runs block again from the start.
         */
        @JvmStatic
        fun <T> R(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> {
            return sequence(block)
        }

        /**
         * Stores owner on the view so that views below it can find the saved-state registry owner;
         * null clears it.
         */
        @JvmStatic
        fun S(view: View, owner: SavedStateRegistryOwner?) {
            view.setViewTreeSavedStateRegistryOwner(owner)
        }

        /**
         * Copies only the first entry in the map's iteration order into an immutable single-entry
         * map. An empty map throws NoSuchElementException.
         */
        @JvmStatic
        fun <K, V> Y0(map: Map<out K, V>): Map<K, V> {
            val entry = map.entries.iterator().next()
            val singleton = Collections.singletonMap(entry.key, entry.value)
            return singleton
        }

        /**
         * Creates a new active Job with no parent, so it is not tied to any enclosing scope and is
         * completed or cancelled only through itself.
         */
        @JvmStatic
        fun c(): CompletableJob {
            return Job(null)
        }

        /**
         * Null-aware equality: true when both are the same reference, two nulls included, or when
         * first.equals(second). A null first with a non-null second gives false.
         */
        @JvmStatic
        fun c1(first: Any?, second: Any?): Boolean {
            val result = false
            if (first !== second) {
                if (first == null) {
                    return result
                }
                if (!first.equals(second)) {
                    return false
                }
            }
            return true
        }

        /**
         * Fails with NullPointerException on null and otherwise returns the same instance.
         */
        @JvmStatic
        fun d1(instance: Any?): Any? {
            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
            return instance
        }

        /**
         * Builds the message for an empty half-open range, with the start included and the end
         * excluded.
         */
        @JvmStatic
        fun g(from: Any, until: Any): String {
            return "Random range is empty: [$from, $until)."
        }

        /**
         * Cancels the context's Job with cause. A context without a Job is left alone.
         */
        @JvmStatic
        fun h(context: CoroutineContext, cause: CancellationException?) {
            val job = context[Job]
            if (job != null) {
                job.cancel(cause)
            }
        }

        /**
         * Clamps value into the range min to max. min is tested first, so when min > max every
         * value below min gives min and every other value gives max.
         */
        @JvmStatic
        fun i(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Reports whether array contains element, comparing by equals from the start. A null array
         * counts as empty, and a null element matches a null entry.
         */
        @JvmStatic
        fun k(array: Array<Any?>?, element: Any?): Boolean {
            val length = array?.size ?: 0
            var index = 0
            while (index < length) {
                if (array!![index] != element) {
                    index++
                    continue
                }
                if (index >= 0) {
                    return true
                }
                break
            }
            return false
        }

        /**
         * Allows toIndex equal to size, as an exclusive end; only a larger value throws.
         */
        @JvmStatic
        fun l(toIndex: Int, size: Int) {
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        /**
         * Throws the Job's cancellation exception through p when the context holds an inactive
         * Job. A context without a Job passes.
         */
        @JvmStatic
        fun o(context: CoroutineContext) {
            val job = context[Job]
            if (job != null) {
                p(job)
            }
        }

        /**
         * isActive is also false for a lazily created job not yet started and for a job that has
         * completed, so this throws in those cases too, not only after cancellation.
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun p(job: Job) {
            if (!job.isActive) {
                throw job.getCancellationException()
            }
        }

        /**
         * Gives the floor of log base 2 for positive values: 10 gives 3 and 1 gives 0. 0 gives -1,
         * and negatives give 31.
         */
        @JvmStatic
        fun q(value: Int): Int {
            return 31 - Integer.numberOfLeadingZeros(value)
        }

        /**
         * Maps an age rating string to its warning icon. "10+", "13+" and "17+" pick their own
         * icons, while "18+" and any unknown string keep the eighteen-plus default.
         */
        @JvmStatic
        fun r(rating: String): Int {
            var icon = R.drawable.ic_book_detail_age_warning_eighteen_plus
            when (rating) {
                "10+" -> icon = R.drawable.ic_book_detail_age_warning_ten_plus
                "13+" -> icon = R.drawable.ic_book_detail_age_warning_thirteen_plus
                "17+" -> icon = R.drawable.ic_book_detail_age_warning_seventeen_plus
                "18+" -> {
                }
            }
            return icon
        }

        /**
         * Returns the context's Job, or throws IllegalStateException naming the context.
         */
        @JvmStatic
        fun v(context: CoroutineContext): Job {
            return context[Job]
                ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
        }

        /**
         * Iterates the array in index order. The iterator reads the array itself, so writes made
         * during iteration show up in later elements.
         */
        @JvmStatic
        fun <T> y(array: Array<T>): Iterator<T> {
            return array.iterator()
        }
    }
}
