/*
 * Builds the settings screen: it binds the settings layout, wires its rows to click handlers, and
 * reacts on the main thread to three ViewModel streams: the version-check result, the image cache
 * size and update-check progress. A check-update tap goes through the ViewModel, and its result
 * leads to either an update dialog or a toast. Accepting the dialog hands off to the in-app update
 * object, which is registered at the end of onViewCreated and removed in onDestroyView. Clearing
 * the cache empties Glide's memory cache at once and clears the disk on an IO thread, while a
 * hidden environment switch wipes local storage, saves the choice and kills the process.
 */
package app.framework.common.ui.settings

import android.widget.Toast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ClickDispatcher
import app.framework.common.ui.bookdetail.ClickListener
import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.web.ExternalWebActivity
import urls.LegalUrls
import app.framework.common.ui.bookdetail.epoxy_models.DispatchingClickListener
import app.framework.common.ui.dialog.AppUpdateDialog
import app.framework.common.ui.main.MainActivity
import app.framework.common.GlobalPrefs
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks
import com.ficcaopop.com.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.tencent.mmkv.MMKV
import app.ui.binding.SettingsBinding
import com.elritix.compontent.jsbridge.offline.util.FileUtils
import group.deny.app.util.InstallUtil
import group.deny.common.InAppUpdateLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.callbacks.NoticeShownChecker
import org.json.JSONObject
import resource.ResourceState

/**
 * Implements the screen-tracking interface, so getTrackProperties and getScreenUrl both report
 * this screen as "settings".
 */
class SettingsFragment : BaseFragment<SettingsBinding>(), ScreenAutoTracker {
    /**
     * Created on first use and fetched through ViewModelProvider with this fragment as owner, so
     * the same instance comes back after a configuration change and its streams keep their state.
     */
    private val viewModel: SettingViewModel by lazy {
        ViewModelProvider(this, SettingViewModel.Factory()).get(SettingViewModel::class.java)
    }

