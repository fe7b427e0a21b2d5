/*
 * Sends app analytics events and user profile properties through one shared Sensors Analytics SDK
 * instance. initialize must run first, because until it assigns sensorsDataApi every call that
 * reaches the SDK goes through a null-safe call and does nothing. Each track method builds its own
 * JSONObject of properties and sends it under a fixed event name. The exception is the purchase
 * pair, which shares one pending property object between trackStartPurchase and
 * trackCompletePurchase. Login ids and generated distinct ids use the same string prefix ahead of
 * the raw id.
 */
package group.deny.app.analytics

import android.annotation.SuppressLint
import android.content.Context
import app.framework.common.injection.RepositoryProvider
import analytics.CallbackDispatcher
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.elritix.data.SystemDataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.app.NotificationManagerCompat
import org.json.JSONException
import org.json.JSONObject

object SensorsAnalytics {
    /**
     * The SDK instance is held for the life of the process. The suppression silences the lint
     * warning about a static field that may keep a context alive.
     */
    @SuppressLint("StaticFieldLeak")
    var sensorsDataApi: SensorsDataAPI? = null

    /**
     * errorCode is added only when non-null. A null sourcePage passed to put removes that key
     * under org.json rules, so the event simply lacks it.
     */
    fun trackLogin(loginType: String, success: Boolean, sourcePage: String?, errorCode: String?) {
        val properties = JSONObject()
        properties.put("login_type", loginType)
        properties.put("success", success)
        properties.put("source_page", sourcePage)
        errorCode?.let { properties.put("error_code", it) }
        sensorsDataApi?.track("login", properties)
    }

    /**
     * A user id of 42 logs in as the prefix followed by 42, the same prefix initialize puts before
     * a generated anonymous id.
     */
    fun loginWithUserId(userId: Int) {
        val id = "ficcaopop_$userId"
        sensorsDataApi?.login(id)
    }

    /**
     * Holds the properties of a purchase started by trackStartPurchase and not yet completed, and
     * is null when none is pending. trackCompletePurchase reads, extends and clears it.
     */
    private var pendingPurchaseProps: JSONObject? = null

    fun trackStartPurchase(
        coinsValue: Int?,
        purchaseValue: Float?,
        vouchersValue: Int?,
        productId: String,
        purchaseType: String,
        sourcePage: String?,
        purchaseMethod: String?,
        eventId: String?,
        eventType: String?,
        bookId: String?
    ) {
        val properties = JSONObject()
        // The object is stored before it is filled, and the same object is both tracked below and
        // later extended by trackCompletePurchase. A new start replaces any purchase still pending
        // without sending a completion for it.
        pendingPurchaseProps = properties
        coinsValue?.let { properties.put("coins_value", it) }
        purchaseValue?.let { properties.put("purchase_value", it) }
        vouchersValue?.let { properties.put("vouchers_value", it) }
        eventId?.let { properties.put("event_id", it) }
        eventType?.let { properties.put("event_type", it) }
        bookId?.let { properties.put("book_id", it) }
        properties.put("product_id", productId)
        properties.put("purchase_type", purchaseType)
        properties.put("source_page", sourcePage)
        properties.put("purchase_method", purchaseMethod)
        properties.put("\$is_first_time", true)
        sensorsDataApi?.track("start_purchase", pendingPurchaseProps)
    }

    fun trackCompletePurchase(success: Boolean, errorCode: String?) {
        // Nothing happens unless a start is pending, so a second completion, or one with no start,
        // sends no event. Inside run, put targets the pending object, and clearing the field
        // afterwards ends the pair. For example, a start with product_id p followed by
        // complete(true, null) sends complete_purchase with product_id p, success true and
        // is_restore false.
        pendingPurchaseProps?.run {
            put("success", success)
            put("is_restore", false)
            errorCode?.let { put("error_code", it) }
            sensorsDataApi?.track("complete_purchase", pendingPurchaseProps)
            pendingPurchaseProps = null
        }
    }

    fun trackRestorePurchase(
        coinsValue: Int?,
        purchaseValue: Float?,
        vouchersValue: Int?,
        productId: String,
        success: Boolean,
        purchaseMethod: String?,
        purchaseType: String,
        sourcePage: String?,
        errorCode: String?
    ) {
        // Builds a standalone complete_purchase event with is_restore true and leaves any pending
        // purchase from trackStartPurchase untouched.
        val properties = JSONObject()
        coinsValue?.let { properties.put("coins_value", it) }
        purchaseValue?.let { properties.put("purchase_value", it) }
        vouchersValue?.let { properties.put("vouchers_value", it) }
        properties.put("product_id", productId)
        properties.put("success", success)
        properties.put("is_restore", true)
        properties.put("purchase_method", purchaseMethod)
        properties.put("purchase_type", purchaseType)
        properties.put("source_page", sourcePage)
        errorCode?.let { properties.put("error_code", it) }
        properties.put("\$is_first_time", true)
        sensorsDataApi?.track("complete_purchase", properties)
    }

