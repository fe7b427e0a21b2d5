/*
 * Hosts the home screen. It shows a privacy-agreement fragment while the agreement is needed, and
 * otherwise the main fragment with a chosen tab. On the first full start it also wires up deferred
 * and intent deep links, update prompts, background work, ads, bill restore and push topics.
 * onCreate and onNewIntent both go through initContent, and its launch flag, together with
 * skipSplashOnIntent, decides whether that one-time setup runs. The chosen tab reaches the
 * fragment through mainViewModel.stateFlow, while bill restore goes through a view model built
 * from lazily created payment clients. Receivers and subscriptions made during setup are released
 * in onDestroy, and showSplash survives recreation through the saved state.
 */
package app.framework.common.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import app.framework.common.BaseActivity
import app.framework.common.LanguageUserMapping
import app.framework.common.MatrixApplication
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.dialog.AppUpdateDialog
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.payment.CompleteOrder
import app.framework.common.ui.splash.PrivacyAgreementFragment
import app.framework.common.ui.splash.SplashFragment
import app.framework.common.ui.splash.SplashViewModel
import billing.ConsumeResult
import billing.PurchaseInfo
import billing.PurchaseResult
import payment.PaymentPlatforms
import app.framework.common.GlobalPrefs
import app.util.DateUtils
import com.facebook.share.internal.AppConstants
import com.ficcaopop.com.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import group.deny.ad.manager.AdmobManager
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.LocaleUtils
import group.deny.app.util.InstallUtil
import group.deny.common.InAppUpdateLifecycle
import group.deny.platform_api.PushProvider
import group.deny.platform_api.payment.IPaymentClient
import app.inflater.TextViewHandler
import app.inflater.ViewInflaterFactory
import app.inflater.ViewInflaterRegistry
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import navigation.UrlRouter
import payment.PaymentFactory
import app.subscribe.callback.PaymentCallback
import receiver.UserLoginReceiver
import com.elritix.common.transform.ExceptionTransform
import resource.Resource
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import worker.BackgroundWorkUtil

class MainActivity : BaseActivity(), PaymentCallback {

    /**
     * The position in this array is the tab index written to mainViewModel.stateFlow; a tab name
     * that is not listed here falls back to index 1.
     */
    private val tabs =
        arrayOf(
            "bookshelf",
            "recommend",
            "user"
        )

    /**
     * Holds the version-prompt and splash-click subscriptions made in initContent; onDestroy
     * clears it.
     */
    private val disposables = CompositeDisposable()