    /**
     * Lazy and bound to the activity at first access; onViewCreated adds it as a lifecycle
     * observer and onDestroyView removes it, so the object outlives one view but observes only
     * while a view exists.
     */
    val inAppUpdateLifecycle: InAppUpdateLifecycle by lazy {
        object : InAppUpdateLifecycle(requireActivity()) {
            /**
             * Called when an update is ready to install: shows a snackbar that stays until acted
             * on, and its action asks the update manager to finish installing.
             */
            override fun onUpdateNeeded() {
                val fragment = this@SettingsFragment
                val snackbar = Snackbar.make(
                    fragment.mBinding.container,
                    fragment.getString(R.string.in_app_update_desc),
                    Snackbar.LENGTH_INDEFINITE,
                )
                snackbar.setAction(
                    fragment.getString(R.string.in_app_update_install),
                ) { appUpdateManager.completeUpdate() }
                // Recolours the action text by reaching into the snackbar's first child; the cast
                // requires that child to be a SnackbarContentLayout, otherwise it throws
                // ClassCastException.
                val color = fragment.resources.getColor(R.color.bg_sign_user_color)
                ((snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(color)
                snackbar.show()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SettingsBinding.bind(
        inflater.inflate(R.layout.settings_frag, container, false),
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver at the end of onViewCreated, so the observer is detached
        // whenever the view goes away and attached again when the next view is built.
        lifecycle.removeObserver(inAppUpdateLifecycle)
    }

    /**
     * The key is escaped so Kotlin keeps the literal dollar sign instead of reading a string
     * template.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().put(
        "\$title",
        "settings",
    )

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val noticeShown = NoticeShownChecker(context).isNoticeShown
        // The notification prompt shows only while the notice check reports false, and it is
        // re-evaluated on every resume so a change made while the screen was paused appears.
        mBinding.settingNotifyView.visibility = if (noticeShown) View.GONE else View.VISIBLE
        // The divider hides only when the user is logged out and the notice row is hidden; for
        // example, logged in with the notice shown gives a hidden row but a visible divider.
        mBinding.notificationDivider.visibility =
            if (!viewModel.isLoggedIn() && noticeShown) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val dir = Glide.getPhotoCacheDir(requireContext())
        println(dir?.absolutePath)

        // Asks the ViewModel to measure Glide's photo cache directory; the size comes back as text
        // on imageCacheSubject and is shown in settingsCacheSize below.
        viewModel.requestImageCache(Glide.getPhotoCacheDir(requireContext()))

        mBinding.accountSettings.isVisible = viewModel.isLoggedIn()
        mBinding.topDivider.isVisible = viewModel.isLoggedIn()
        mBinding.settingsBottomtext.text = getString(
            R.string.about_copyright,
            "1.3.0",
            "3dc31c57fb",
        )

        mBinding.toolbar.setNavigationOnClickListener(app.framework.common.ui.bookdetail.DispatchingClickListener(this, 16))

        mBinding.settingNotifyTurn.setOnClickListener(DispatchingClickListener(this, 15))

        mBinding.aboutTerms.setOnClickListener(ClickListener(this, 24))

        mBinding.aboutPrivacy.setOnClickListener { ExternalWebActivity.start(requireContext(), LegalUrls.privacyUrl) }

        // The About page (SettingsFragment2) opens over the settings; its back arrow returns here.
        view.requireViewById<View>(R.id.settings_about).setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SettingsFragment2()).addToBackStack(null).commit()
        }

        // debounce passes a tap on only after 400 ms with no further tap, so a quick burst of taps
        // starts a single check, 400 ms after the last tap.
        mBinding.settingsCheckUpdate.clicks().debounce(400, TimeUnit.MILLISECONDS).doOnNext {
            viewModel.requestUpdate()
        }.subscribe()

        mBinding.settingsClearCache.clicks().debounce(400, TimeUnit.MILLISECONDS).doOnNext {
            CommonTwoDialog.newInstance(
                content = resources.getString(R.string.setting_clear_dia_content),
                rightContent = resources.getString(R.string.setting_clear_dia_positive),
            ).apply {
                // Memory cache is cleared here, disk clearing runs in ClearCacheTask on the IO
                // scheduler, and the label is set to 0KB straight away without waiting for that
                // task.
                onRightClick =
                    {
                        Glide.get(this@SettingsFragment.requireContext()).clearMemory()
                        Observable.fromCallable(ClearCacheTask(this@SettingsFragment))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                        this@SettingsFragment.mBinding.settingsCacheSize.text = "0KB"
                    }
            }.show(
                childFragmentManager,
                "ClearCache",
            )
        }.subscribe()

        mBinding.accountSettings.setOnClickListener(ClickDispatcher(this, 24))

        mBinding.aboutEnvironment.apply {
            // The environment switch is hidden, but it is still initialised and wired.
            isVisible = false
            // Checks the button that matches the saved value, and any value other than the three
            // known names leaves nothing checked. These check calls run before the listener is
            // attached, so they do not trigger applyEnvironment.
            val currentEnvironment = GlobalPrefs.environment.getString("current_environment", "test") ?: "test"
            when (currentEnvironment) {
                "test" -> check(R.id.about_environment1)
                "stage" -> check(R.id.about_environment2)
                "product" -> check(R.id.about_environment3)
            }
            setOnCheckedChangeListener { group, _ ->
                lifecycleScope.launch {
                    // Launched as a coroutine because applyEnvironment suspends while it clears
                    // storage on the IO dispatcher.
                    applyEnvironment(group)
                }
            }
        }

        val version = viewModel.versionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                val state = resource.state
                // Only Idle with data decides the outcome: Idle without data does nothing, and
                // other non-error states, such as loading, are ignored here.
                if (state == ResourceState.Idle) {
                    val checkUpdateResp = resource.data
                    if (checkUpdateResp != null) {
                        // An update is offered when the server's versionCode is above the
                        // installed one, e.g. 120 against 118, or whenever updateVersion is 1;
                        // otherwise the up-to-date toast is shown.
                        if (checkUpdateResp.versionCode > InstallUtil.versionCode(requireContext())
                            || checkUpdateResp.updateVersion == 1
                        ) {
                            // 下一步的引导窗口
                            if (checkUpdateResp.forcedUpdate != 0) {
                                // Forced path: the dialog cannot be dismissed (dia_dismiss false,
                                // not cancelable). Declining opens the home screen, and accepting
                                // passes the forcedUpdate value to updateApp.
                                val diaTitle = getString(R.string.discover_new_version)
                                val diaDesc = getString(R.string.version_dia_desc_forced)
                                val diaNegative = getString(R.string.version_dia_negative_forced)
                                val diaPositive = getString(R.string.version_dia_positive)
                                val dia = AppUpdateDialog()
                                val bundle = Bundle()
                                bundle.putString("dia_title", diaTitle)
                                bundle.putString("dia_desc", diaDesc)
                                bundle.putString("dia_negative", diaNegative)
                                bundle.putString("dia_positive", diaPositive)
                                bundle.putBoolean("dia_dismiss", false)
                                dia.arguments = bundle
                                dia.onNegative = {
                                    MainActivity.Navigator.openHome(requireContext())
                                }
                                dia.onPositive = {
                                    inAppUpdateLifecycle.updateApp(checkUpdateResp.forcedUpdate)
                                }
                                dia.setCancelable(false)
                                dia.show(childFragmentManager, null)
                            } else {
                                // Optional path: a default dialog with only an accept handler, and
                                // the time of this prompt is saved under version_check_time.
                                val dia =
                                    AppUpdateDialog.createDefault(
                                        getString(R.string.discover_new_version),
                                        getString(R.string.version_dia_desc),
                                        getString(R.string.version_dia_negative),
                                        getString(R.string.version_dia_positive),
                                    )

                                dia.onPositive = { inAppUpdateLifecycle.updateApp(checkUpdateResp.forcedUpdate) }

                                dia.show(childFragmentManager, null)
                                GlobalPrefs.global2
                                    .edit()
                                    .apply {
                                        putLong("version_check_time", System.currentTimeMillis())
                                        apply()
                                    }
                            }
                        } else {
                            // 当前已是最新版本
                            Toast.makeText(requireContext(), getString(R.string.setting_up_to_date), Toast.LENGTH_SHORT).show()
                        }
                    }
                } else if (state is ResourceState.Error) {
                    // On error the progress is hidden and the button re-enabled here too, then the
                    // same toast as the up-to-date case is shown.
                    mBinding.settingsCheckUpdateProgress.isGone = true
                    mBinding.settingsCheckUpdate.isEnabled = true
                    Toast.makeText(requireContext(), getString(R.string.setting_up_to_date), Toast.LENGTH_SHORT).show()
                }
            }.subscribe()

        val imageCache = viewModel.imageCacheSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mBinding.settingsCacheSize.text = it
            }.subscribe()
        disposables.addAll(version, imageCache)

        disposables.add(
            viewModel.updateSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The check-update button waits (progress shown) while a check runs.
                    val running = it.state == ResourceState.Loading
                    // For example, a Loading state shows the progress and disables the button, and
                    // any other state reverses both.
                    mBinding.settingsCheckUpdateProgress.isGone = !running
                    mBinding.settingsCheckUpdate.isEnabled = !running
                }
        )

        // Registered last, after the views and streams are set up.
        lifecycle.addObserver(inAppUpdateLifecycle)
    }

    /**
     * Fetches the advertising id on the calling coroutine's thread, which must not be the main
     * thread because the client call blocks, then posts the id to the adId view on Main. Any
     * exception is swallowed and the view is left unchanged.
     */
    private fun CoroutineScope.toastAdId() {
        try {
            val info =
                AdvertisingIdClient.getAdvertisingIdInfo(requireContext().applicationContext)
            val adId = info.id
            launch(Dispatchers.Main) {
                mBinding.adId.visibility = View.VISIBLE
                mBinding.adId.setTextIsSelectable(true)
                mBinding.adId.text = adId
            }
        } catch (e: Exception) {
            // Error retrieving the id
        }
    }

    override fun getScreenUrl(): String {
        return "settings"
    }

    companion object {
        const val NO_REQUEST_CODE2 = 0
    }

    /**
     * Order matters: storage is wiped first, then the chosen environment is written, then the
     * process is killed so the app starts again with the new setting.
     */
    suspend fun applyEnvironment(group: RadioGroup) {
        // Reset the in-memory state and clear storage
        withContext(Dispatchers.IO) {
            // Deletes the app's data directory tree through a relative path built from the package
            // name, then clears every MMKV key and its in-memory cache.
            FileUtils.deleteFile(File("data/data/" + requireContext().packageName))
            MMKV.defaultMMKV().apply {
                clearAll()
                clearMemoryCache()
            }
        }
        val environment =
            when (group.checkedRadioButtonId) {
                R.id.about_environment1 -> "test"
                R.id.about_environment2 -> "stage"
                R.id.about_environment3 -> "product"
                else -> "test"
            }
        val editor = GlobalPrefs.environment.edit()
        // commit writes synchronously, so both values are on disk before killProcess ends the
        // process; a write made only with apply could still be pending at that point.
        editor.putString("current_environment", environment).commit()
        editor.putBoolean("modify_environment", true).commit()
        editor.apply()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

}
