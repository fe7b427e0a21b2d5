/*
 * Sets up process-wide state when the app starts and turns incoming deferred deep links into
 * observable URIs. onCreate runs in a fixed order: SDK start-up, analytics and reader defaults,
 * GlobalPrefs handles, repository injection and WorkManager, analytics identity, push
 * registration, background work, attribution and app-link SDKs, first-launch deep-link listening,
 * offline H5 settings, then a delayed event. Deep links reach handleOneLinkUri or
 * handleFirebaseDeepLink, which add marker query parameters and post the result to
 * deepLinkLiveData for observers. deepLinkHandled is shared state that lets the Firebase path act
 * only once per process.
 */
package app.framework.common

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.framework.common.actiondialog.ClearUserActionDialogDataWorker
import app.framework.common.injection.RepositoryProvider
import callbacks.AppLinkCallback
import callbacks.ForwardingCallbacks
import com.facebook.FacebookSdk
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData
import com.facebook.share.internal.AppConstants
import com.ficcaopop.com.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.FirebaseApp
import com.elritix.common.transform.ExceptionTransform
import core.AppCore
import util.DensityUtils
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import group.deny.platform_api.PushProvider
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.OptionLoader
import group.deny.reader.config.ReaderThemes
import app.offline.H5Config
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.SessionStore
import startup.ContextInitializer
import analytics.AnalyticsTracker
import tracking.TrackerFactory
import app.useraction.UserActionDialogData
import worker.BackgroundWorkUtil
import java.util.regex.Pattern

