/*
 * Runs the rewards screen: a check-in card, daily and one-time missions, and a list of rewarded
 * ads, all drawn by a MissionController. Taps reach the controller's listeners, which call the
 * view model or push onto its subjects. Results come back on the view model's subjects, observed
 * on the main thread from onViewCreated, and drive the controller, the state helper, the dialogs
 * and toasts. Ad state arrives through the AdStateListener callbacks, where pendingAdPage and
 * mDialog tie a tapped ad that was not ready to its later LOADED or FAILED state.
 */
package app.framework.common.ui.rewards

import android.widget.Toast

import app.util.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import ads.AdConfig
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterActivity
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.rewards.dialog.CheckInSuccessDialog
import app.framework.common.ui.rewards.dialog.MissionAdsDialog
import app.framework.common.widgets.DefaultStateHelper
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.MissionListBinding
import group.deny.ad.admob.AdDelegateFragment
import group.deny.ad.admob.AdStateListener
import group.deny.ad.admob.LazyAdDelegate
import group.deny.ad.admob.LoadingState
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.util.ShareHelper
import io.reactivex.disposables.CompositeDisposable
import dialog.LoadingDialog
import navigation.UrlRouter
import org.json.JSONObject
import resource.ResourceState
import share.ShareReporter

class RewardsFragment : BaseFragment<MissionListBinding>(), ScreenAutoTracker, AdStateListener {

    /**
     * Holds the seven subscriptions made in onViewCreated. onDestroyView clears it rather than
     * disposing it, so the same container can take new subscriptions when the view is created
     * again.
     */
    private val disposables4: CompositeDisposable = CompositeDisposable()

    lateinit var mStateHelper: DefaultStateHelper
    private lateinit var controller: MissionController
    /**
     * Taken from checkIn.todayPremium of the latest mission page. It stays 0 until a page with
     * data arrives, and is passed to the check-in success dialog and the check-in analytics event.
     */
    private var vouchers: Int = 0

    /**
     * Scoped to this fragment and built by MissionViewModel.Factory on first access, which happens
     * in onViewCreated.
     */
    internal val mViewModel: MissionViewModel by lazy {
        ViewModelProvider(this, MissionViewModel.Factory()).get(MissionViewModel::class.java)
    }

