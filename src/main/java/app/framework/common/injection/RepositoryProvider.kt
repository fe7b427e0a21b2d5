package app.framework.common.injection

import analytics.AnalyticsTracker
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import api.ApiService
import app.api.RemoteService
import app.model.User
import com.android.billingclient.api.w_2
import com.facebook.share.internal.g_2
import com.tencent.mmkv.MMKV
import com.elritix.common.network.ApiClient
import com.elritix.data.AccountDataRepository
import com.elritix.data.ActDataRepository
import com.elritix.data.AuthDataRepository
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookReportDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.ProfileDataRepository
import com.elritix.data.PurchaseDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.StoreDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.VipDataRepository
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.comment.CommentServices
import com.elritix.data.drawer.cache.CacheClient
import com.elritix.data.preference.PreferenceDataRepository
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.useraction.UserActionDialogDataRepository
import datasource.PreferenceStore
import datasource.SearchStore
import group.deny.ad.core.AdsComponents
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.manager.AdmobManager
import group.deny.app.util.LocaleUtils
import preference.PreferenceRepository
import repository.AccountRepository
import repository.ActRepository
import repository.AuthRepository
import repository.BenefitsRepository
import repository.BookReportRepository
import repository.BookRepository
import repository.BookShelfRepository
import repository.ProfileRepository
import repository.PurchaseRepository
import repository.RecommendRepository
import repository.StoreRepository
import repository.SystemRepository
import repository.UserRepository
import repository.VipRepository
import search.SearchRepository
import useraction.UserActionRepository
import java.net.URLEncoder
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

/**
 * Process-wide holder. inject must run before any create* method, storeStatus or storeData,
 * because the lateinit stores throw UninitializedPropertyAccessException until then.
 */
object RepositoryProvider {
    private var initialized: Boolean=false

    private lateinit var store: CoreStore
    private lateinit var commentStore: CommentServices

    private var userLocale: Locale = Locale.US

    private lateinit var searchStore: SearchStore
    private lateinit var preferenceStore: PreferenceStore
    private lateinit var userActionStore: w_2

    init {
        LocaleUtils.initialize()
    }

    val languageTag: String
        get() {
            // Only the first "in" in the tag is replaced, so "in-ID" becomes "id-ID".
            return if (userLocale.language == "in") {
                val tag = userLocale.toLanguageTag()
                val indexOf = tag.indexOf("in")
                if (indexOf >= 0) {
                    tag.replaceRange(indexOf, indexOf + 2, "id")
                } else {
                    tag
                }
            } else {
                userLocale.toLanguageTag()
            }
        }

    val storeData: User? get() = store.userInfo


