/*
 * Holds the app-wide network client and data stores, which inject fills once, and builds
 * repositories over them on request. inject writes request header values into AppConstants, wires
 * the ads components to the user id and to balance refresh, then settles userLocale from the cache
 * or the device and applies it. Every accessor and factory reads lateinit stores, so inject must
 * run first. Each factory call constructs a new repository over the same shared store.
 */
package app.framework.common.injection

import analytics.AnalyticsTracker
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import com.elritix.data.network.ApiService
import app.model.User
import com.facebook.share.internal.AppConstants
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
import com.elritix.data.useraction.UserActionServices
import datasource.PreferenceStore
import datasource.SearchStore
import group.deny.ad.core.AdsComponents
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.manager.AdmobManager
import group.deny.app.util.LocaleUtils
import repository.ChapterRepository
import repository.BookRepository
import repository.PurchaseRepository
import java.net.URLEncoder
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

object RepositoryProvider {
    /**
     * Guards inject, so a second call returns at once and the stores built by the first call stay
     * in place.
     */
    private var initialized: Boolean=false

    lateinit var store: CoreStore
    private lateinit var commentStore: CommentServices

    /**
     * Stays Locale.US until inject replaces it; languageTag and applyLocale both read it.
     */
    var userLocale: Locale = Locale.US

    private lateinit var searchStore: SearchStore
    private lateinit var preferenceStore: PreferenceStore
    private lateinit var userActionStore: UserActionServices