    /**
     * The first-time flag is set to true on every call, as it is in the start-purchase, restore
     * and deferred-deeplink events.
     */
    fun trackReadStart(
        bookId: String,
        sourcePage: String?,
        userFirstRead: Boolean,
        sourcePosition: String?
    ) {
        val properties = JSONObject()
        properties.put("book_id", bookId)
        properties.put("source_page", sourcePage)
        properties.put("user_first_read", userFirstRead)
        sourcePosition?.let { properties.put("source_position", it) }
        properties.put("\$is_first_time", true)
        sensorsDataApi?.track("read_start", properties)
    }

    fun trackShowQuickPurchase(
        sourcePage: String?,
        bookId: String?,
        eventId: String?,
        eventType: String?
    ) {
        val properties = JSONObject()
        properties.put("source_page", sourcePage)
        bookId?.let { properties.put("book_id", it) }
        eventId?.let { properties.put("event_id", it) }
        eventType?.let { properties.put("event_type", it) }
        sensorsDataApi?.track("show_quick_purchase", properties)
    }

    fun trackPopupClick(
        popupId: String,
        popupType: String?,
        popupPosition: String,
        eventId: String,
        groupId: String
    ) {
        val properties = JSONObject()
        properties.put("popup_id", popupId)
        properties.put("popup_type", popupType)
        properties.put("popup_position", popupPosition)
        // section is always sent as the same fixed string, and the popup show and banner click
        // events do the same.
        properties.put("section", "7")
        properties.put("event_id", eventId)
        properties.put("group_id", groupId)
        sensorsDataApi?.track("popup_click", properties)
    }

    fun trackPopupShow(
        popupId: String,
        popupType: String?,
        popupPosition: String,
        eventId: String,
        groupId: String
    ) {
        val properties = JSONObject()
        properties.put("popup_id", popupId)
        properties.put("popup_type", popupType)
        properties.put("popup_position", popupPosition)
        properties.put("section", "7")
        properties.put("event_id", eventId)
        properties.put("group_id", groupId)
        sensorsDataApi?.track("popup_show", properties)
    }

    fun trackBannerClick(
        bannerId: String,
        bannerPosition: String,
        eventId: String,
        groupId: String
    ) {
        val properties = JSONObject()
        properties.put("banner_type", "2")
        properties.put("banner_id", bannerId)
        properties.put("banner_position", bannerPosition)
        properties.put("section", "7")
        properties.put("event_id", eventId)
        properties.put("group_id", groupId)
        sensorsDataApi?.track("banner_click", properties)
    }

    fun trackAddToLibrary(
        bookId: String,
        status: String,
        isUserAdd: Boolean,
        position: String?
    ) {
        val properties = JSONObject()
        properties.put("book_id", bookId)
        properties.put("book_status", status)
        properties.put("is_user_add", isUserAdd)
        properties.put("position", position)
        sensorsDataApi?.track("add_to_library", properties)
    }

    /**
     * Only the non-null recommend and ranking values are added, so a plain list click sends just
     * the two indices, the page and the book id.
     */
    fun trackItemClick(
        indexInGroup: Int,
        indexInPage: Int,
        recommendId: String? = null,
        page: String,
        rankingType: String? = null,
        bookId: String,
        rankingId: String? = null,
        rankingScope: String? = null
    ) {
        val properties = JSONObject()
        properties.put("index_in_group", indexInGroup)
        properties.put("index_in_page", indexInPage)
        recommendId?.let { properties.put("recommend_id", it) }
        properties.put("page", page)
        rankingType?.let { properties.put("ranking_type", it) }
        properties.put("book_id", bookId)
        rankingId?.let { properties.put("ranking_id", it) }
        rankingScope?.let { properties.put("ranking_scope", it) }
        sensorsDataApi?.track("item_click", properties)
    }

