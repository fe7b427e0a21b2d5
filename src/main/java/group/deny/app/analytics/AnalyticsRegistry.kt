package group.deny.app.analytics

import android.content.SharedPreferences
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import group.deny.platform_api.PlatformAnalytics
import java.math.BigDecimal
import java.util.Currency

/**
 * The process-wide analytics senders, set in MatrixApplication.onCreate: the Facebook events
 * logger and the platform tracker (Firebase), plus the purchase context (source tag, payment type,
 * activity id) that the purchase and activity events carry.
 */
object AnalyticsRegistry {
    lateinit var fbLogger: AppEventsLogger

    lateinit var analytics: PlatformAnalytics

    lateinit var userActionPreferences: SharedPreferences

    var eventsLogger: AppEventsLogger
        get() = fbLogger
        set(value) {
            fbLogger = value
        }

    val mFbLogger: AppEventsLogger get() = fbLogger

    var tracker: PlatformAnalytics
        get() = analytics
        set(value) {
            analytics = value
        }

    val mAnalytics: PlatformAnalytics get() = analytics

    private var sourceTag: String = "0"
    private var paymentType: String = ""
    private var actId: String = ""

    @JvmStatic
    fun setSourceTag(tag: String) {
        sourceTag = tag
    }

    @JvmStatic
    fun setPaymentType(type: String) {
        paymentType = type
    }

    @JvmStatic
    fun setActId(id: String) {
        actId = id
    }

    /** A book added to the library from a pop-up. */
    @JvmStatic
    fun registerBookId(bookId: String) {
        fbLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, Bundle().apply {
            putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, bookId)
        })
    }

    /** Reports a click on the activity set by setActId. */
    @JvmStatic
    fun report() {
        fbLogger.logEvent("act_click", Bundle().apply { putString("act_id", actId) })
    }

    @JvmStatic
    fun onLoginChanged() {
        fbLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)
    }

    @JvmStatic
    fun trackSearch() {
        fbLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED)
    }

    @JvmStatic
    fun trackPayPageOpen() {
        fbLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT)
    }

    @JvmStatic
    fun trackPayClick(sourceTag: String) {
        setSourceTag(sourceTag)
        fbLogger.logEvent("pay_click", Bundle().apply { putString("source", sourceTag) })
    }

    /**
     * amount is in millionths of the currency unit, as Play Billing gives it.
     */
    @JvmStatic
    fun trackPurchaseRevenue(amount: Long, currency: String, source: String) {
        val params = Bundle().apply {
            putString("source", source)
            putString("payment_type", paymentType)
        }
        fbLogger.logPurchase(BigDecimal(amount).movePointLeft(6), Currency.getInstance(currency), params)
        analytics.purchase(amount, currency)
    }
}