    /**
     * Derived from userLocale: when its language is "in", the first "in" in the tag becomes "id",
     * so "in-ID" turns into "id-ID", while "en-US" comes back unchanged.
     */
    val languageTag: String
        get() {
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

    /**
     * Null when the core store holds no user info; the JvmName keeps its getter from clashing with
     * getStoreData on the JVM.
     */
    val storeData: User? @JvmName("storeDataValue") get() = store.userInfo

    fun getStoreData(): User? = storeData

    fun currentUser(): User? = storeData

    fun currentLanguage(): String = languageTag


    fun inject(context: Context) {
        if (initialized) {
            return
        }

        initialized=true

        // The device model is URL-encoded, so spaces and symbols in it are percent-escaped in the
        // user agent.
        val userAgent = "Ficcaopop/Android ${URLEncoder.encode(Build.MODEL, "utf-8")}"
        val deviceId = AnalyticsTracker.getInstallId(context)
        val languageTag = languageTag
        val timeZoneId = TimeZone.getDefault().id

        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Joins the SIM operator code and the network country ISO with a semicolon, for example
        // "310260;us".
        val clientMcc: String = manager.simOperator + ";" + manager.networkCountryIso

        try {
            // A missing package only prints the stack trace, and APP_VERSION keeps its previous value.
            AppConstants.APP_VERSION = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        AppConstants.UA = userAgent
        AppConstants.DEVICE_ID = deviceId
        AppConstants.LANG = languageTag
        AppConstants.TIMEZONE = timeZoneId
        AppConstants.OPERATOR_INFO = clientMcc

        // One ApiClient is shared by the core, comment, user-action, search, preference and ads
        // stores.
        val apiClient = ApiClient()
        store = CoreStore(context, apiClient)
        AppConstants.fc = "1"

        commentStore = CommentServices(context, apiClient)
        userActionStore = UserActionServices(context,apiClient)

        val enService = apiClient.create(ApiService::class.java)
        // Created only for the side effects of its construction
        CacheClient(context)

        searchStore = SearchStore(context, apiClient)
        preferenceStore = PreferenceStore(context, apiClient)

        val adsComponents = AdsComponents(context, apiClient)
        // The ads layer asks for the user id lazily, so each call sees the current login state
        // rather than the id at startup; a granted reward asks the core store to refresh the
        // balance.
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

        // An empty cached value means no language has been stored yet. In that case the supported
        // locale derived from a null argument is adopted, written back to the cache under
        // "system:lang", and its language id is saved in MMKV under "section". Otherwise the
        // stored tag is mapped to a supported locale.
        val systemLanguage = store.cache.g()
        if (systemLanguage.isEmpty()) {
            val systemLocale = LocaleUtils.toSupportedLocale(null)
            userLocale = systemLocale
            store.cache.q("system:lang", systemLocale.toLanguageTag())
            val section = LocaleUtils.getLanguageId(userLocale)
            MMKV.defaultMMKV().encode("section", section)
            AppConstants.LANG = userLocale.toLanguageTag()
        } else {
            //已记录系统语言
            userLocale = LocaleUtils.toSupportedLocale(Locale.forLanguageTag(systemLanguage))
            // LANG takes the stored tag as it is, while userLocale may be a different supported
            // locale after mapping.
            AppConstants.LANG = systemLanguage
        }
        applyLocale()
    }

    /**
     * Reading store first makes a call made before inject throw, because the lateinit field is
     * still unset.
     */
    fun setDeviceId( deviceId: String) {
        Objects.requireNonNull(store)
        AppConstants.DEVICE_ID = deviceId
    }

    /**
     * Follows the same ordering rule as setDeviceId; inject itself calls this with the analytics
     * channel.
     */
    fun setChannel(channel: String) {
        Objects.requireNonNull(store)
        AppConstants.buildChannel = channel
    }

    /**
     * Sets the JVM default locale from userLocale; any exception is swallowed, which leaves the
     * previous default in place.
     */
    fun applyLocale() {
        try {
            userLocale?.let {
                Locale.setDefault(it)
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Built over the user-action services rather than the core store, so it also needs inject to
     * have run.
     */
    fun createUserActionRepository() = UserActionDialogDataRepository(userActionStore)

    /**
     * The user id held by the core store; a value of zero or below counts as logged out in
     * isLoggedIn and in both identity checks.
     */
    val storeStatus: Int @JvmName("storeStatusValue") get() = store.getUserId()

    fun getStoreStatus(): Int = storeStatus

    fun currentUserId(): Int = storeStatus
    fun isLoggedIn() = storeStatus > 0

    /**
     * True only for a logged-in user whose userIdentity is 1; a missing user object yields false.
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

    fun createUserRepository() = UserDataRepository(store)

    fun createVipRepository() = VipDataRepository(store)

    /**
     * Returns AccountDataRepository typed as ChapterRepository, so callers see only
     * ChapterRepository's members.
     */
    fun createAccountRepository(): ChapterRepository = AccountDataRepository(store)

    fun createActRepository() = ActDataRepository(store)

    fun createAuthRepository() = AuthDataRepository(store)

    fun createBenefitsRepository() = BenefitsDataRepository(store)

    fun createBookRepository(): BookRepository = BookDataRepository(store)

    fun createBookShelfRepository() = BookShelfDataRepository(store)

    fun createCommentRepository(): CommentDataRepository {
        return CommentDataRepository(commentStore)
    }


    fun createPreferenceRepository() = PreferenceDataRepository(preferenceStore)

    fun createProfileRepository() = ProfileDataRepository(store)

    fun createPurchaseRepository(): PurchaseRepository = PurchaseDataRepository(store)

    fun createRecommendRepository() = RecommendDataRepository(store)

    fun createBookReportRepository() = BookReportDataRepository(store)

    fun createSearchRepository() = SearchDataRepository(searchStore)

    fun createStoreRepository() = StoreDataRepository(store)

    fun createSystemRepository() = SystemDataRepository(store)

    /**
     * This alias and those below construct the same repository types as the create functions
     * above.
     */
    fun provideSystemDataRepository() = createSystemRepository()

    fun provideTagRepository() = StoreDataRepository(store)

    /** The user/account repository, under the name the profile screen asks for. */
    fun createLibraryRepository() = UserDataRepository(store)

    /** The account logs (purchases, rewards), which repository.ChapterRepository describes. */
    fun createChapterRepository() = AccountDataRepository(store)

    fun createPaymentRepository() = PurchaseDataRepository(store)

    fun bookRepository() = createBookRepository()

    fun benefitsRepository() = createBenefitsRepository()
}