    /**
     * Used only by the share-info stream. mDialog separately covers reward claims, check-in and
     * waiting for an ad to load.
     */
    private val mLoadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext()).also {
            it.message = getString(R.string.loading_message)
        }
    }
    /**
     * Created in onViewCreated. The check-in and mission result streams dismiss it on every
     * emission, and onLoadingStateChanged dismisses it once a waiting ad resolves.
     */
    internal lateinit var mDialog: LoadingDialog

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MissionListBinding =
        MissionListBinding.bind(inflater.inflate(R.layout.mission_frag, container, false))

    /**
     * Set after a daily mission sends the user elsewhere, so that coming back reloads the page
     * once. onResume then resets it.
     */
    private var refreshOnResume: Boolean = false

    /**
     * Shows a toast only for a positive count. For example, a count of 0 shows nothing, and a
     * count of 3 formats 3 into the claimed message.
     */
    override fun incrementShowCount(page: String, count: Int) {
        if (count > 0) {
            Toast.makeText(requireContext(), getString(R.string.ad_claimed_success, count), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onLoadStateUpdated(loadingState: LoadingState) {
    }

    /**
     * Page of the ad the user tapped while it was not ready. A blank value means no ad is waiting.
     */
    private var pendingAdPage: String = ""

    /**
     * Acts only while the loading dialog is up and a page is waiting. LOADED shows the waiting ad,
     * and FAILED only shows a toast. Both clear the page so that a later state change cannot show
     * it again, and both close the dialog. Any other state leaves the dialog open and the page
     * waiting.
     */
    override fun onLoadingStateChanged(loadingState: LoadingState) {
        if (!mDialog.isShowing) {
            return
        }
        if (pendingAdPage.isBlank()) {
            return
        }
        if (loadingState == LoadingState.LOADED) {
            adsDelegateFragment.showAd(pendingAdPage)
            pendingAdPage = ""
            mDialog.dismiss()
        } else if (loadingState == LoadingState.FAILED) {
            Toast.makeText(requireContext(), getString(R.string.failed_to_load), Toast.LENGTH_SHORT).show()
            pendingAdPage = ""
            mDialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 111 matches the login launch from the daily-mission listener. Only a
        // successful login reloads the page, with the loading state shown first.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            mStateHelper.showLoading()
            mViewModel.requestMissionPage()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables4.clear()
    }

    override fun onResume() {
        super.onResume()
        if (refreshOnResume) {
            refreshOnResume = false
            mStateHelper.showLoading()
            mViewModel.requestMissionPage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering here routes ad load states to onLoadingStateChanged. This is also the first
        // use of the lazy ad delegate.
        adsDelegateFragment.addCallback(this)
        mDialog = LoadingDialog(requireContext())

        // The error view's retry action shows loading again and requests the page anew.
        mStateHelper = DefaultStateHelper((mBinding!! as MissionListBinding).missionStatus).also {
            it.bindLifecycle(viewLifecycleOwner)
            it.setErrorContent(getString(R.string.error_hint_text_common)) {
                mStateHelper.showLoading()
                mViewModel.requestMissionPage()
            }
        }

        controller = MissionController().apply {
            setAdvancedTitle(getString(R.string.rewards_advanced_title))
            setDailyTitle(getString(R.string.rewards_daily_title))
        }
        (mBinding!! as MissionListBinding).missionList.adapter = controller.adapter
        (mBinding!! as MissionListBinding).missionList.layoutManager = LinearLayoutManager(context)
        (mBinding!! as MissionListBinding).missionList.itemAnimator = null
        (mBinding!! as MissionListBinding).toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        (mBinding!! as MissionListBinding).missionRefresh.setOnRefreshListener {
            // The spinner is stopped by the next emission of missionPageSubject, whatever its
            // state.
            mViewModel.requestMissionPage()
        }
        controller.setOnSignListener(RewardsActionHandler(this))
        controller.setOnDailyListener { mission ->
            if (RepositoryProvider.getStoreStatus() > 0) {
                // "hang_in_the_air" opens the mission's target. "receive" claims its reward, with
                // the answer arriving on missionResultSubject. Any other status code does nothing.
                when (mission.statusCode) {
                    "hang_in_the_air" -> {
                        try {
                            // The target is picked in order: a non-empty deep link, then a
                            // non-empty url, then the "share" action, and otherwise the action
                            // string is used as an intent action.
                            if (mission.deepLink.isNotEmpty()) {
                                UrlRouter().openUrl(
                                    requireContext(),
                                    mission.deepLink,
                                    "lottery"
                                )
                            } else if (mission.url.isNotEmpty()) {
                                UrlRouter().openUrl(
                                    requireContext(),
                                    mission.url,
                                    "lottery"
                                )
                            } else if ("share" == mission.action) {
                                // The share content comes back on shareInfoSubject, where it is
                                // handed to ShareHelper.
                                mViewModel.getShareInfo()
                                AnalyticsRegistry.mAnalytics.share("")
                            } else {
                                val installedIntent =
                                    Intent(mission.action).apply {
                                        // Limiting the intent to this app's own package means only
                                        // its own components can answer the action.
                                        setPackage(requireContext().packageName)
                                    }
                                requireContext().startActivity(installedIntent)
                            }
                            // Reached only if the branch above did not throw. If it threw, the
                            // empty catch ends the tap with no reload queued.
                            refreshOnResume = true
                        } catch (e: Exception) {
                        }
                    }
                    "receive" -> {
                        mDialog.message = "Claiming reward"
                        mDialog.show()
                        // The id travels through the view model's click subject, and the result
                        // later dismisses mDialog.
                        mViewModel.missionClickSubject.onNext(mission.id)
                    }
                }
            } else {
                val context = requireContext()
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("source_page", "lottery")
                startActivityForResult(intent, 111)
            }
        }
        controller.setOnToActiveCenterListener {
            val context = requireContext()
            context.startActivity(Intent(context, ActivityCenterActivity::class.java))
        }
        // The dialog's list is cleared before the current missions are added, so it holds only
        // this call's ads.
        controller.setOnAdClickedListener {
            MissionAdsDialog().also { dialog ->
                dialog.missions.clear()
                dialog.missions.addAll(it)
                dialog.adClickedListener = { config ->
                    if (!adsDelegateFragment.showAd(config.page)) {
                        pendingAdPage = config.page
                        mDialog.message = dialog.getString(
                            R.string.loading_message
                        )
                        mDialog.show()
                    }
                }
            }.show(childFragmentManager, "MissionAdsDialog")
        }

        val missionPage = mViewModel.missionPageSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    (mBinding!! as MissionListBinding).missionRefresh.isRefreshing = false
                    // Idle fills the controller when data is present, but shows the content even
                    // when data is null. Error shows the error view with a message built from the
                    // error's code and message.
                    when (resource.state) {
                        ResourceState.Idle -> {
                            resource.data?.run {
                                val checkIn = this.checkIn
                                vouchers = checkIn.todayPremium.toInt()
                                controller.setCheckIn(checkIn)

                                val missionPage = this.mission
                                controller.setDailyList(
                                    missionPage.welfareList.filter { it.adId.isEmpty() })
                                controller.setOnceList(missionPage.onceList)
                            }
                            mStateHelper.showContent()
                        }
                        ResourceState.Loading -> {
                            mStateHelper.showLoading()
                        }
                        is ResourceState.Error -> {
                            mStateHelper.showError()
                            val error = resource.state as ResourceState.Error
                            val message = ErrorMessages.of(requireContext(), error.code, error.message)
                            mStateHelper.setErrorDesc(message)
                        }
                        else -> {}
                    }
                }
                .subscribe()

        val checkInResult = mViewModel.checkInResultSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    mDialog.dismiss()
                    // mDialog is dismissed above for every state, including Loading. On success
                    // the page reload is requested, but its result is delivered later on the main
                    // thread, so vouchers below still holds the value from the page shown before
                    // check-in.
                    when (resource.state) {
                        ResourceState.Idle -> {
                            resource.data?.run {
                                CheckInSuccessDialog().also {
                                    it.premium = vouchers
                                    it.recommend = this
                                    it.title =
                                        getString(R.string.welfare_check_in_success_title)
                                }.show(parentFragmentManager, null)
                            }
                            mViewModel.requestMissionPage()
                            controller.markChecked()
                            Toast.makeText(requireContext(), getString(R.string.welfare_check_in_success_text), Toast.LENGTH_SHORT).show()

                            // Read after markChecked has updated the controller, and sent as
                            // "days" with vouchers in the check_in event.
                            val checkedDays = controller.getCheckedDays()
                            AnalyticsRegistry.mFbLogger.logEvent("fb_mobile_level_achieved")
                            AnalyticsRegistry.mAnalytics.levelUp()
                            val properties = JSONObject()
                            properties.put("days", checkedDays)
                            properties.put("vouchers", vouchers)
                            // When sensorsDataApi is null, no event is tracked.
                            SensorsAnalytics.sensorsDataApi?.track("check_in", properties)
                        }
                        is ResourceState.Error -> {
                            val error = resource.state as ResourceState.Error
                            val message = ErrorMessages.of(requireContext(), error.code, error.message)
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                }
                .subscribe()

        val missionResult = mViewModel
                .missionResultSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    mDialog.dismiss()
                    when (resource.state) {
                        ResourceState.Idle -> {
                            Toast.makeText(requireContext(), "Success", Toast.LENGTH_SHORT).show()
                            // A result with no id falls back to DEFAULT_ID, so
                            // controller.markFinished receives 0.
                            controller.markFinished(resource.data ?: DEFAULT_ID)
                        }
                        is ResourceState.Error -> {
                            val error = resource.state as ResourceState.Error
                            val message = ErrorMessages.of(requireContext(), error.code, error.message)
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                }
                .subscribe()

        val user = mViewModel.userSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Keeps the check-in card in step with each user emitted by the view model.
                    controller.updateCheckStatus(it.checkIn)
                }
                .subscribe()

        // Unlike the claim stream, this stream leaves mDialog alone. On success it marks the
        // mission ready with the returned id, or with 0 if the id is missing.
        val finishMission = mViewModel.finishResultSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    when (resource.state) {
                        ResourceState.Idle -> {
                            Toast.makeText(requireContext(), getString(R.string.mission_rewards_ad_success), Toast.LENGTH_SHORT).show()
                            controller.markReady(resource.data ?: DEFAULT_ID)
                        }
                        is ResourceState.Error -> {
                            val error = resource.state as ResourceState.Error
                            val message = ErrorMessages.of(requireContext(), error.code, error.message)
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                }
                .subscribe()

        val shareInfo = mViewModel.shareInfoSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { resource ->
                    when (resource.state) {
                        // Loading shows mLoadingDialog, and both Idle and Error dismiss it before
                        // doing anything else.
                        ResourceState.Loading -> {
                            mLoadingDialog.show()
                        }
                        ResourceState.Idle -> {
                            mLoadingDialog.dismiss()
                            resource.data?.run {
                                ShareHelper.shareText(
                                    requireContext(),
                                    title,
                                    content,
                                    img,
                                    link
                                )
                                // Runs only when share data came back, right after the share sheet
                                // is requested.
                                ShareReporter.onShared()
                            }
                        }
                        is ResourceState.Error -> {
                            mLoadingDialog.dismiss()
                            val error = resource.state as ResourceState.Error
                            val message = ErrorMessages.of(requireContext(), error.code, error.message)
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                        else -> {}
                    }
                }
                .subscribe()

        // Subscribed with no action, so its emissions only keep the subscription alive until
        // onDestroyView clears it.
        val animTimer = mViewModel.animSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                }
                .subscribe()

        disposables4.addAll(
            missionPage,
            checkInResult,
            missionResult,
            user,
            finishMission,
            shareInfo,
            animTimer
        )
    }

    override fun setAdConfigs(configs: MutableMap<String, AdConfig>) {
        // Only rewarded configs (type 2) are kept. A MissionAdsDialog already open under the same
        // tag used when showing it gets the new list too.
        val ads = configs.filterValues { it.advertisType == 2 }.values.toList()
        // The controller always receives the filtered list, whether or not a MissionAdsDialog is
        // open.
        controller.setAds(ads)
        val missionAdsDialog = childFragmentManager.findFragmentByTag("MissionAdsDialog")
        if (missionAdsDialog != null) {
            (missionAdsDialog as MissionAdsDialog).controller.setData(ads)
        }
    }

    /**
     * "lottery" also serves as the source string passed to UrlRouter and to the login screen.
     */
    override fun getTrackProperties(): JSONObject = JSONObject().apply {
        put("\$title", "lottery")
    }

    override fun getScreenUrl(): String = "lottery"

    override fun onPositionUpdated(page: String) {
    }

    /**
     * Built by LazyAdDelegate on first use, which is the callback registration in onViewCreated.
     */
    private val adsDelegateFragment: AdDelegateFragment by LazyAdDelegate(this) { arrayListOf("") }

    companion object {
        /**
         * Fallback id given to controller.markFinished and controller.markReady when a result
         * carries no id.
         */
        const val DEFAULT_ID = 0
    }
}