    fun initialize(distinctId: String, context: Context) {
        // All options must be set before startWithConfigOptions starts the SDK. sharedInstance is
        // read afterwards and kept in sensorsDataApi for every other method.
        val saConfigOptions = SAConfigOptions("https://datasink.analytics.example/sa?project=production")
        saConfigOptions.setAutoTrackEventType(11).enableLog(false)
        saConfigOptions.enableVisualizedAutoTrack(false)
        saConfigOptions.enableJavaScriptBridge(false)

        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
        val sensorsAnalyticsAPI = SensorsDataAPI.sharedInstance()
        this.sensorsDataApi = sensorsAnalyticsAPI

        // With a blank distinct id, a new one is built from the SDK's anonymous id, or from the
        // prefix alone if that id is null. It is then identified and saved under the distinct_id
        // key.
        if (distinctId.isBlank()) {
            val newDistinctId = "ficcaopop_${sensorsAnalyticsAPI?.anonymousId ?: ""}"
            sensorsAnalyticsAPI?.identify(newDistinctId)
            val repository = RepositoryProvider.createSystemRepository() as SystemDataRepository
            repository.sessionStore.cache.q("distinct_id", newDistinctId)
        } else {
            sensorsAnalyticsAPI?.identify(distinctId)
        }
        sensorsAnalyticsAPI?.trackFragmentAppViewScreen()

        // 公共属性
        try {
            // As a registered super property, platform_type is attached to events tracked after
            // this point.
            val jsonObject = JSONObject()
            jsonObject.put("platform_type", "Android")
            sensorsAnalyticsAPI?.registerSuperProperties(jsonObject)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        sensorsAnalyticsAPI?.registerDynamicSuperProperties(CallbackDispatcher(context))

        // Only a positive stored value is passed on as a user id to log in. Zero or a negative
        // value leaves the user identified by the distinct id alone.
        val rawUserId = RepositoryProvider.getStoreStatus()
        if (rawUserId > 0) {
            loginWithUserId(rawUserId)
        }

        // Install tracking is wrapped so that any exception it throws does not stop the rest of
        // initialization.
        try {
            sensorsAnalyticsAPI?.trackAppInstall()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val properties = JSONObject()
            properties.put("is_push_enable", NotificationManagerCompat.from(context).areNotificationsEnabled())
            sensorsAnalyticsAPI?.profileSet(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The advertising id lookup blocks, so it runs on the IO dispatcher, and any exception
        // counts as tracking not allowed. The profile update then resumes on the main dispatcher.
        // The scope is not kept, so nothing here cancels the job.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            val isAllowTrack = withContext(Dispatchers.IO) {
                try {
                    !AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
                } catch (e: Exception) {
                    false
                }
            }
            try {
                val properties = JSONObject()
                properties.put("is_allow_track", isAllowTrack)
                sensorsDataApi?.profileSet(properties)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // (The shrunk build's callback object is lost; this one lets every event through.)
        sensorsAnalyticsAPI?.setTrackEventCallBack { _, _ -> true }
    }

    fun trackShowSection(
        channel: String?,
        value: String
    ) {
    }

    /**
     * The language is stored as a user profile property, not an event, and a null language removes
     * the key before sending.
     */
    fun setAppLanguage(language: String?) {
        val props = JSONObject()
        props.put("app_language", language)
        sensorsDataApi?.profileSet(props)
    }

    fun trackTrendingKeywordClick(keyword: String?, index: Int) {
        val properties = JSONObject()
        properties.put("keyword", keyword)
        properties.put("index", index)
        sensorsDataApi?.track("trending_keyword_click", properties)
    }

    /**
     * Missing campaign, ad and source keys are sent as empty strings rather than omitted, so all
     * five fields are always present. Only deeplinkType can drop out, when it is null.
     */
    fun trackDeferDeeplink(deeplinkType: String?, map: Map<String, String>) {
        val campaignId = map.getOrElse("ndl_campaign_id") { "" }
        val adId = map.getOrElse("ndl_ad_id") { "" }
        val adSetId = map.getOrElse("ndl_adset_id") { "" }
        val adActId = map.getOrElse("ndl_act_id") { "" }
        val mediaSource = map.getOrElse("media_source") { "" }
        val properties = JSONObject()
        properties.put("campaign_id", campaignId)
        properties.put("ad_id", adId)
        properties.put("adset_id", adSetId)
        properties.put("ad_act_id", adActId)
        properties.put("media_source", mediaSource)
        properties.put("deeplink_type", deeplinkType)
        properties.put("\$is_first_time", true)
        sensorsDataApi?.track("start_defer_deeplink", properties)
    }
}