    private var gadsHandled: Boolean = false // gads记录上报
    private var vipRewardShown: Boolean = false //每日奖励弹窗session

    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(
            this,
            MainViewModel.ViewModelFactory()
        ).get(MainViewModel::class.java)
    }

    private val splashViewModel: SplashViewModel by lazy {
        ViewModelProvider(
            this,
            SplashViewModel.Factory()
        ).get(SplashViewModel::class.java)
    }

    /**
     * Handlers are registered here in onCreate, and onConfigurationChanged asks it to refresh
     * views.
     */
    private val viewFactory = ViewInflaterRegistry()
    /**
     * Set true on every onCreate and replaced by the saved value on recreation; onResume shows the
     * splash once and then resets it.
     */
    private var showSplash = false
    /**
     * True only while the privacy agreement was pending at onCreate and no full launch has run
     * yet. onNewIntent passes it as the launch flag, so the first intent after agreement runs the
     * one-time setup.
     */
    private var skipSplashOnIntent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The inflater factory is installed before super.onCreate so that it is in place before
        // any layout is inflated; every listed text widget shares one handler.
        if (mainViewModel.userManager.needsPrivacyAgreement()) {
            LayoutInflater.from(this).factory2 = ViewInflaterFactory(viewFactory)
            val textViewHandler = TextViewHandler()
            viewFactory.register("TextView", textViewHandler)
            viewFactory.register("Button", textViewHandler)
            viewFactory.register("Switch", textViewHandler)
            viewFactory.register("EditText", textViewHandler)
            viewFactory.register("CheckBox", textViewHandler)
            viewFactory.register("RadioButton", textViewHandler)
            viewFactory.register("ToggleButton", textViewHandler)
            viewFactory.register("Chronometer", textViewHandler)
            viewFactory.register("Switch", textViewHandler)
            skipSplashOnIntent = true
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A fresh creation always shows the splash, while a recreation restores the saved flag
        // (false if missing), so a splash that was already shown is not shown again after
        // rotation.
        showSplash = true
        // 重建时恢复状态
        if (savedInstanceState != null)
            showSplash =
                savedInstanceState.getBoolean("should_show_splash", false)
        // Passing true lets the one-time setup in initContent run, unless the privacy agreement is
        // still required.
        initContent(true)
        onBackPressedDispatcher.addCallback(ExitDialogBackCallback(this))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A launcher intent brings the existing task forward and is ignored
        val intentCategories = intent.categories

        if (intentCategories != null &&
            intentCategories.contains(Intent.CATEGORY_LAUNCHER)
        ) {
            return
        }

        // The new intent replaces the activity's intent so that initContent and handleDeepLink
        // read its data and extras.
        setIntent(intent)
        initContent(skipSplashOnIntent)
        handleDeepLink()
    }

    /**
     * Picks the screen: the privacy-agreement fragment while the agreement is needed, otherwise
     * the main fragment with a tab taken from the intent. When launch is true it also runs the
     * per-activity setup for deferred links, receivers, bill restore, the update check, workers,
     * ads and in-app update.
     */
    private fun initContent(launch: Boolean) {
        if (mainViewModel.userManager.needsPrivacyAgreement()) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.animator.fade_in,
                    android.R.animator.fade_out
                )
                .replace(R.id.main_fragment_container, PrivacyAgreementFragment())
                .commit()
        } else {
            // A data URI's tab parameter takes precedence over the tab extra. For example,
            // ?tab=bookshelf gives index 0, while a missing or unknown name gives indexOf -1,
            // which takeIf drops, so index 1 is used.
            val uri = intent.data
            val tab =
                if (uri != null) uri.getQueryParameter("tab") else intent.getStringExtra("tab")
            lifecycleScope.launch {
                mainViewModel.stateFlow.value = tabs.indexOf(tab).takeIf { it >= 0 } ?: 1
            }

            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    android.R.animator.fade_in,
                    android.R.animator.fade_out
                )
                .replace(R.id.main_fragment_container, MainFragment(), "MainFragment")
                .commit()

            if (launch) {
                // Cleared so that later intents skip this block.
                skipSplashOnIntent = false

                subscribeTopics()

                val deepLinkApp = application as MatrixApplication

                // distinctUntilChanged ignores a repeat of the same URI, and the value is reset to
                // null after handling so that a consumed link is not replayed; the observer skips
                // that null.
                deepLinkApp.deepLinkLiveData.distinctUntilChanged()
                    .observe(
                        this,
                        Observer { uri ->
                            if (uri == null) return@Observer
                            // Keeps only non-blank parameters prefixed ndl_. For
                            // ?ndl_a=1&ndl_b=&x=2 the map is {ndl_a=1}, and it is saved for
                            // background work before any routing happens.
                            val queryParameterMap = mutableMapOf<String, String>().apply queryMap@{
                                uri.queryParameterNames.forEach { name ->
                                    if (name.startsWith("ndl_")) {
                                        uri.getQueryParameter(name)?.takeIf { it.isNotBlank() }
                                            ?.let { value ->
                                                this@queryMap[name] = value
                                            }
                                    }
                                }
                            }
                            BackgroundWorkUtil.saveDeferredDeepLinkParams(queryParameterMap)
                            // A missing ddl_type becomes the empty string and falls to the no-op
                            // branch.
                            when (uri.getQueryParameter("ddl_type") ?: "") {
                                "ddl_type_onelink" -> {
                                    UrlRouter().openUrl(
                                        this,
                                        uri.toString(),
                                        "ddl_onelink"
                                    )
                                }

                                "ddl_type_firebase" -> {
                                    // gadsHandled limits this branch to one run per activity
                                    // instance, even if another link of this type arrives.
                                    if (!gadsHandled) {
                                        SensorsAnalytics.trackDeferDeeplink(
                                            "google",
                                            queryParameterMap
                                        )
                                        setChannelProfile(
                                            this@MainActivity,
                                            "gads"
                                        )
                                        gadsHandled = true
                                        // When openUrl returns false, a login screen is started
                                        // with the refer parameter as its source page, or gads if
                                        // refer is absent or blank.
                                        if (!UrlRouter().openUrl(
                                                this,
                                                uri.toString(),
                                                "gads"
                                            )
                                        ) {
                                            val referSource = uri.getQueryParameter("refer")
                                                ?.takeIf { it.isNotBlank() }
                                                ?: "gads"
                                            val loginIntent = Intent(this, LoginActivity::class.java)
                                            loginIntent.putExtra("source_page", referSource)
                                            startActivity(loginIntent)
                                        }
                                    }
                                }

                                "ddl_type_fb" -> {
                                    setChannelProfile(
                                        this@MainActivity,
                                        "fbads"
                                    )
                                    SensorsAnalytics.trackDeferDeeplink(
                                        "facebook",
                                        queryParameterMap
                                    )
                                    // A routing exception here is printed and swallowed, so the
                                    // observer still resets the link below.
                                    try {
                                        UrlRouter().openUrl(
                                            this,
                                            uri.toString(),
                                            "ddl_onelink"
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                else -> {
                                    // do nothing
                                }
                            }
                            deepLinkApp.deepLinkLiveData.value = null
                        })

                handleDeepLink()

                BackgroundWorkUtil.onAppStarted()

                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(
                        userLoginReceiver,
                        IntentFilter("elritix.intent.action.USER_LOGIN")
                    )

                LocalBroadcastManager.getInstance(this)
                    .registerReceiver(
                        restoreBillsReceiver,
                        IntentFilter("elritix.intent.action.ACTION_RESTORE_BILLS")
                    )

                // This first access to restoreBillViewModel also builds the payment clients lazily
                // and registers them as lifecycle observers.
                restoreBillViewModel.restoreBills()

                // Handles results pushed into updateResultSubject on the main thread. A prompt
                // appears only for an Idle resource whose version is newer than the installed one
                // or whose updateVersion is 1.
                val versionDisposable = mainViewModel.updateResultSubject.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { resource ->
                        if (resource.state == ResourceState.Idle) {
                            val version = resource.data
                            if (version != null &&
                                (version.versionCode > InstallUtil.versionCode(this) || version.updateVersion == 1)
                            ) {
                                // A forcedUpdate of 0 gives a dismissible prompt and stores the
                                // check time. Any other value gives a non-cancelable prompt whose
                                // negative button finishes the activity.
                                if (version.forcedUpdate == 0) {
                                    val dialog = AppUpdateDialog.createDefault(
                                        getString(R.string.discover_new_version),
                                        getString(R.string.version_dia_desc),
                                        getString(R.string.version_dia_negative),
                                        getString(R.string.version_dia_positive)
                                    )
                                    dialog.onPositive = {
                                        inAppUpdateLifecycle.updateApp(version.forcedUpdate)
                                    }
                                    dialog.show(supportFragmentManager, null)
                                    GlobalPrefs.global2.edit {
                                        putLong("version_check_time", System.currentTimeMillis())
                                    }
                                } else {
                                    val dialog = AppUpdateDialog.create(
                                        getString(R.string.discover_new_version),
                                        getString(R.string.version_dia_desc_forced),
                                        getString(R.string.version_dia_negative_forced),
                                        getString(R.string.version_dia_positive),
                                        false
                                    )
                                    dialog.onNegative = { finish() }
                                    dialog.onPositive = {
                                        inAppUpdateLifecycle.updateApp(version.forcedUpdate)
                                    }
                                    dialog.isCancelable = false
                                    dialog.show(supportFragmentManager, null)
                                }
                            }
                        }
                    }
                    .subscribe()
                disposables.add(versionDisposable)

                val splashDisposable = splashViewModel.clickSubject.hide()
                    .doOnNext(VisitorWarningConsumer(this, 1))
                    .subscribe()
                disposables.add(splashDisposable)

                // Settings are fetched unless the stored check time falls on today; the default of
                // 0 never does. Only the dismissible prompt stores that time.
                if (!DateUtils.isToday(GlobalPrefs.global2.getLong("version_check_time", 0L))) {
                    val viewModel = mainViewModel
                    // Errors become an Error resource through ExceptionTransform instead of ending
                    // the stream, and the result is pushed into updateResultSubject, whose
                    // observer is subscribed just above.
                    val updateDisposable = viewModel
                        .userManager
                        .getUserSettings()
                        .map { Resource(it) }
                        .onErrorReturn { ExceptionTransform.resolve(it).let { e -> Resource(ResourceState.Error(e.code, e.desc)) } }
                        .doOnSuccess { viewModel.updateResultSubject.onNext(it) }
                        .subscribe()
                    // Held in the view model's container rather than in this activity's
                    // disposables, which onDestroy clears.
                    viewModel.disposables.add(updateDisposable)
                }

                // background workers
                BackgroundWorkUtil.workManager.beginUniqueWork(
                    "SplashActWorker",
                    ExistingWorkPolicy.REPLACE,
                    BackgroundWorkUtil.requestFactory.create("SplashActWorker", null) as OneTimeWorkRequest
                ).enqueue()

                BackgroundWorkUtil.syncUserProfile()

                // ad manager
                AdmobManager.setup()
                val appContext = applicationContext
                val adManager = AdmobManager.getAdManager()
                // The ad manager is given the application context and initialized only when it has
                // no context yet, so a later activity instance does not initialize it again.
                if (adManager.context == null) {
                    adManager.context = appContext
                    adManager.initialize()
                }
                lifecycle.addObserver(AdmobManager.getAdManager())

                // Added here and removed in onDestroy.
                lifecycle.addObserver(inAppUpdateLifecycle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The splash is added on top of the main fragment with no animation and put on the back
        // stack.
        if (showSplash) {
            showSplash = false
            supportFragmentManager.beginTransaction().also {
                it.setCustomAnimations(0, 0)
                it.add(R.id.main_fragment_container, SplashFragment(), "SplashFragment")
                it.addToBackStack(null)
                it.commit()
            }
        }
        mainViewModel.badgeTriggerSubject.onNext(Unit)

        // The reward worker is enqueued when the stored time is 0 or falls on a different day from
        // now; REPLACE swaps out a pending run with the same unique name.
        val vipDailyRewardLastGetTime =
            restoreBillViewModel.systemRepository.getLastReadTime()
        val today = System.currentTimeMillis()

        // 如果今天签到未领取每日奖励
        if (vipDailyRewardLastGetTime == 0L || !DateUtils.isSameDay(vipDailyRewardLastGetTime, today)) {
            BackgroundWorkUtil.workManager.beginUniqueWork(
                "GetVipDailyRewardsWorker",
                ExistingWorkPolicy.REPLACE,
                BackgroundWorkUtil.requestFactory.create(
                    "GetVipDailyRewardsWorker",
                    null
                ) as OneTimeWorkRequest
            ).enqueue()

            BackgroundWorkUtil.workInfos(
                "GetVipDailyRewardsWorker"
            ).observe(
                this,
                Observer<List<WorkInfo>> {
                    // Only the first WorkInfo, and only once it has SUCCEEDED, yields the
                    // OUTPUT_STR string. Any other state or a missing string leaves returnCode
                    // null, and nothing happens.
                    val returnCode: String? = it.getOrNull(0)?.takeIf {
                        it.state == WorkInfo.State.SUCCEEDED
                    }?.outputData?.getString("OUTPUT_STR")
                    // The returned string becomes the dialog title, and the token is cleared on
                    // every successful result, even when the dialog is not shown again.
                    returnCode?.let {
                        restoreBillViewModel.systemRepository.clearToken()

                        if (!vipRewardShown) { // 第一次签到后展示弹窗（单次生命周期内）
                            VipDailyRewardSuccessfulDialog().apply {
                                arguments =
                                    bundleOf("dialog_title" to returnCode)
                            }.show(
                                supportFragmentManager,
                                "VipDailyRewardSuccessfulDialog"
                            )
                            vipRewardShown = true
                        }

                    }
                }
            )
        }

    }

    /**
     * Routes the current intent: first the data URI by its path, then a deeplink string extra.
     * Only URLs that the router's matcher accepts as app URLs are opened.
     */
    private fun handleDeepLink() {
        val intentData = intent.data

        if (intentData != null) {
            // The /h5 path carries its target in the url parameter; a missing parameter or a
            // non-app URL is ignored.
            if (intentData.path == "/h5") {
                intentData.getQueryParameter("url")?.let { url ->
                    if (UrlRouter.MATCHER.isAppUrl(url))
                        UrlRouter().openUrl(
                            this,
                            url
                        )
                }
            } else if (intentData.path == "/genre") {
                // The /genre path only sets the tab index to 2 and opens no URL.
                lifecycleScope.launch {
                    mainViewModel.stateFlow.value = 2
                }
            } else {
                if (UrlRouter.MATCHER.isAppUrl(intentData.toString())) {

                    UrlRouter().openUrl(
                        this,
                        "$intentData"
                    )
                }
            }
        }

        val deepLink = intent.getStringExtra("deeplink")
        if (deepLink != null && deepLink.isNotEmpty()) {
            // The push deep link is handled only once
            setIntent(Intent())

            // The setIntent call above also drops the data URI, so a later call to this method
            // finds neither the data URI nor the extra.
            if (UrlRouter.MATCHER.isAppUrl(deepLink)) {
                UrlRouter().openUrl(
                    this,
                    deepLink,
                    "push"
                )
            }
        }
    }

    /**
     * Rebuilds locale-dependent state. Views are refreshed through the registry, the supported
     * locale goes to badges and RepositoryProvider, the language tag is saved, and push topics are
     * resubscribed for the new language.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val configurationContext = createConfigurationContext(newConfig)
        resources.updateConfiguration(newConfig, resources.displayMetrics)

        viewFactory.refreshViews(configurationContext, findViewById(android.R.id.content))

        // The locales list exists from API 24 on; older versions read the single locale field.
        val newLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newConfig.locales[0]
        } else {
            newConfig.locale
        }

        val systemLocale = LocaleUtils.toSupportedLocale(newLocale)

        // Apply configuration
        mainViewModel.badgeRepository.updateLanguage(
            LocaleUtils.getLanguageId(
                systemLocale
            )
        )

        // This must be set before the final subscribeTopics call, which reads
        // RepositoryProvider.userLocale to pick topics.
        RepositoryProvider.userLocale = systemLocale

        RepositoryProvider.applyLocale()

        // Save
        val deviceLocale = RepositoryProvider.languageTag
        // The tag read after applyLocale is what gets cached under system:lang and copied to
        // AppConstants.LANG.
        RepositoryProvider.store
            .cache
            .q(
                "system:lang",
                deviceLocale
            )

        AppConstants.LANG = deviceLocale

        subscribeTopics()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the pending-splash flag. Once onResume has shown the splash the flag is false, so
        // a recreated activity does not show it again.
        outState.putBoolean("should_show_splash", showSplash)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions, the update observer and the receivers that the one-time
        // setup in initContent added.
        disposables.clear()
        lifecycle.removeObserver(inAppUpdateLifecycle)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(userLoginReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(restoreBillsReceiver)
    }

    /**
     * Built during construction, so it already exists when initContent adds it as a lifecycle
     * observer. When an update is needed it shows an indefinite snackbar with an install action.
     */
    val inAppUpdateLifecycle: InAppUpdateLifecycle =
        object : InAppUpdateLifecycle(this) {
            override fun onUpdateNeeded() {

                // Anchored to main_home_container when that view exists, otherwise to the window's
                // decor view.
                val snackbar = Snackbar.make(
                    this@MainActivity.findViewById<View?>(R.id.main_home_container)
                        ?: window.decorView,
                    getString(R.string.in_app_update_desc),
                    Snackbar.LENGTH_INDEFINITE
                )

                snackbar.setAction(
                    getString(R.string.in_app_update_install),
                    ClickDispatcher(this@MainActivity, 11)
                )

                val color = resources.getColor(R.color.bg_sign_user_color)
                // The action button is reached through the snackbar view's first child, a
                // SnackbarContentLayout, so that its text can be recolored.
                val btn = ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout)
                    .actionView
                btn.setTextColor(color)

                snackbar.show()
            }
        }

    private val userLoginReceiver = UserLoginReceiver()

    /**
     * Registered in initContent for the restore-bills action; each broadcast triggers the same
     * bill restore that runs at startup.
     */
    private val restoreBillsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            restoreBillViewModel.restoreBills()
        }
    }

    private val platforms: List<String> by lazy {
        PaymentPlatforms.platforms.toList()
    }

    /**
     * Created on first use of restoreBillViewModel, with this activity passed as both of the first
     * two arguments. Each client is added as a lifecycle observer, which brings it up to the
     * activity's current state.
     */
    private val paymentClients: Map<String, IPaymentClient> by lazy {
        PaymentFactory.createPaymentMap(
            this,
            this,
            platforms
        ).apply {
            for (value in this.values) {
                lifecycle.addObserver(value)
            }
        }
    }

    override fun onReset() {
        // do nothing
    }

    override fun onPayInfo(purchaseResult: PurchaseResult) {
        // do nothing
    }

    override fun onSubsSkus(subsSkus: List<PurchaseInfo>?) {
        // do nothing
    }

    /**
     * Each restored purchase becomes one CompleteOrder on pendingOrders, stamped with this app's
     * package name; an empty list emits nothing.
     */
    override fun onRestoreSubs(restoreSkus: List<PurchaseInfo>) {
        restoreSkus.forEach {
            restoreBillViewModel
                .pendingOrders.onNext(
                CompleteOrder(
                    packageName = packageName,
                    sku = it.skuId,
                    purchaseToken = it.purchaseToken,
                    orderId = it.orderId,
                    channel = it.channel
                )
            )
        }
    }

    override fun onOrderResult(consumeResult: ConsumeResult) {
        // do nothing
    }

    /**
     * Built from paymentClients, so its first access also creates and registers those clients.
     */
    private val restoreBillViewModel: RestoreBillViewModel by lazy {
        val factory = RestoreBillViewModel.PaymentViewModelFactory(paymentClients)
        ViewModelProvider(this, factory).get(RestoreBillViewModel::class.java)
    }

    /**
     * Does nothing when the current language has no topic. Otherwise every push provider
     * subscribes to that topic and unsubscribes from the topics of all other language keys. For
     * example, with keys en and es and the language es, providers subscribe to the es topic and
     * drop the en topic.
     */
    private fun subscribeTopics() {
        val localeLanguage = RepositoryProvider.userLocale.language
        val localeLanguageTopic = LanguageUserMapping.languageUserMap[localeLanguage]
        localeLanguageTopic?.let {
            // 订阅当前语言的 topic
            for (provider in PushProvider.providers.values) {
                provider.subscribeToTopic(
                    this,
                    *arrayOf(localeLanguageTopic)
                )
            }
            // 取消除当前语言以外其他语言的订阅
            val otherTopics = LanguageUserMapping.languageUserMap
                .filterKeys {
                    it != localeLanguage
                }
                .values.toList()
            for (provider in PushProvider.providers.values) {
                provider.unsubscribeTopics(this, otherTopics)
            }
        }
    }

    companion object Navigator {
        fun openHome(context: Context) = start(context)

        /**
         * Sends an implicit open.page.HOME intent restricted to this package, with skip_login set
         * to true.
         */
        fun start(context: Context) {
            val intent = Intent("open.page.HOME")
            intent.setPackage(context.packageName)
            intent.putExtra("skip_login", true)
            context.startActivity(intent)
        }

        @JvmStatic
        fun setChannelProfile(
            activity: MainActivity,
            channel: String
        ) {
            // Runs only when isNotificationOn is true. The channel is passed to saveToken and set
            // once as from_channel in the analytics profile, and then the profile is synced.
            if (activity.mainViewModel.userManager.isNotificationOn()) {
                activity.mainViewModel.userManager.saveToken(channel)
                val profile = JSONObject().put("from_channel", channel)
                SensorsAnalytics.sensorsDataApi?.profileSetOnce(profile)
                // 渠道号设置成功
                BackgroundWorkUtil.syncUserProfile()
            }
        }
    }
}