    /**
     * The flag is set before any work, so a second call returns at once even if the first threw
     * partway.
     */
    fun inject(context: Context) {
        if (initialized) {
            return
        }

        initialized=true

        // The model is URL-encoded, so spaces and non-ASCII characters become escapes, e.g. "Pixel
        // 7" becomes "Pixel+7".
        val userAgent = "Ficcaopop/Android ${URLEncoder.encode(Build.MODEL, "utf-8")}"
        val deviceId = AnalyticsTracker.getInstallId(context)
        val languageTag = languageTag
        val timeZoneId = TimeZone.getDefault().id

        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // For example, "51010" and "id" give "51010;id". Either part is empty when no SIM or
        // network is available.
        val clientMcc: String = manager.simOperator + ";" + manager.networkCountryIso

        try {
            // A missing package only prints the stack trace, and g_2.l0 keeps its previous value.
            g_2.l0 = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        g_2.t = userAgent
        g_2.m0 = deviceId
        // This comes from the default locale and is overwritten below once the language is
        // resolved.
        g_2.n0 = languageTag
        g_2.o0 = timeZoneId
        g_2.p0 = clientMcc

        val apiClient = ApiClient()
        // store must exist before setChannel and the ads callbacks below, which read it.
        store = CoreStore(context, apiClient)
        g_2.y = "1"

        commentStore = CommentServices(context, apiClient)
        userActionStore = w_2(context,apiClient)

        val enService = apiClient.create(ApiService::class.java!!)
        // Created only for the side effects of its construction
        CacheClient(context)

        searchStore = SearchStore(context, apiClient)
        preferenceStore = PreferenceStore(context, apiClient)

        val adsComponents = AdsComponents(context, apiClient)
        // Both lambdas read the store when invoked, so ads see the current user id rather than the
        // one at inject time.
        adsComponents.userIdProvider = {
            storeStatus
        }
        adsComponents.rewardCallback = {
            store.requestBalanceRefresh()
        }
        AdmobManager.adCallback = adsComponents
        AdmobManager.adsRepository = AdsDataRepository(adsComponents)
        AdmobManager.isDebug = false

        setChannel(AnalyticsTracker.CHANNEL)

        val systemLanguage = store.cache.g()
        // When this is empty, the supported system locale is written under "system:lang" and its
        // section is saved to MMKV.
        if (systemLanguage.isEmpty()) {
            val systemLocale = LocaleUtils.toSupportedLocale(null)
            userLocale = systemLocale
            store.cache.q("system:lang", systemLocale.toLanguageTag())
            val section = LocaleUtils.sectionOf(userLocale)
            MMKV.g().h("section", section)
            g_2.n0 = userLocale.toLanguageTag()
        } else {
            //已记录系统语言
            userLocale = LocaleUtils.toSupportedLocale(Locale.forLanguageTag(systemLanguage))
            // Reports the stored tag itself, not the normalized userLocale tag.
            g_2.n0 = systemLanguage
        }
        // Runs only after userLocale is resolved, so the default matches the chosen language.
        applyLocale()
    }

    fun setDeviceId( deviceId: String) {
        // Reading store makes a call before inject throw instead of silently setting the id.
        Objects.requireNonNull(store)
        g_2.m0 = deviceId
    }

    fun setChannel(channel: String) {
        Objects.requireNonNull(store)
        g_2.u = channel
    }

    fun applyLocale() {
        try {
            // Any exception from setDefault is swallowed, and the previous default locale stays in
            // effect.
            userLocale?.let {
                Locale.setDefault(it)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Each call returns a new repository sharing the one userActionStore.
     */
    fun createUserActionRepository(): UserActionRepository = UserActionDialogDataRepository(userActionStore)

    val storeStatus get() = store.getUserId()
    /**
     * A user id of zero or below counts as logged out.
     */
    fun isLoggedIn() = storeStatus > 0

    /**
     * True only when logged in and the cached user has identity 1. A null user gives false.
     */
    fun hasStatusOne(): Boolean {
        val uid = storeStatus
        return uid > 0 && storeData?.let {
            it.userIdentity == 1
        } ?: false
    }

    fun hasStatusTwo(): Boolean {
        val uid = storeStatus
        return uid > 0 && storeData?.let {
            it.userIdentity == 2
        } ?: false
    }

    /**
     * Each create* call builds a fresh repository over the same shared store. None are cached.
     */
    fun createUserRepository(): UserRepository = UserDataRepository(store)

    fun createVipRepository(): VipRepository = VipDataRepository(store)

    fun createAccountRepository(): AccountRepository = AccountDataRepository(store)

    fun createActRepository(): ActRepository = ActDataRepository(store)

    fun createAuthRepository(): AuthRepository = AuthDataRepository(store)

    fun createBenefitsRepository(): BenefitsRepository = BenefitsDataRepository(store)

    fun createBookRepository(): BookRepository = BookDataRepository(store)

    fun createBookShelfRepository(): BookShelfRepository = BookShelfDataRepository(store)

    fun createCommentRepository(): RemoteService {
        return CommentDataRepository(commentStore)
    }


    fun createPreferenceRepository(): PreferenceRepository = PreferenceDataRepository(preferenceStore)

    fun createProfileRepository(): ProfileRepository = ProfileDataRepository(store)

    fun createPurchaseRepository(): PurchaseRepository = PurchaseDataRepository(store)

    fun createRecommendRepository(): RecommendRepository = RecommendDataRepository(store)

    fun createBookReportRepository(): BookReportRepository = BookReportDataRepository(store)

    fun createSearchRepository(): SearchRepository = SearchDataRepository(searchStore)

    fun createStoreRepository(): StoreRepository = StoreDataRepository(store)

    fun createSystemRepository(): SystemRepository = SystemDataRepository(store)
}
