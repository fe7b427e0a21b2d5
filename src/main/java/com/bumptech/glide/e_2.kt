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
import androidx.savedstate.SavedStateRegistryOwner
import bookshelf.ShelfItem
import chapter.ChapterDetailConverter
import com.ficcaopop.com.R
import com.google.android.gms.internal.ads.zzbed
import com.google.android.gms.internal.ads.zzbzc
import com.google.android.gms.internal.measurement.zznq
import com.google.android.gms.measurement.internal.e2_2
import com.google.android.gms.measurement.internal.g2_2
import com.google.android.gms.measurement.internal.r3_2
import com.google.android.material.internal.m_2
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
import domain.AdConfig
import domain.AdsConfigs
import app.model.Author
import app.model.BadgeItem
import domain.Balance
import app.model.Benefits
import app.model.BenefitsCard
import domain.BenefitsList
import app.model.Book
import domain.BookCover
import app.model.BookReward
import domain.BookSubscription
import app.model.BookTopic
import app.model.Channel
import app.model.ChapterDetail
import domain.ChapterDetailNew
import app.model.ChapterUnlockHint
import app.model.ComplaintChapter
import app.model.ComplaintChapterData
import app.model.DialogEvent
import app.model.DialogEventList
import app.model.DialogRecommendBanner
import app.model.DiscountInfo
import app.model.DiscountRank
import app.model.DiscoverChannel
import domain.DiscoverChannelList
import app.model.FirstBuy
import domain.LinkBanner
import app.model.MemberPrivilege
import app.model.MotionMenu
import app.model.PaymentChannel
import app.model.PaymentMessage
import app.model.PaymentResult
import domain.Premium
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
import domain.ShelfRecentCollect
import domain.SimpleChapter
import app.model.StoreCategory
import app.model.StoreCategoryNew
import domain.StoreNavigation
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.SubRecommend
import app.model.TopTag
import app.model.Topic
import app.model.User
import domain.UserFeed
import app.model.UserVIPInfoDetail
import app.model.UserVIPRecharge
import app.model.UserVipOwner
import app.model.VIPInfo
import group.deny.ad.admob.FragmentLazy
import group.deny.app.analytics.AppAnalytics
import io.reactivex.internal.util.AtomicThrowable
import java.math.BigInteger
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.spec.ECParameterSpec
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.random.Random
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import okhttp3.Dns
import org.spongycastle.util.Strings
import sync.BookShelfSyncItem
import app.useraction.UserActionPopActionDetail
import app.bookshelf.f0_2

class e_2() : za.j_2, com.airbnb.epoxy.preload.f_2, e2_2, Dns, zzbzc {

    @Suppress("UNUSED_PARAMETER")
    constructor(type: ImageView.ScaleType?) : this()

