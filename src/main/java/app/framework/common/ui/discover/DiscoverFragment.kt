/*
 * Shows the discover tab: a header with sign, search, message and language controls above a tab
 * strip and a pager of channel pages. onViewCreated wires the header clicks, subscribes to the
 * shared MainViewModel streams for header expansion, badges and channels, and to the popup-act
 * stream, then asks both view models to load data. onResume may offer a notification-permission
 * tip, and onStop passes the channel id of the current page to the user manager.
 */
package app.framework.common.ui.discover

import androidx.core.app.NotificationManagerCompat

import app.util.DateUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.core.os.bundleOf
import util.DensityUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.framework.common.BaseFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.activitycenter.ActivityCenterViewListener
import app.framework.common.ui.bookdetail.epoxy_models.ClickDispatcher
import app.framework.common.ui.bookdetail.epoxy_models.SwitchClickListener
import app.framework.common.ui.dialog.NoticeTipsDialog
import app.framework.common.ui.main.MainViewModel
import app.framework.common.ui.message.NotificationActivity
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.MainHeaderBinding
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.util.InstallUtil
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit
import app.model.PopupAct
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.ui.IndicatorPageListener

class DiscoverFragment : BaseFragment<MainHeaderBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainHeaderBinding {
        return MainHeaderBinding.bind(inflater.inflate(R.layout.discover_frag, container, false))
    }

    /**
     * Built on first use from the child fragment manager and this fragment's lifecycle; it is
     * internal so that other classes in the module can read its channels.
     */
    internal val featureAdapter by lazy {
        DiscoverPagerAdapter(
            childFragmentManager,
            lifecycle
        )
    }

    /**
     * Scoped to this fragment, so it is recreated along with the fragment.
     */
    private val mActViewModel by lazy {
        ViewModelProvider(this, PopupActViewModel.Factory()).get(PopupActViewModel::class.java)
    }

    /**
     * Scoped to the activity, so every fragment of that activity that uses this factory gets the
     * same instance and the same subjects.
     */
    private val mMainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            MainViewModel.ViewModelFactory()
        ).get(
            MainViewModel::class.java
        )
    }

    /**
     * Kept apart from disposables so that the popup handler can end its own subscription after the
     * first act.
     */
    private var subscription: LambdaObserver<*>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The tip is only considered once the calendar day differs from the install day.
        if (!DateUtils.isSameDay(
                InstallUtil.getInstallTime(requireActivity().applicationContext),
                System.currentTimeMillis()
            )
        ) {
            // 24 * 3600 * 1000 is 86,400,000 ms, so with an expiry at T the tip can only appear
            // once the current time passes T + 86,400,000.
            if (mMainViewModel.userManager.getSessionExpiry() + 24 * 3600 * 1000 < System.currentTimeMillis()) {
                if (NotificationManagerCompat.from(requireActivity().applicationContext).areNotificationsEnabled()
                        .not()
                ) {
                    NoticeTipsDialog().show(
                        childFragmentManager,
                        "NoticeTipsDialog"
                    )
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val model = mMainViewModel
        // getOrNull yields null when the channel list is empty, not yet loaded or shorter than the
        // index, and the id then falls back to "home".
        val currentItem = mBinding.mainTypePager.currentItem
        model.userManager.saveDeviceId(
            model.channelsSubject.value?.getOrNull(currentItem)?.channelId ?: "home"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val languageItems = requireContext().resources.getStringArray(R.array.language_select_items)
        // The language switch is hidden when the language array holds zero or one entry.
        mBinding.imgMainLanguage.visibility = if (languageItems.size <= 1) View.GONE else View.VISIBLE
        mBinding.imgMainSign.setOnClickListener(ClickDispatcher(this, 1))
        mBinding.bgSearch.setOnClickListener(ActivityCenterViewListener(this, 6))
        mBinding.imgMainMessage.setOnClickListener(app.framework.common.ui.activitycenter.ClickDispatcher(this, 3))
        mBinding.imgMainLanguage.setOnClickListener(SwitchClickListener(this, 4))
        // All three subscriptions go into disposables together and are delivered on the main
        // thread before touching views.
        disposables.addAll(
            mMainViewModel.observeBadgeCount()
                    .debounce(1000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ event -> if (event == 1) mBinding.appBar.setExpanded(true) }),
            mMainViewModel.observeBadge()
                    .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ state ->
                    val message = state.message
                    if (message != null) {
                        if (message.show) {
                            // Counts of 99 and above show "99+", so 99 displays as "99+" and 98
                            // displays as "98".
                            if (message.unreadNum >= 99) {
                                mBinding.imgMainMessageRedDot.text = "99+"
                            } else {
                                mBinding.imgMainMessageRedDot.text = message.unreadNum.toString()
                            }
                            mBinding.imgMainMessageRedDot.visibility = View.VISIBLE
                        } else {
                            // INVISIBLE keeps the dot's space in the layout, while a null message
                            // leaves the dot as it was.
                            mBinding.imgMainMessageRedDot.visibility = View.INVISIBLE
                        }
                    }
                    val sign = state.taskDaily
                    if (sign != null) {
                        mBinding.imgMainSignPoint.visibility = if (!sign.show) View.INVISIBLE else View.VISIBLE
                    }
                }),
            mMainViewModel.channelsSubject.hide()
                    .debounce(1000L, TimeUnit.MICROSECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ channels ->
                    val items = channels.toMutableList()
                    // toMutableList copies only the list, so renaming these elements also renames
                    // the same objects inside channels.
                    val rank = items.firstOrNull { item -> item.channelId == "rank" }
                    val home = items.firstOrNull { item -> item.channelId == "home" }
                    rank?.name = getString(R.string.ranking_title)
                    home?.name = getString(R.string.main_nav_featured)
                    // The adapter and pager are rebuilt only when the list differs from the one
                    // the adapter holds, so an equal list emitted again does not reset the current
                    // page.
                    if (featureAdapter.channels != channels) {
                        featureAdapter.channels = channels
                        featureAdapter.notifyDataSetChanged()
                        // A new navigator is built for each new channel list, so the tabs match
                        // the adapter's channels.
                        mBinding.mainTypeTab.setNavigator(CommonNavigator(requireContext()).apply {
                            setAdapter(DiscoverTabAdapter(this@DiscoverFragment))
                            setLeftPadding(DensityUtils.dpToPx(4))
                        })
                        mBinding.mainTypePager.setOffscreenPageLimit(1)
                        mBinding.mainTypePager.registerOnPageChangeCallback(IndicatorPageListener(mBinding.mainTypeTab))
                        mBinding.mainTypePager.setAdapter(featureAdapter)
                        // Passing false for smoothScroll jumps straight to the stored position,
                        // and the tab navigator is told the same position on the next line.
                        mBinding.mainTypePager.setCurrentItem(mMainViewModel.getRealDiscoverChannelPosition(), false)
                        mBinding.mainTypeTab.navigator?.onPageSelected(mMainViewModel.getRealDiscoverChannelPosition())
                    }
                })
        )
        val popupDisposable = mActViewModel.actSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ act: PopupAct ->
                // Only the first popup act is handled; the subscription ends itself here.
                subscription?.dispose()
                // When the fragment is not resumed, the act is dropped, and because the
                // subscription was already disposed no later act is shown in this view.
                if (isResumed) {
                    val dialog = PopupActDialogFragment()
                    val eventId = act.id.toString()
                    AnalyticsRegistry.mFbLogger.logEvent(
                        "event_dialog_show",
                        bundleOf("position" to "main", "event_id" to eventId)
                    )
                    dialog.mPopupAct = act
                    dialog.show(parentFragmentManager, "popup_act")
                    // Stores a copy of the shown act with displayTime set to the current epoch
                    // time in seconds, for example 1,700,000,000,123 ms becomes 1,700,000,000.
                    mActViewModel.repository.addComment(
                        PopupAct(
                            id = act.id,
                            title = act.title,
                            desc = act.desc,
                            image = act.image,
                            url = act.url,
                            startTime = act.startTime,
                            endTime = act.endTime,
                            popPosition = act.popPosition,
                            icon = act.icon,
                            cancelRectF = act.cancelRectF,
                            confirmRectF = act.confirmRectF,
                            displayTime = System.currentTimeMillis() / 1000
                        )
                    )
                }
            })
        // The cast assumes that subscribe with a lambda returns a LambdaObserver, and the same
        // object is also added to disposables.
        subscription = popupDisposable as LambdaObserver<*>
        disposables.add(popupDisposable)
        // 1: new user, 2: registered user who is no longer new, 0: guest past the new-user period
        val user = RepositoryProvider.currentUser()
        val actType = if (user != null) {
            // regTime is multiplied by 1000, so it is treated as seconds, while the install time
            // is already in milliseconds.
            if (DateUtils.isToday(user.regTime * 1000L)) 1 else 2
        } else {
            if (DateUtils.isToday(InstallUtil.getInstallTime(requireContext()))) 1 else 0
        }
        // The act and channel loads start only after every subscription above is in place.
        mActViewModel.addActsObserver(actType)
        mMainViewModel.fetchDiscoverChannel()
    }

    /** Opens the notification page after the login check of the base fragment. */
    fun onNoticeClick(view: View) {
        // trackViewOnClick below sits outside this block, so the click is tracked whether or not
        // the login check lets the block run.
        requireLoginOrRun(sourcePage = "home") {
            NotificationActivity.launch(requireContext(), 2)
            AnalyticsRegistry.mFbLogger.logEvent(
                "featured_notification_click",
                bundleOf("position" to "featured")
            )
            AnalyticsRegistry.mAnalytics.featuredNotificationClick()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
