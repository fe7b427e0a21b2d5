/*
 * Shows a home feed as an Epoxy grid inside a pull-to-refresh layout, driven by reactive streams
 * from a fragment-scoped HomeViewModel and an activity-scoped MainViewModel. onViewCreated builds
 * the controller and routes its visibility callbacks into analytics show timers. It then sets up
 * the grid, paging and refresh listeners and subscribes to the streams on the main thread.
 * Visibility tracking is attached only between onResume and onPause, and the controller's
 * listeners are cleared when the view is destroyed.
 */
package app.framework.common.ui.home

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.android.schedulers.AndroidSchedulers
import android.widget.Toast
import app.util.ErrorMessages
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.activitycenter.ActivityCenterUtils
import app.framework.common.ui.exclusive.PageRefreshListener
import app.framework.common.ui.main.MainViewModel
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.HomePageBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.util.InstallUtil
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import resource.ResourceState

class HomeFragment : BaseFragment<HomePageBinding>(), ScreenAutoTracker {
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding {
    return HomePageBinding.bind(inflater.inflate(R.layout.home_frag, container, false))
  }

  override fun getScreenUrl() = "home"

  override fun getTrackProperties(): JSONObject? {
    return JSONObject().apply {
      put("\$title", "home")
    }
  }

  /**
   * homeController is a fragment field that outlives the view, so its listeners are cleared here,
   * and statusLayout is nulled so the helper no longer holds the destroyed layout.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    mStateHelper.statusLayout = null
    homeController.setOnBookItemVisibleChangeListener(null)
    homeController.setOnBannerVisibleChangeListener(null)
    homeController.setOnBookItemFullVisibleChangeListener(null)
    homeController.setOnEpoxyItemClickedListener(null)
  }

  override fun onPause() {
    super.onPause()
    // Paired with attach in onResume, so visibility events are only produced while the fragment is
    // resumed.
    epoxyVisibilityTracker.detach(mBinding.homeList)
  }

  override fun onResume() {
    super.onResume()
    epoxyVisibilityTracker.attach(mBinding.homeList)
    // Re-check item visibility once the layout is ready.
    OneShotPreDrawListener.add(mBinding.root) {
      // Clearing old states first makes items already on screen get reported again after a resume.
      epoxyVisibilityTracker.clearVisibilityStates()
      epoxyVisibilityTracker.requestVisibilityCheck()
    }
  }

  lateinit var mStateHelper: DefaultStateHelper

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mStateHelper = DefaultStateHelper(mBinding.stateLayout).apply {
      bindLifecycle(viewLifecycleOwner)
      setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
      // The error page's retry action calls requestHomeData(true).
      setErrorContent(getString(R.string.something_went_wrong)) {
        mViewModel.requestHomeData(true)
      }
    }
    mBinding.refreshLayout.scrollUpChild = mBinding.homeList
    // An item only counts as partially visible once 75 percent of it is on screen.
    epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
    // The "home" passed here matches the screen name given to every analytics timer below.
    homeController = HomeController("home").apply {
      setOnEpoxyItemClickedListener(HomeClickListener(this@HomeFragment))
      setOnBookItemVisibleChangeListener { visible, sensorData ->
        saViewModel.startOrCancelBookShowTimer(
          visible,
          "home",
          sensorData
        )
      }
      setOnBookItemFullVisibleChangeListener { recommendId, visible, position ->
        saViewModel.startOrCancelRecommendShowTimer(
          visible, recommendId, "home", position
        )
      }
      setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, visible, eventId, groupId ->
          saViewModel.startOrCancelBannerShowTimer(
            bannerType,
            bannerId,
            bannerPosition,
            visible,
            eventId,
            groupId
          )
        }
    }
    // Kept in a field so runnable can later remove this listener from the controller.
    modelBuildListener = HomeVisibilityListener(this)
    homeController.addModelBuildListener(modelBuildListener)
    mBinding.homeList.apply {
      itemAnimator = null
      setDelayMsWhenRemovingAdapterOnDetach(1)
      // A row has 12 spans, and each model's width comes from the controller's spanSizeLookup; for
      // example, a model taking 6 spans fills half a row and one taking 4 fills a third.
      val layOutManager = GridLayoutManager(requireContext(), 12)
      layOutManager.spanSizeLookup = homeController.spanSizeLookup
      layoutManager = layOutManager
      setAdapter(homeController.adapter)
      addItemDecoration(HomeSpacingDecoration())
    }

    loadMoreListener =
      HomeLoadMoreListener(this, mBinding.homeList.getLayoutManager() ?: GridLayoutManager(requireContext(), 6))
    mBinding.homeList.addOnScrollListener(loadMoreListener)
    mBinding.refreshLayout.setOnRefreshListener(
      PageRefreshListener(
        this,
        1,
      )
    )
    addDisposable {
      mBinding.rewardsClose.clicks()
        .subscribe {
          // MainViewModel is scoped to the activity, so resetting pendingCount is seen by anything
          // else sharing that view model.
          mainViewModel.pendingCount = 0
          mBinding.rewardsView.visibility = View.GONE
        }
    }

    // For the main page, Idle with a list shows content or the empty page, and Idle with null data
    // changes nothing. Loading shows the loader, and Empty only stops the refresh spinner.
    val d1 = mViewModel.homeDataSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        val state = it.state
        if (state == ResourceState.Idle) {
          mBinding.refreshLayout.isRefreshing = false
          it.data?.let { books ->
            if (books.isEmpty()) {
              mStateHelper.showEmpty()
            } else {
              homeController.setHomePage(books)
              mStateHelper.showContent()
            }
          }
        } else if (state == ResourceState.Loading) {
          mStateHelper.showLoading()
        } else if (state is ResourceState.Error) {
          mBinding.refreshLayout.isRefreshing = false
          val message =
            ErrorMessages.of(requireContext(), state.code, state.message)
          // If the first load fails, the adapter has 0 items and the full error page shows the
          // message. If a refresh fails after content is shown, a toast appears and the existing
          // list stays.
          if (homeController.adapter.itemCount == 0) {
            mStateHelper.setErrorDesc(message)
            mStateHelper.showError()
          } else {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
          }
        } else if (state == ResourceState.Empty) {
          mBinding.refreshLayout.isRefreshing = false
        }
      })
    val d2 = mViewModel.recommendSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Each result clears the in-progress flag first, so the next scroll to the end can ask for
        // another page.
        loadMoreListener.setIsLoadMore(false)
        when (it.state) {
          ResourceState.Idle -> {
            it.data?.let { books ->
              homeController.addMoreBooks(books, "")
            }
          }
          ResourceState.Empty -> {
            // Once a page comes back empty, paging stops for good in this listener and the end
            // footer is shown. A Loading state falls through to the empty branch.
            loadMoreListener.setHasMoreData(false)
            homeController.showLoadMoreEnded()
          }
          is ResourceState.Error -> {
            homeController.showLoadMoreFailed()
          }
          else -> {
          }
        }
      })
    val d3 = mainViewModel.observeBadge()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
      }

    val d4 = mainViewModel.observeBadgeCount()
        .debounce(1000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        if (it == 1) mBinding.homeList.scrollToPosition(0)
      })

    disposables.addAll(d1, d3, d2, d4)
  }

  // 1 while the app was installed less than a day ago, else 0.
  val newUser: Int by lazy {
    // 24 * 3600 * 1000 is 86,400,000 ms. Because the value is lazy, it is computed once, on first
    // access, which happens through mViewModel.
    if (System.currentTimeMillis() < (InstallUtil.getInstallTime(requireContext()) + 24 * 3600 * 1000)) {
      1
    } else {
      0
    }
  }
  val mViewModel: HomeViewModel by lazy {
    // The newUser flag is passed to the factory, so it is fixed when the view model is first
    // created.
    ViewModelProvider(this, HomeViewModel.HomeViewModelFactory(newUser)).get(HomeViewModel::class.java)
  }
  private val saViewModel: SensorsAnalyticsViewModel by lazy {
    ViewModelProvider(this, SensorsAnalyticsViewModel.Factory()).get(SensorsAnalyticsViewModel::class.java)
  }
  val mainViewModel: MainViewModel by lazy {
    ViewModelProvider(requireActivity(), MainViewModel.ViewModelFactory()).get(MainViewModel::class.java)
  }

  lateinit var loadMoreListener: HomeLoadMoreListener
  lateinit var homeController: HomeController
  /**
   * One tracker is reused across every attach and detach.
   */
  val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }
  var modelBuildListener: HomeVisibilityListener? = null

  internal val runnable by lazy {
    Runnable {
      // Does nothing once the fragment is detached or hidden. Otherwise it rechecks item
      // visibility and then unregisters the build listener that was added in onViewCreated.
      if (isDetached || !isVisible) return@Runnable

      epoxyVisibilityTracker.clearVisibilityStates()
      epoxyVisibilityTracker.requestVisibilityCheck()
      homeController.removeModelBuildListener(modelBuildListener)
    }
  }
}