class MatrixApplication : Application(), Configuration.Provider {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * onCreate calls this five seconds after start with "google". It acts only for a logged-in
         * session: it passes mediaSource to saveUserId and then fires AppCore.trackDelayedEvent.
         * When logged out, nothing happens.
         */
        fun sendDelayedEvent(application: MatrixApplication, mediaSource: String) {
            if (application.systemRepository.isLoggedIn()) {
                application.systemRepository.saveUserId(mediaSource)
                AppCore.trackDelayedEvent()
            }
        }
    }

    var mainRepository: UserActionDialogData? = null

    /**
     * WorkManager initialises itself from this on first use, also where no start-up content
     * provider has run before onCreate (Robolectric). The app runs in its default process, named
     * after the package, where WorkManager runs the work it is given.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().setDefaultProcessName(packageName).build()

    /**
     * Built on first read rather than with the Application. In onCreate the first read is the
     * distinct-id lookup, which comes after RepositoryProvider.inject(this).
     */
    val systemRepository: SessionStore by lazy {
        RepositoryProvider.createSystemRepository()
    }

    /**
     * Set only on first launch and null otherwise, so the ?. unregister in handleFirebaseDeepLink
     * then does nothing.
     */
    private var deferredDeepLinkPrefs: SharedPreferences? = null

    private var deferredDeepLinkListener: DeeplinkPrefsListener? = null

    /**
     * Acts as a latch: once a non-empty Firebase link has been posted, later calls to
     * handleFirebaseDeepLink are ignored for the rest of the process.
     */
    private var deepLinkHandled = false

    /**
     * postValue lets callers on any thread deliver a link. If several arrive before the main
     * thread runs, observers see only the latest.
     */
    val deepLinkLiveData = MutableLiveData<Uri?>()

    fun handleFirebaseDeepLink(deeplink: String) {
        if (deeplink.isNotEmpty() && !deepLinkHandled) {
            deepLinkHandled = true
            val deepLinkUri = Uri.parse(deeplink).buildUpon()
                .appendQueryParameter("auto_add_library", "true")
                .appendQueryParameter(
                    "ddl_type",
                    "ddl_type_firebase"
                )
                .build()
            deepLinkLiveData.postValue(deepLinkUri)
            // After the first link, the preferences listener is no longer needed, and
            // unregistering it stops further writes from being delivered.
            deferredDeepLinkPrefs?.unregisterOnSharedPreferenceChangeListener(
                deferredDeepLinkListener
            )
        }
    }

    /**
     * Keeps only query parameters whose names start with "ndl_" and whose values are non-blank, in
     * URI order via LinkedHashMap, then adds media_source last. Example: "?ndl_pid=a&ndl_c=&x=1"
     * with media source "m" gives {ndl_pid=a, media_source=m}. The markers added by
     * handleOneLinkUri never start with "ndl_", so they are never reported.
     */
    fun trackOneLinkParams(uri: Uri, mediaSource: String) {
        val paramsMap = uri.queryParameterNames.filter { key ->
            key.startsWith("ndl_")
        }.mapNotNull { key ->
            val value = uri.getQueryParameter(key)
            if (value != null && value.isNotBlank()) {
                key to value
            } else {
                null
            }
        }.toMap(LinkedHashMap())
        paramsMap["media_source"] = mediaSource
        SensorsAnalytics.trackDeferDeeplink("onelink", paramsMap)
    }

    /**
     * Unlike the Firebase path, this has no once-only latch, so each non-empty link is posted. An
     * ndl_pid parameter, when present, overrides mediaSource for attribution. With oneLinkStats
     * true, the per-parameter report is skipped, but the "12000" event is still sent.
     */
    fun handleOneLinkUri(deeplink: String, mediaSource: String, oneLinkStats: Boolean) {
        if (deeplink.isEmpty()) {
            return
        }
        val deepLinkUri = Uri.parse(deeplink).buildUpon()
            .appendQueryParameter("auto_add_library", "true")
            .appendQueryParameter("ddl_media_source", mediaSource)
            .appendQueryParameter(
                "ddl_type",
                "ddl_type_onelink"
            )
            .build()
        val attributionMediaSource = deepLinkUri.getQueryParameter("ndl_pid") ?: mediaSource
        deepLinkLiveData.postValue(deepLinkUri)
        if (!oneLinkStats) {
            trackOneLinkParams(deepLinkUri, attributionMediaSource)
        }
        AnalyticsTracker.trackEvent(
            applicationContext,
            "12000",
            attributionMediaSource
        )
    }

    override fun onCreate() {
        super.onCreate()
        // On a device the Facebook and Firebase start-up providers initialise them before this
        // runs; where no provider has run yet (Robolectric) the app does it, before they are used.
        ContextInitializer.instance.init(this)
        FirebaseApp.initializeApp(this)
        // Enable automatic event logging in the SDK settings
        // Failures are caught inside the SDK instead of aborting startup.
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        // The channel defaults to "1" when absent, and media_source defaults to an empty string.
        val preferences = getSharedPreferences("channel", Context.MODE_PRIVATE)
        val channel = preferences.getString("fc", "1")
        AnalyticsTracker.channel = if (channel == "1") {
            "1"
        } else {
            channel
        }
        AnalyticsTracker.mediaSource = preferences.getString("media_source", "")
        // A missing package is only printed, and versionName is then not set here.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 128)
            AnalyticsTracker.versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // The loaded options are overwritten with 16 dp text, 6 dp line spacing, day mode and no
        // full screen, whatever the loaded config held.
        val config: OptionConfig = OptionLoader.load(ReaderThemes.get(""))
        config.setFontSize(DensityUtils.dp2px(16f).toInt())
        config.setLineSpace(DensityUtils.dp2pxInt(6))
        config.setNightMode(false)
        config.setFullScreen(false)
        OptionLoader.config = config

        // These handles are assigned before anything below reads GlobalPrefs, including the push
        // token callback and the H5 timing check.
        GlobalPrefs.global =
            getSharedPreferences(
                "global_pref",
                Context.MODE_PRIVATE
            )
        GlobalPrefs.global2 =
            getSharedPreferences(
                "global_pref_2",
                Context.MODE_PRIVATE
            )
        GlobalPrefs.environment =
            getSharedPreferences(
                "select_environment_name",
                Context.MODE_PRIVATE
            )
        RepositoryProvider.inject(this)
        // Must be set before the H5 check near the end, which enqueues through
        // BackgroundWorkUtil.workManager.
        BackgroundWorkUtil.workManager = WorkManager.getInstance(applicationContext.applicationContext)

        // With a handler set, RxJava passes undeliverable errors here instead of to the thread's
        // uncaught-exception handler, so they are dropped.
        RxJavaPlugins.setErrorHandler { _: Throwable ->
            // ignore
        }

        // The registration is kept in the store's disposables. Each expiry callback routes to
        // AppCore.handleGlobalException with this application.
        RepositoryProvider.store.disposables.add(
            ExceptionTransform.registerExpiredCallback { _ ->
                AppCore.handleGlobalException(this)
            }
        )

        AnalyticsRegistry.eventsLogger = AppEventsLogger.newLogger(this)
        AnalyticsRegistry.tracker = TrackerFactory.create(this)
        val userActionData =
            getSharedPreferences(
                "user_action_pref",
                Context.MODE_PRIVATE
            )
        AnalyticsRegistry.userActionPreferences = userActionData

        // A stored distinct id is used at once. Otherwise the advertising id is fetched on the IO
        // dispatcher, and the result initialises analytics back on the main dispatcher.
        val distinctId = systemRepository.getDistinctId()
        if (distinctId.isNotBlank()) {
            SensorsAnalytics.initialize(distinctId, this@MatrixApplication)
        } else {
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
                val adId = withContext(Dispatchers.IO) {
                    try {
                        // Any exception, or a null id, yields an empty string instead of failing
                        // start-up.
                        AdvertisingIdClient.getAdvertisingIdInfo(this@MatrixApplication).id ?: ""
                    } catch (e: Exception) {
                        // advertising id unavailable
                        ""
                    }
                }
                // An all-zero advertising id counts as missing
                val fixedAdId =
                    if (Pattern.compile("^0[0\\-]+0$").matcher(adId)
                            .matches()
                    ) {
                        ""
                    } else {
                        adId
                    }
                // Only a non-blank id gets the "readerapp_" prefix and is saved as the device id.
                // Without one, analytics starts with the empty id and nothing is saved.
                if (fixedAdId.isNotBlank()) {
                    val deviceId = "readerapp_$fixedAdId"
                    systemRepository.saveDeviceId(deviceId)
                    SensorsAnalytics.initialize(deviceId, this@MatrixApplication)
                } else {
                    SensorsAnalytics.initialize(fixedAdId, this@MatrixApplication)
                }
            }
        }

        for (pushProvider in PushProvider.providers.values) {
            pushProvider.init(this)
        }

        // Tokens are stored under hw_push_token or fcm_token depending on the provider name. Other
        // names are not stored, but onPushTokenChanged runs for every callback.
        PushProvider.register(this) { provider, token ->
            if (provider == "Huawei") {
                GlobalPrefs.global.edit().putString("hw_push_token", token)
                    .apply()
            } else if (provider == "Google") {
                GlobalPrefs.global.edit().putString("fcm_token", token)
                    .apply()
            }

            AppCore.onPushTokenChanged()
        }

        registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
        // Enqueued as a plain, non-unique request with clear_all false on every start, so repeated
        // starts can each queue one.
        val clearUserActionDialogDataWorker = OneTimeWorkRequestBuilder<ClearUserActionDialogDataWorker>()
            .setInputData(workDataOf("clear_all" to false))
            .build()
        WorkManager.getInstance(this).enqueue(clearUserActionDialogDataWorker)

        // The attribution SDK is initialised with the conversion listener before start, and its
        // deep links are subscribed through ForwardingCallbacks.
        val conversionListener = AttributionListener(this@MatrixApplication)
        AppsFlyerLib.getInstance().init(
            getString(R.string.appsflyer_dev_key),
            conversionListener,
            applicationContext
        )
        AppsFlyerLib.getInstance().start(this)
        AppsFlyerLib.getInstance().subscribeForDeepLink(ForwardingCallbacks(this))

        // Fetch the deferred app link on the SDK executor
        val appLinkContext = applicationContext
        val appLinkCallback = AppLinkCallback(this, 1)
        AppLinkData.fetchDeferredAppLinkData(appLinkContext, appLinkCallback)

        // Only on first launch: a deep link already saved in these preferences is handled
        // immediately, and the listener catches one written later. handleFirebaseDeepLink ignores
        // an empty stored value.
        if (systemRepository.isFirstLaunch()) {
            deferredDeepLinkPrefs =
                applicationContext.getSharedPreferences(
                    "google.analytics.deferred.deeplink.prefs",
                    Context.MODE_PRIVATE
                )
            deferredDeepLinkPrefs?.getString("deeplink", "")?.let { deepLink ->
                handleFirebaseDeepLink(deepLink)
            }
            deferredDeepLinkListener = DeeplinkPrefsListener(this).apply {
                deferredDeepLinkPrefs?.registerOnSharedPreferenceChangeListener(this)
            }
        }

        // The hybrid domain set is "native" plus the entries of otherDomainList.
        val hybridDomainList = HashSet(setOf("native"))
        val h5Info = AppConstants.buildChannel
        val deviceId = AppConstants.DEVICE_ID
        val otherDomainList = setOf(".storyhub.example")
        hybridDomainList.addAll(otherDomainList)
        val language = AppConstants.LANG
        val operatorInfo = AppConstants.OPERATOR_INFO
        val timezone = AppConstants.TIMEZONE
        val userAgent = AppConstants.UA
        try {
            val packageInfo = this.packageManager.getPackageInfo(
                this.packageName,
                PackageManager.GET_META_DATA
            )
            H5Config.versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        H5Config.context = this
        // Offline packages are kept under the app's cache directory.
        H5Config.rootDirPath = cacheDir.absolutePath + "/h5_offline"
        // Runs and tests point the offline-package host at the local stub too (-Dreader.api.baseUrl=...).
        H5Config.baseUrl = System.getProperty("reader.api.baseUrl") ?: "https://api.storyhub.example/"
        H5Config.hybridDomains = hybridDomainList
        H5Config.userAgent = userAgent
        H5Config.deviceId = deviceId
        H5Config.language = language
        H5Config.timezone = timezone
        H5Config.operatorInfo = operatorInfo
        H5Config.channel = h5Info

        // Check offline H5 packages at most every five minutes
        val lastTime: Long = GlobalPrefs.global2.getLong("package_time", 0)
        val interval: Long = 300 * 1000L
        if (lastTime + interval < System.currentTimeMillis()) {
            BackgroundWorkUtil.workManager.beginUniqueWork(
                "H5OfflineCheckWorker",
                ExistingWorkPolicy.REPLACE,
                BackgroundWorkUtil.requestFactory.create("H5OfflineCheckWorker", null) as OneTimeWorkRequest
            ).enqueue()
            GlobalPrefs.global2.edit {
                putLong("package_time", System.currentTimeMillis())
            }
        }

        // MainScope runs on the main thread, so sendDelayedEvent runs there 5000 ms after
        // onCreate, with "google" as the media source.
        MainScope().launch {
            delay(1000L * 5)
            sendDelayedEvent(this@MatrixApplication, "google")
        }
    }
}