    override fun lookup(hostname: String): List<InetAddress> {
        // InetAddress.getAllByName can throw NullPointerException from the system resolver.
        // Rethrowing it as UnknownHostException, with the original as cause, keeps it inside the
        // failure type that Dns callers handle.
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val unknownHost = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHost.initCause(e)
            throw unknownHost
        }
    }

    override fun zza(): Any? {
        g2_2.b
        return zznq.zzl()
    }

    override fun zza(paramIBinder: Any?): Any? = zzbed.zzb(paramIBinder as IBinder?)

    companion object {
        @JvmField
        var d: SharedPreferences? = null

        @JvmField
        var q: SharedPreferences? = null

        @JvmField
        var t: SharedPreferences? = null

        @JvmField
        val c = e_2()

        // Field arithmetic modulo u = 2^160 - 2^32 - 21389; x and y are the double-width forms used by E.
        @JvmField
        val u = intArrayOf(-21389, -2, -1, -1, -1)

        @JvmField
        val x = intArrayOf(457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1)

        @JvmField
        val y = intArrayOf(-457489321, -42779, -2, -1, -1, 42777, 2)

        @JvmField
        val l0 = e_2()

        @JvmStatic
        fun A(recommendStyle: String, container: String?) {
            // Containers other than home and channel log nothing. Each event goes to both
            // mFbLogger and mAnalytics.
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

        @JvmStatic
        fun A0(model: PaymentResultModel): PaymentResult {
            return PaymentResult(model.a, model.b, c0(model.c), model.d, model.e)
        }

        @JvmStatic
        fun B0(model: PremiumModel): Premium {
            return Premium(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k
            )
        }

        @JvmStatic
        fun C0(model: RankBookModel): RankBook = RankBook(
            model.a,
            model.b,
            model.c,
            model.d,
            model.f,
            model.g,
            model.h,
            model.i?.let { g_2.Y(it) },
            model.j,
            model.k,
            model.l,
            model.m,
            model.n,
            model.o,
            model.p,
            model.q,
            model.r,
            model.s
        )

        @JvmStatic
        fun D(lhs: IntArray, rhs: IntArray, out: IntArray) {
            // The operands are five 32-bit words (160 bits). The full product needs ten words
            // before N reduces it.
            val product = IntArray(10)
            f0_2.k0(lhs, rhs, product)
            N(product, out)
        }

        @JvmStatic
        fun D0(model: RankingBookListModel): RankingBookList {
            return RankingBookList(model.a.map { C0(it) }, model.b)
        }

        @JvmStatic
        fun E(lhs: IntArray, rhs: IntArray, out: IntArray) {
            // out is a ten-word value here. The seven-word y step is only tried when f0_2.l0
            // reports a carry, or when the top word is all ones and the dc.a_2.x test against x
            // passes. dc.a_2.B then runs only if that y step returned nonzero.
            if ((f0_2.l0(lhs, rhs, out) != 0 || out[9] == -1 && dc.a_2.x(10, out, x)) && dc.a_2.f(7, y, out) != 0) {
                dc.a_2.B(10, out, 7)
            }
        }

        @JvmStatic
        fun E0(model: RankingTabListModel): RankingTabList {
            return RankingTabList(model.a.map { tab ->
                RankingTab(
                    tab.a,
                    tab.b,
                    tab.c.map { rankingSelectModel ->
                        RankingSelect(
                            rankingSelectModel.a,
                            rankingSelectModel.b,
                            rankingSelectModel.c,
                            rankingSelectModel.d,
                            rankingSelectModel.e,
                            rankingSelectModel.f
                        )
                    },
                    tab.d,
                    tab.e,
                    tab.f,
                    tab.g
                )
            })
        }

        @JvmStatic
        fun F(input: IntArray, out: IntArray) {
            // A zero input short-circuits to five zero words, so f0_2.C0 only ever sees a nonzero
            // input.
            if (f0_2.a0(input)) {
                out[0] = 0
                out[1] = 0
                out[2] = 0
                out[3] = 0
                out[4] = 0
            } else {
                f0_2.C0(u, input, out)
            }
        }

        @JvmStatic
        fun F0(model: ReaderWelfareModel): ReaderWelfare {
            return ReaderWelfare(model.a, model.b)
        }

        @JvmStatic
        fun G(random: Random, range: IntRange): Int {
            // The range is closed, so a one-element range such as 4..4 is accepted; only first >
            // last is rejected.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            // The upper bound of nextInt is exclusive. If last is Int.MAX_VALUE, last + 1 would
            // overflow, so the range is shifted down one and back up. Example: 5..MAX_VALUE
            // becomes nextInt(4, MAX_VALUE) + 1. When the range is the whole Int domain, plain
            // nextInt() covers it.
            return if (range.last < Int.MAX_VALUE) {
                random.nextInt(range.first, range.last + 1)
            } else if (range.first > Int.MIN_VALUE) {
                random.nextInt(range.first - 1, range.last) + 1
            } else {
                random.nextInt()
            }
        }

        @JvmStatic
        fun G0(model: RecentCollectModel): RecentCollect {
            return RecentCollect(model.a, model.b, model.c.map { collect ->
                ShelfRecentCollect(
                    collect.a,
                    collect.b,
                    collect.c,
                    collect.d,
                    collect.e,
                    collect.f,
                    collect.g,
                    collect.h,
                    collect.i?.let { g_2.Y(it) },
                    collect.j,
                    collect.k,
                    collect.l,
                    collect.m
                )
            }, model.d)
        }

        @JvmStatic
        fun H(subscriber: je.c_2<*>, wip: AtomicInteger, error: AtomicThrowable) {
            // This is the completion side of serialized emission. Only the caller that moves wip
            // from 0 delivers the terminal event. If an onNext is running, L sees wip nonzero
            // after its decrement and delivers the terminal event itself. A null from terminate()
            // means no error was collected, so onComplete follows.
            if (wip.getAndIncrement() == 0) {
                val ex = error.terminate()
                if (ex != null) {
                    subscriber.onError(ex)
                } else {
                    subscriber.onComplete()
                }
            }
        }

        @JvmStatic
        fun H0(model: Recommend2Model): Recommend2 {
            return Recommend2(
                model.a,
                model.b.map { book ->
                    RecommendBook(
                        book.a,
                        book.b,
                        book.c,
                        book.d,
                        book.e?.let { g_2.Y(it) },
                        book.f
                    )
                },
                model.c,
                model.d,
                model.e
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

        @JvmStatic
        fun I0(model: RecommendModel): Recommend {
            return Recommend(
                model.a,
                model.b.map { n0(it) },
                model.c,
                model.d,
                model.e
            )
        }

        @JvmStatic
        fun J(subscriber: je.c_2<*>, ex: Throwable, wip: AtomicInteger, error: AtomicThrowable) {
            // addThrowable fails once the error holder has been terminated. A late error then goes
            // to hd.a_2.b instead of causing a second onError.
            if (error.addThrowable(ex)) {
                if (wip.getAndIncrement() == 0) {
                    subscriber.onError(error.terminate())
                }
            } else {
                hd.a_2.b(ex)
            }
        }

        @JvmStatic
        fun J0(model: SearchBookModel): SearchBook {
            return SearchBook(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.i,
                model.f,
                model.j,
                model.g,
                model.h,
                model.k,
                model.l,
                model.m?.let { g_2.Y(it) },
                model.n,
                model.o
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
                hd.a_2.b(ex)
            }
        }

        @JvmStatic
        fun K0(model: SelectedModel): Selected {
            return Selected(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n?.let { g_2.Y(it) }
            )
        }

        @JvmStatic
        fun <T> L(subscriber: je.c_2<in T>, value: T, wip: AtomicInteger, error: AtomicThrowable) {
            // wip.get() == 0 is a cheap pre-check before the CAS. A value that arrives while
            // another emission or a terminal event owns wip is not delivered.
            if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
                subscriber.onNext(value)
                // A nonzero count after the decrement means H or J ran during onNext and left the
                // terminal event to this thread.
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

        @JvmStatic
        fun L0(model: SelectedRecommendModel): SelectedRecommend {
            return SelectedRecommend(
                model.a,
                model.b,
                model.c.map { K0(it) },
                model.d.map { n0(it) }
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

        @JvmStatic
        fun M0(model: StoreNavigationModel, type: Int): StoreNavigation {
            return StoreNavigation(model.a, model.b, model.c, model.d, type, model.e)
        }

        // Reduces a 320-bit value to 160 bits modulo u.
        @JvmStatic
        fun N(wide: IntArray, out: IntArray) {
            // This uses 2^160 ≡ 2^32 + 21389 (mod u). Each high word wide[5+i] adds 21389 times
            // itself into word i and itself into word i+1. Example: wide[5] = 1 with every other
            // word 0 gives out[0] = 21389 and out[1] = 1. Each product stays below 2^47, so the
            // Long sums cannot overflow.
            val inv = 21389L and 0xffffffffL
            val w5 = wide[5].toLong() and 0xffffffffL
            val sum0 = inv * w5 + (wide[0].toLong() and 0xffffffffL) + 0L
            out[0] = sum0.toInt()
            val w6 = wide[6].toLong() and 0xffffffffL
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
            // Whatever is left above word 4 is folded a second time. That is the carry plus
            // wide[9], up to about 33 bits. It is split into 32-bit low and high halves so each
            // product still fits a Long.
            val high = (sum4 ushr 32) + w9
            val highLow = high and 0xffffffffL
            val fold0 = inv * highLow + (out[0].toLong() and 0xffffffffL) + 0L
            out[0] = fold0.toInt()
            val highHigh = high ushr 32
            val fold1 = inv * highHigh + highLow + (out[1].toLong() and 0xffffffffL) + (fold0 ushr 32)
            out[1] = fold1.toInt()
            val fold2 = highHigh + (out[2].toLong() and 0xffffffffL) + (fold1 ushr 32)
            out[2] = fold2.toInt()
            val fold3 = (fold2 ushr 32) + (0xffffffffL and out[3].toLong())
            out[3] = fold3.toInt()
            // The final correction runs in two cases: the carry ran past word 4, or the top word
            // is all ones and f0_2.N accepts out against u. The top word of u is 0xffffffff (-1),
            // so a value with any smaller top word skips the full check.
            if ((if (fold3 ushr 32 == 0L) 0 else dc.a_2.C(5, out, 4)) != 0 || out[4] == -1 && f0_2.N(out, u)) {
                dc.a_2.c(5, 21389, out)
            }
        }

        @JvmStatic
        fun N0(model: StoreRecommendModel): StoreRecommend {
            return StoreRecommend(
                model.a,
                model.b,
                model.c.map { n0(it) },
                model.d.map { topic ->
                    Topic(topic.a, topic.b, topic.c, topic.d, topic.e, topic.f)
                },
                model.f,
                model.g,
                model.h,
                model.e.map { banner ->
                    StoreRecommendBanner(
                        banner.a,
                        banner.b,
                        banner.c,
                        banner.d,
                        banner.e,
                        banner.f,
                        banner.g,
                        banner.h,
                        banner.i
                    )
                },
                model.i.map { category ->
                    StoreCategory(category.a, category.b, category.c, category.d)
                },
                model.j.map { category ->
                    StoreCategoryNew(category.b, category.a, category.c, category.d)
                },
                model.k,
                model.l,
                model.m,
                model.n,
                model.o.map { channel ->
                    Channel(channel.a, channel.b, channel.c, channel.d)
                },
                model.p.map { tag ->
                    TopTag(tag.a, tag.b)
                },
                model.q.map { M0(it, 1) },
                model.r,
                model.s,
                model.t,
                model.u,
                model.v.map { title ->
                    RankTitle(title.a, title.b, title.c)
                }
            )
        }

        // Folds a single overflow word back into a 160-bit value modulo u.
        @JvmStatic
        fun O(word: Int, out: IntArray) {
            // A zero word adds nothing, so only the check against u below applies. Otherwise
            // word·2^160 is folded as 21389·word into word 0 and word into word 1.
            if (word != 0) {
                val w = word.toLong() and 0xffffffffL
                val sum0 = (21389L and 0xffffffffL) * w + (out[0].toLong() and 0xffffffffL) + 0L
                out[0] = sum0.toInt()
                val sum1 = w + (out[1].toLong() and 0xffffffffL) + (sum0 ushr 32)
                out[1] = sum1.toInt()
                val sum2 = (sum1 ushr 32) + (0xffffffffL and out[2].toLong())
                out[2] = sum2.toInt()
                // If the carry out of word 2 ripples past word 4, the correction runs and the
                // check against u is skipped.
                if ((if (sum2 ushr 32 != 0L) dc.a_2.C(5, out, 3) else 0) != 0) {
                    dc.a_2.c(5, 21389, out)
                    return
                }
            }
            if (out[4] != -1 || !f0_2.N(out, u)) {
                return
            }
            dc.a_2.c(5, 21389, out)
        }

        @JvmStatic
        fun O0(model: SubRecommendModel): SubRecommend {
            return SubRecommend(model.a, model.b.map { N0(it) })
        }

        @JvmStatic
        fun P0(model: UserModel): User {
            // f == 1 maps to true, and every other value is false. The sixteenth argument is fixed
            // at 0 regardless of the model.
            return User(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f == 1,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n,
                model.o,
                0,
                model.p,
                model.r
            )
        }

        @JvmStatic
        fun Q0(model: UserFeedModel): UserFeed {
            return UserFeed(
                model.a,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l
            )
        }

        @JvmStatic
        fun R0(model: UserVIPInfoDetailModel): UserVIPInfoDetail {
            val recharges = model.a.map { S0(it) }
            val privilege = model.b
            val privilegeInfo = PrivilegeInfo(
                privilege.a.map { firstBuy ->
                    FirstBuy(firstBuy.a, firstBuy.b, firstBuy.c)
                },
                privilege.b,
                privilege.c.map { memberPrivilege ->
                    MemberPrivilege(memberPrivilege.a, memberPrivilege.b)
                },
                privilege.d.map { premiumBook ->
                    PremiumBook(
                        premiumBook.a?.let { BookCover(it.a) },
                        premiumBook.b,
                        premiumBook.c,
                        premiumBook.d,
                        premiumBook.e
                    )
                },
                privilege.e,
                privilege.f,
                privilege.g
            )
            return UserVIPInfoDetail(recharges, privilegeInfo, model.c, model.d)
        }

        @JvmStatic
        fun S0(model: UserVIPRechargeModel): UserVIPRecharge {
            return UserVIPRecharge(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n,
                model.o
            )
        }

        @JvmStatic
        fun T(view: View, elevation: Float) {
            val background = view.background
            if (background is i7.f_2) {
                background.o(elevation)
            }
        }

        @JvmStatic
        fun T0(model: UserVipOwnerModel): UserVipOwner {
            // Only d == 1 maps to true.
            return UserVipOwner(
                model.a,
                model.b,
                model.c,
                model.d == 1,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n,
                model.o,
                model.p
            )
        }

        @JvmStatic
        fun U(view: View) {
            val background = view.background
            // Backgrounds of any other type are left unchanged.
            if (background is i7.f_2) {
                V(view, background)
            }
        }

        @JvmStatic
        fun U0(model: VIPInfoModel): VIPInfo {
            return VIPInfo(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i
            )
        }

        @JvmStatic
        fun V(view: View, drawable: i7.f_2) {
            val provider = drawable.c.b
            // Elevation is only copied when the provider of the state exists and its a flag is
            // set.
            if (provider != null && provider.a) {
                val elevation = m_2.c(view)
                val state = drawable.c
                // The values are compared first, so y() runs only when the elevation actually
                // changes.
                if (state.m != elevation) {
                    state.m = elevation
                    drawable.y()
                }
            }
        }

        @JvmStatic
        fun V0(model: UserActionPopActionDetailModel): UserActionPopActionDetail {
            return UserActionPopActionDetail(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n,
                model.o,
                model.p.map { bookModel ->
                    val image = bookModel.w?.let { g_2.Y(it) }
                    // As in n0, this stamps conversion time in seconds and uses an empty name when
                    // the author is missing.
                    val currentTimeMillis = System.currentTimeMillis() / 1000L
                    val authorModel = bookModel.D
                    Book(
                        bookModel.a,
                        bookModel.b,
                        bookModel.c,
                        bookModel.d,
                        bookModel.e,
                        bookModel.f,
                        bookModel.g,
                        bookModel.h,
                        bookModel.i,
                        bookModel.j,
                        bookModel.k,
                        bookModel.l,
                        bookModel.m,
                        bookModel.n,
                        bookModel.o,
                        bookModel.p,
                        bookModel.q,
                        bookModel.r,
                        bookModel.s,
                        bookModel.t,
                        bookModel.u,
                        bookModel.v,
                        image,
                        currentTimeMillis,
                        false,
                        bookModel.x,
                        bookModel.y,
                        bookModel.z,
                        bookModel.A,
                        bookModel.B,
                        bookModel.C,
                        if (authorModel != null) authorModel.e else "",
                        bookModel.E,
                        bookModel.F,
                        bookModel.G,
                        bookModel.H,
                        bookModel.I,
                        bookModel.J,
                        bookModel.K
                    )
                },
                model.q,
                model.r,
                model.s,
                model.t,
                model.u
            )
        }

        @JvmStatic
        fun W(input: IntArray, out: IntArray) {
            // The square also needs ten words before N reduces it back to five.
            val product = IntArray(10)
            f0_2.x0(input, product)
            N(product, out)
        }

        // d and e are converted recursively by this same mapper, so the depth follows the model's
        // chain.
        @JvmStatic
        fun W0(model: ChapterDetailModel): ChapterDetail = ChapterDetail(
            model.a,
            model.b,
            model.c,
            model.d?.let { W0(it) },
            model.e?.let { W0(it) },
            ChapterDetailConverter.convert(model.f),
            model.g,
            model.h
        )

        @JvmStatic
        fun X(input: IntArray, n: Int, out: IntArray) {
            // This squares n times in a row, so n = 3 gives input^8. Any n below 2 still does
            // exactly one squaring, because the loop test predecrements.
            var count = n
            val product = IntArray(10)
            f0_2.x0(input, product)
            N(product, out)
            while (--count > 0) {
                f0_2.x0(out, product)
                N(product, out)
            }
        }

        // Builds the shelf sync payload: folders first, then books either at top level or inside their folder.
        @JvmStatic
        fun X0(list: List<ShelfItem>): Pair<Int, List<BookShelfSyncItem>> {
            val items = ArrayList<BookShelfSyncItem>()
            // Folders are entries with a non-empty p and no positive i. Books are entries with i >
            // 0.
            val folders = list.filter { it.p.length > 0 && it.i <= 0 }
            for (folder in folders) {
                items.add(BookShelfSyncFolderModel(folder.p, folder.r, folder.s, ArrayList()))
            }
            // Folders are added before any book, so the lookup below can find them.
            val books = list.filter { it.i > 0 }
            for (book in books) {
                if (book.p.length == 0) {
                    items.add(BookShelfSyncBookModel(book.i, book.r, book.q, book.s))
                    continue
                }
                // If folder names repeat, the first one wins. A book whose folder is not in the
                // list is not added anywhere.
                val folder = items.firstOrNull { it is BookShelfSyncFolderModel && it.a == book.p }
                if (folder != null) {
                    (folder as BookShelfSyncFolderModel).d.add(BookShelfSyncBookModel(book.i, book.r, book.q, book.s))
                }
            }
            // The count is books.size. It includes books that were not placed because their folder
            // was missing.
            return Pair(books.size, items)
        }

        @JvmStatic
        fun <T> Y(block: suspend () -> T, completion: Continuation<T>) {
            // This calls the suspend lambda directly with completion as its continuation, without
            // dispatching. A compiled suspend lambda takes the continuation as an extra trailing
            // parameter, which is why the FunctionN cast works.
            val value = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function1<Continuation<T>, Any?>).invoke(completion)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                return
            }
            // COROUTINE_SUSPENDED means the lambda will resume completion itself later. Any other
            // value is the finished result and is delivered here.
            if (value !== COROUTINE_SUSPENDED) {
                @Suppress("UNCHECKED_CAST")
                completion.resumeWith(Result.success(value as T))
            }
        }

        @JvmStatic
        fun <V, T> Z(block: suspend V.() -> T, receiver: V, completion: Continuation<T>) {
            // This works like Y, with the receiver passed as the first parameter.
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

        @JvmStatic
        fun Z0(input: IntArray, out: IntArray) {
            if (dc.a_2.O(5, input, 0, out) != 0 || out[4] == -1 && f0_2.N(out, u)) {
                dc.a_2.c(5, 21389, out)
            }
        }

        @JvmStatic
        fun <T, V> a0(coroutine: ScopeCoroutine<T>, receiver: V, block: suspend V.() -> T): Any? {
            // Exceptions are wrapped in CompletedExceptionally so they pass through
            // makeCompletingOnce like any other result.
            val result: Any? = try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<V, Continuation<T>, Any?>).invoke(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e)
            }
            var state: Any? = COROUTINE_SUSPENDED
            if (result !== state) {
                val completed = coroutine.makeCompletingOnce(result)
                // COMPLETING_WAITING_CHILDREN means children are still running. The caller then
                // gets COROUTINE_SUSPENDED, and the coroutine completes later.
                if (completed !== COMPLETING_WAITING_CHILDREN) {
                    if (completed is CompletedExceptionally) {
                        // An exceptional completion is rethrown to the caller rather than
                        // returned.
                        throw completed.cause
                    }
                    state = completed.unboxState()
                }
            }
            return state
        }

        @JvmStatic
        fun <T, V> a1(
            newContext: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T,
            completion: Continuation<T>
        ): Any? {
            // The thread context for newContext is installed before the block runs. It is restored
            // in finally, even when the block throws or returns COROUTINE_SUSPENDED.
            val oldValue = updateThreadContext(newContext, countOrElement)
            val result: Any?
            try {
                val continuation = kotlinx.coroutines.flow.internal.n_2(completion, newContext)
                @Suppress("UNCHECKED_CAST")
                result = (block as Function2<V, Continuation<T>, Any?>).invoke(value, continuation)
            } finally {
                restoreThreadContext(newContext, oldValue)
            }
            return result
        }

        // Writes the int in little-endian byte order.
        @JvmStatic
        fun b(n: Int, bs: ByteArray, off: Int) {
            // Example: 0x12345678 written at off gives 0x78, 0x56, 0x34, 0x12. bs must hold off +
            // 3.
            bs[off] = n.toByte()
            bs[off + 1] = (n ushr 8).toByte()
            bs[off + 2] = (n ushr 16).toByte()
            bs[off + 3] = (n ushr 24).toByte()
        }

        @JvmStatic
        fun b0(lhs: IntArray, rhs: IntArray, out: IntArray) {
            // Only a nonzero result from f0_2.C0 triggers the 21389 correction. Otherwise out is
            // used as it stands.
            if (f0_2.C0(lhs, rhs, out) != 0) {
                dc.a_2.X(5, 21389, out)
            }
        }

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

        @JvmStatic
        fun c0(model: DialogRecommendModel): DialogRecommend {
            val messageModel = model.a
            var paymentMessage: PaymentMessage? = null
            if (messageModel != null) {
                paymentMessage = PaymentMessage(
                    messageModel.a,
                    messageModel.b,
                    messageModel.c,
                    messageModel.d,
                    messageModel.e,
                    messageModel.f,
                    messageModel.g
                )
            }
            val banner = model.b
            var dialogBanner: DialogRecommendBanner? = null
            if (banner != null) {
                dialogBanner = DialogRecommendBanner(
                    banner.a,
                    banner.b,
                    banner.c
                )
            }
            val storeRecommendModel = model.c
            // Each nested part is optional and stays null when the model lacks it. j is always
            // mapped.
            val storeRecommend: StoreRecommend? = if (storeRecommendModel != null) N0(storeRecommendModel) else null
            var eventList: DialogEventList? = null
            val eventListModel = model.d
            if (eventListModel != null) {
                eventList = DialogEventList(
                    eventListModel.a,
                    eventListModel.b.map { event ->
                        DialogEvent(
                            event.a,
                            event.b,
                            event.c,
                            event.d,
                            event.e,
                            event.f,
                            event.g,
                            event.h,
                            event.i
                        )
                    })
            }
            return DialogRecommend(
                paymentMessage,
                dialogBanner,
                storeRecommend,
                eventList,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j.map { prize ->
                    PrizeItem(prize.a, prize.b, prize.c, prize.d)
                }
            )
        }

        // Reads a little-endian int.
        @JvmStatic
        fun d(bs: ByteArray, off: Int): Int {
            // Masking with 0xff stops sign extension of negative bytes. Without it, the byte 0x80
            // would set all the high bits.
            val low = (bs[off].toInt() and 0xff) or
                ((bs[off + 1].toInt() and 0xff) shl 8) or
                ((bs[off + 2].toInt() and 0xff) shl 16)
            return ((bs[off + 3].toInt() and 0xff) shl 24) or low
        }

        @JvmStatic
        fun d0(model: PurchaseProductModel): PurchaseProduct {
            // g is matched exactly, and any other string maps to NONE.
            return PurchaseProduct(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                when (model.g) {
                    "recommend" -> PurchaseProduct.ProductType.RECOMMEND
                    "activity" -> PurchaseProduct.ProductType.ACTIVITY
                    else -> PurchaseProduct.ProductType.NONE
                },
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n,
                model.o,
                model.p,
                model.q,
                model.r,
                model.s,
                model.t,
                model.u,
                model.v
            )
        }

        @JvmStatic
        fun e(lhs: IntArray, rhs: IntArray, out: IntArray) {
            // This follows the same correction rule as N: a carry out of 160 bits, or an all-ones
            // top word that f0_2.N accepts against u.
            if (f0_2.h(lhs, rhs, out) != 0 || out[4] == -1 && f0_2.N(out, u)) {
                dc.a_2.c(5, 21389, out)
            }
        }

        @JvmStatic
        fun e0(model: ActAllModel): ActAll {
            val i = model.a
            // Only h == 1 maps to true.
            return ActAll(
                i,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.i,
                model.h == 1,
                model.j
            )
        }

        @JvmStatic
        fun e1(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            // Keys and values are parallel arrays, and entries past the shorter one are ignored.
            // The first match wins, and a null key matches a null entry.
            val min = Math.min(keys.size, values.size)
            for (index in 0 until min) {
                val candidate = keys[index]
                if (key == null && candidate == null || key != null && key.equals(candidate)) {
                    return values[index]
                }
            }
            return null
        }

        @JvmStatic
        fun f0(model: ActOperationModel): ActOperation {
            return ActOperation(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n,
                model.o,
                model.p
            )
        }

        @JvmStatic
        fun f1(context: Context, packageName: String?): String? {
            Objects.requireNonNull(context, "null reference")
            val resources = context.resources
            // The name google_app_id is looked up as a string resource of packageName, or of
            // r3_2.a(context) when packageName is null or empty. An identifier of 0 means there is
            // no such resource. A string lookup that still fails leaves the result null.
            val identifier = resources.getIdentifier(
                "google_app_id",
                "string",
                if (TextUtils.isEmpty(packageName)) r3_2.a(context) else packageName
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

        @JvmStatic
        fun g0(model: ActOperationListModel): ActOperationList {
            return ActOperationList(
                model.a.map { f0(it) },
                model.b
            )
        }

        @JvmStatic
        fun h0(model: AdsConfigsModel): AdsConfigs {
            // Keys are kept. Every entry gets 0L and 94208 in fixed positions rather than values
            // from the model.
            return AdsConfigs(model.b.mapValues { entry ->
                val value = entry.value
                AdConfig(
                    value.a,
                    value.b,
                    value.c,
                    value.d,
                    value.e,
                    value.f,
                    value.g,
                    value.h,
                    0L,
                    value.i,
                    value.j,
                    value.k,
                    value.l,
                    value.m,
                    value.n,
                    value.o,
                    value.p,
                    value.q,
                    94208
                )
            }.toMap())
        }

        @JvmStatic
        fun i0(model: AuthorModel): Author {
            return Author(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e
            )
        }

        @JvmStatic
        fun j(view: View): io.reactivex.Observable<Unit> {
            return x9.a_2(view)
        }

        @JvmStatic
        fun j0(model: BadgeItemModel): BadgeItem {
            return BadgeItem(
                model.a,
                model.b,
                model.c,
                model.d
            )
        }

        @JvmStatic
        fun k0(model: BenefitsListModel): BenefitsList {
            return BenefitsList(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n,
                model.o,
                model.p,
                model.q
            )
        }

        @JvmStatic
        fun l0(model: BenefitsModel): Benefits = Benefits(
            model.a.map { k0(it) },
            model.b.map { k0(it) },
            model.c?.let { x0(it) }
        )

        // Builds the canonical parity check matrix of a Goppa code as a bit matrix.
        @JvmStatic
        fun m(field: fg.b_2, polynomial: fg.e_2): fg.a_2 {
            val fieldDegree = field.a
            // There is one column per field element, 2^fieldDegree in all; fieldDegree 11 gives
            // 2048 columns.
            val length = 1 shl fieldDegree
            val degree = polynomial.e()
            val checkMatrix = Array(degree) { IntArray(length) }
            val powers = Array(degree) { IntArray(length) }
            for (column in 0 until length) {
                val row = powers[0]
                val coefficients = polynomial.c
                // This is a Horner-style pass over the coefficients from index polynomial.b down
                // to 0, run once per column.
                var index = polynomial.b
                var value = coefficients[index]
                while (--index >= 0) {
                    value = polynomial.a.d(value, column) xor polynomial.c[index]
                }
                row[column] = field.b(value)
            }
            // Each row of powers is built from the row above and the column index, so row 0 must
            // be complete before this loop.
            for (rowIndex in 1 until degree) {
                for (column in 0 until length) {
                    powers[rowIndex][column] = field.d(powers[rowIndex - 1][column], column)
                }
            }
            for (rowIndex in 0 until degree) {
                for (column in 0 until length) {
                    // Row rowIndex accumulates by xor the terms from powers rows 0..rowIndex, each
                    // paired with coefficient degree + k - rowIndex. Row 0 therefore uses only the
                    // top coefficient.
                    for (k in 0..rowIndex) {
                        val row = checkMatrix[rowIndex]
                        val current = checkMatrix[rowIndex][column]
                        row[column] = field.d(powers[k][column], polynomial.d(degree + k - rowIndex)) xor current
                    }
                }
            }
            // Each field element becomes fieldDegree bit rows. Columns are packed 32 per int,
            // rounding up.
            val bits = Array(degree * fieldDegree) { IntArray((length + 31) ushr 5) }
            for (column in 0 until length) {
                val wordIndex = column ushr 5
                val bitMask = 1 shl (column and 0x1f)
                for (rowIndex in 0 until degree) {
                    val element = checkMatrix[rowIndex][column]
                    for (bit in 0 until fieldDegree) {
                        if (((element ushr bit) and 1) != 0) {
                            // Bit b of an element in row r lands in bit row (r + 1)·fieldDegree −
                            // b − 1, highest bit first. Example with fieldDegree 4: in row 1, bit
                            // 0 goes to row 7 and bit 3 to row 4. Column 37 uses word 1 with mask
                            // 1 shl 5.
                            val target = bits[(rowIndex + 1) * fieldDegree - bit - 1]
                            target[wordIndex] = target[wordIndex] xor bitMask
                        }
                    }
                }
            }
            return fg.a_2(length, bits)
        }

        @JvmStatic
        fun m0(model: BenefitsCardModel): BenefitsCard {
            return BenefitsCard(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n,
                model.o,
                model.p,
                model.q,
                model.r,
                model.s
            )
        }

        @JvmStatic
        fun n(cornerFamily: Int): f_2 {
            // Only corner family 1 gets i7.d_2; 0 and every other value get i7.h_2.
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return i7.h_2()
                }
                return i7.d_2()
            }
            return i7.h_2()
        }

        @JvmStatic
        fun n0(model: BookModel): Book {
            // The timestamp is taken in seconds at conversion time, not from the model. A missing
            // author gives an empty name.
            return Book(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k,
                model.l,
                model.m,
                model.n,
                model.o,
                model.p,
                model.q,
                model.r,
                model.s,
                model.t,
                model.u,
                model.v,
                model.w?.let { g_2.Y(it) },
                System.currentTimeMillis() / 1000L,
                false,
                model.x,
                model.y,
                model.z,
                model.A,
                model.B,
                model.C,
                model.D?.let { i0(it).e } ?: "",
                model.E,
                model.F,
                model.G,
                model.H,
                model.I,
                model.J,
                model.K
            )
        }

        @JvmStatic
        fun o0(model: BookRewardModel): BookReward {
            return BookReward(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i
            )
        }

        @JvmStatic
        fun p0(model: BookSubscriptionModel): BookSubscription {
            return BookSubscription(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.g,
                model.h,
                model.i,
                model.j
            )
        }

        @JvmStatic
        fun q0(model: BookTopicModel): BookTopic {
            return BookTopic(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j
            )
        }

        @JvmStatic
        fun r0(model: SimpleChapterModel, bookId: Int): SimpleChapter {
            return SimpleChapter(
                model.a,
                bookId,
                model.b,
                model.c,
                model.d
            )
        }

        // Looks up named curve parameters in each registry in turn.
        @JvmStatic
        fun s(name: String): ze.h_2? {
            // Registries are tried in a fixed order and the first hit wins, so a name known to
            // several keeps the earliest one. Names are lowercased for every table except
            // pe.a_2.a, which is keyed in upper case.
            var oid = ze.e_2.x[Strings.toLowerCase(name)] as ke.m_2?
            var params: ze.h_2? = if (oid != null) ze.e_2.b(oid) else null
            if (params == null) {
                oid = te.c_2.H[Strings.toLowerCase(name)] as ke.m_2?
                params = if (oid == null) null else te.c_2.d(oid)
            }
            // A match in pe.a_2.a is resolved through te.c_2.d.
            if (params == null) {
                oid = pe.a_2.a[Strings.toUpperCase(name)] as ke.m_2?
                params = if (oid != null) te.c_2.d(oid) else null
            }
            if (params == null) {
                oid = ue.a_2.o[Strings.toLowerCase(name)] as ke.m_2?
                params = if (oid != null) ue.a_2.b(oid) else null
            }
            if (params == null) {
                oid = le.a_2.b[Strings.toLowerCase(name)] as ke.m_2?
                params = if (oid == null) null else le.a_2.b(oid)
            }
            if (params == null) {
                oid = oe.a_2.c[Strings.toLowerCase(name)] as ke.m_2?
                params = if (oid != null) oe.a_2.b(oid) else null
            }
            // The result is null when no registry knows the name.
            return params
        }

        @JvmStatic
        fun s0(model: ChapterDetailNewModel): ChapterDetailNew {
            val hintModel = model.h
            var unlockHint: ChapterUnlockHint? = null
            if (hintModel != null) {
                unlockHint = ChapterUnlockHint(
                    hintModel.a,
                    hintModel.b,
                    hintModel.c,
                    hintModel.d,
                    hintModel.e,
                    hintModel.f,
                    hintModel.g,
                    hintModel.h,
                    hintModel.i,
                    hintModel.j
                )
            }
            var balance: Balance? = null
            val balanceModel = model.e
            if (balanceModel != null) {
                balance = Balance(
                    balanceModel.a,
                    balanceModel.b,
                    balanceModel.d,
                    balanceModel.e,
                    balanceModel.f,
                    balanceModel.g
                )
            }
            // d is required here, and a and f become true only when equal to 1.
            return ChapterDetailNew(
                model.a == 1,
                model.b,
                model.c,
                W0(model.d),
                unlockHint,
                model.f == 1,
                model.g,
                balance
            )
        }

        @JvmStatic
        fun t(spec: ECParameterSpec?, compressed: Boolean): ze.f_2 {
            val params: ze.f_2
            // There are three cases. A named spec is stored by OID, a null spec gives the
            // no-argument form, and any other spec is converted to explicit curve, generator,
            // order, cofactor and seed.
            if (spec is mf.c_2) {
                val oid = com.facebook.appevents.cloudbridge.b_2.m(spec.a)
                // When the name does not resolve through the lookup, the name string itself is
                // used to build the ke.m_2.
                val curveOid = oid ?: ke.m_2(spec.a)
                params = ze.f_2(curveOid)
            } else if (spec == null) {
                params = ze.f_2()
            } else {
                val curve = org.spongycastle.jcajce.provider.asymmetric.util.c_2.b(spec.curve)
                val ecParams = ze.h_2(
                    curve,
                    org.spongycastle.jcajce.provider.asymmetric.util.c_2.d(curve, spec.generator),
                    spec.order,
                    BigInteger.valueOf(spec.cofactor.toLong()),
                    spec.curve.seed
                )
                params = ze.f_2(ecParams)
            }
            return params
        }

        @JvmStatic
        fun t0(model: ComplaintChapterModel): ComplaintChapter {
            val complaint = model.c
            return ComplaintChapter(
                model.a,
                model.b,
                ComplaintChapterData(complaint.a, complaint.b, complaint.c)
            )
        }

        @JvmStatic
        fun u(price: Float?, currency: String?): String {
            // The default locale is used, so some locales print a comma, as in 9,99. A null price
            // formats as the text null.
            val amount = String.format(Locale.getDefault(), "%.2f", price)
            // A null, blank or USD currency gives the US$ prefix, and CNY gives CN¥. Any other
            // code is used as the prefix unchanged, as in EUR9.99.
            val pattern = if (currency != null && currency.trim { it <= ' ' }.isNotEmpty() && currency != "USD") {
                if (currency == "CNY") "CN\u00a5%s" else currency + "%s"
            } else {
                "US\$%s"
            }
            return String.format(Locale.getDefault(), pattern, amount)
        }

        @JvmStatic
        fun u0(model: DiscountInfoModel): DiscountInfo {
            return DiscountInfo(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e
            )
        }

        @JvmStatic
        fun v0(model: DiscountRankModel): DiscountRank {
            return DiscountRank(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f
            )
        }

        @JvmStatic
        fun w(uri: Uri?): Boolean {
            // Only content URIs whose authority is exactly media match. Both comparisons are exact
            // and case-sensitive.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        @JvmStatic
        fun w0(model: DiscoverChannelListModel): DiscoverChannelList {
            return DiscoverChannelList(model.a.map { channel ->
                DiscoverChannel(channel.a, channel.b)
            })
        }

        @JvmStatic
        fun <T> x(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
            val iterator = kotlin.sequences.h_2<T>()
            // The iterator is both the receiver and the completion of the coroutine.
            // createCoroutineUnintercepted does not start it, so nothing in the block runs here.
            iterator.t = block.createCoroutineUnintercepted(iterator, iterator)
            return iterator
        }

        @JvmStatic
        fun x0(model: LinkBannerModel): LinkBanner {
            return LinkBanner(
                model.a,
                model.b,
                model.c
            )
        }

        @JvmStatic
        fun y0(model: MotionMenuModel): MotionMenu {
            return MotionMenu(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h
            )
        }

        @JvmStatic
        fun z(recommendStyle: String?, position: String?) {
            // A null style is logged as a plain recommendation click. ranking is checked before
            // guess, so a style containing both logs as ranking. A guess click at any position
            // other than home logs as a channel list click.
            if (recommendStyle != null) {
                if (recommendStyle.contains("ranking")) {
                    val fbLogger = AppAnalytics.mFbLogger
                    fbLogger.logEvent("ranking_click", g_2.i(Pair("position", position)))
                    val analytics = AppAnalytics.mAnalytics
                    analytics.rankingClick(position)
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
                    fbLogger.logEvent("recommend_book_click", g_2.i(Pair("position", position)))
                    val analytics = AppAnalytics.mAnalytics
                    analytics.recommendBookClick(position)
                }
            } else {
                val fbLogger = AppAnalytics.mFbLogger
                fbLogger.logEvent("recommend_book_click", g_2.i(Pair("position", position)))
                val analytics = AppAnalytics.mAnalytics
                analytics.recommendBookClick(position)
            }
        }

        @JvmStatic
        fun z0(model: PaymentChannelModel): PaymentChannel {
            return PaymentChannel(
                model.a,
                model.b,
                model.c,
                model.d,
                model.e,
                model.f,
                model.g,
                model.h,
                model.i,
                model.j,
                model.k
            )
        }

        // Initial hash map capacity for the expected number of entries.
        @JvmStatic
        fun B(expectedSize: Int): Int {
            // Example: 12 gives 12 / 0.75 + 1 = 17, enough to hold 12 entries at the 0.75 load
            // factor without resizing. Sizes below 3 just add one. A negative input is returned
            // unchanged, and from 2^30 up the result is Int.MAX_VALUE.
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

        @JvmStatic
        fun <K, V> C(pair: Pair<K, V>): Map<K, V> {
            val map = Collections.singletonMap(pair.first, pair.second)
            return map
        }

        @JvmStatic
        fun P(a: Float): Int {
            if (!java.lang.Float.isNaN(a)) {
                // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2. Infinities clamp
                // to Int.MIN_VALUE or Int.MAX_VALUE.
                return Math.round(a)
            }
            throw IllegalArgumentException("Cannot round NaN value.".toString())
        }

        // Smallest power of two not below the given value.
        @JvmStatic
        fun Q(value: Int): Int {
            // Examples: 5 gives 8, 8 stays 8, and 1 gives 1. This is meant for 1..2^30. Zero gives
            // 1, because a shift by 32 wraps to 0. Above 2^30 the shift reaches bit 31 and the
            // result is negative.
            return 1 shl (32 - Integer.numberOfLeadingZeros(value - 1))
        }

        @JvmStatic
        fun <T> R(block: suspend SequenceScope<T>.() -> Unit): Sequence<T> {
            return kotlin.sequences.j_2(block)
        }

        @JvmStatic
        fun S(view: View, owner: SavedStateRegistryOwner?) {
            // The owner is stored as a view tag so lookups up the view tree can find it. Passing
            // null clears it.
            view.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun <K, V> Y0(map: Map<out K, V>): Map<K, V> {
            // The map must not be empty, or next() throws NoSuchElementException. Only the first
            // entry is kept.
            val entry = map.entries.iterator().next()
            val singleton = Collections.singletonMap(entry.key, entry.value)
            return singleton
        }

        @JvmStatic
        fun c(): CompletableJob {
            return Job(null)
        }

        @JvmStatic
        fun c1(first: Any?, second: Any?): Boolean {
            val result = false
            // The same reference, including both being null, counts as equal. A null first with a
            // non-null second does not.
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

        @JvmStatic
        fun d1(instance: Any?): Any? {
            // A null value fails here with this message instead of reaching the caller.
            Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
            return instance
        }

        @JvmStatic
        fun <T> f(fragment: Fragment, initializer: () -> T): Lazy<T> {
            return FragmentLazy(fragment, initializer)
        }

        @JvmStatic
        fun g(from: Any, until: Any): String {
            return "Random range is empty: [$from, $until)."
        }

        @JvmStatic
        fun h(context: CoroutineContext, cause: CancellationException?) {
            val job = context[Job]
            if (job != null) {
                job.cancel(cause)
            }
        }

        @JvmStatic
        fun i(value: Int, min: Int, max: Int): Int {
            // When min > max, values below min return min and all others return max.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun k(array: Array<Any?>?, element: Any?): Boolean {
            // A null array is treated as empty.
            val length = array?.size ?: 0
            var index = 0
            while (index < length) {
                if (!x5.i_2.a(array!![index], element)) {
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

        @JvmStatic
        fun l(toIndex: Int, size: Int) {
            // A toIndex equal to size is allowed, as an exclusive end.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun o(context: CoroutineContext) {
            // A context without a Job is not checked.
            val job = context[Job]
            if (job != null) {
                p(job)
            }
        }

        @JvmStatic
        fun p(job: Job) {
            // An inactive job covers both cancelled and completed jobs, and either case throws.
            if (!job.isActive) {
                throw job.getCancellationException()
            }
        }

        @JvmStatic
        fun q(value: Int): Int {
            // This is the floor of log2: 8 and 15 both give 3. Zero gives -1, and any negative
            // value gives 31.
            return 31 - Integer.numberOfLeadingZeros(value)
        }

        @JvmStatic
        fun r(rating: String): Int {
            // Unknown ratings fall back to the 18+ icon, the same one that 18+ itself uses.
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

        @JvmStatic
        fun v(context: CoroutineContext): Job {
            // Callers that require a Job get an exception rather than null.
            return context[Job]
                ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")
        }

        @JvmStatic
        fun <T> y(array: Array<T>): Iterator<T> {
            return array.iterator()
        }
    }
}
