/*
 * Shows a book's ranked list of gift senders in a pull-to-refresh list and lets a reader who
 * passes the login check open a gift and vote dialog. The book id is read from the fragment
 * arguments in onAttach and passed into the view model factory. onViewCreated wires the refresh
 * gesture, the send button and a subscription to the view model's reward stream. That subscription
 * maps each resource state onto the state helper and the refresh spinner. As the dialog's
 * RewardView listener, the fragment plays a result animation, and after a successful vote it
 * reloads the list and sets the activity result.
 */
package app.framework.common.ui.bookdetail.topfans

import androidx.core.os.bundleOf
import com.jakewharton.rxbinding3.view.clicks
import app.util.ErrorMessages
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.animateImageResource
import app.ui.animateImageUrl
import androidx.core.app.ActivityCompat
import app.framework.common.BaseFragment
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.RewardView
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.GiftListBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.analytics.AnalyticsRegistry
import org.json.JSONObject
import app.ui.refresh.SwipeRefreshObservable
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers

class TopFansFragment : BaseFragment<GiftListBinding>(), RewardView, ScreenAutoTracker{

    private lateinit var stateHelper: DefaultStateHelper
    private var bookId = ""

    /**
     * The factory lambda runs only on first access to viewModel, which happens in onViewCreated,
     * after onAttach has set bookId from the arguments.
     */
    val viewModel by viewModels<TopFansViewModel> {
        TopFansViewModel.ViewModelFactory(bookId.toInt())
    }
    private val controller by lazy { TopFansController() }

    override fun getTrackProperties(): JSONObject{
        // The backslash escapes Kotlin's string template, so the key is the literal text "$title".
        return JSONObject().put("\$title","top_funs")
    }
    override fun getScreenUrl(): String {
        return "top_funs"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftListBinding {
        return GiftListBinding.bind(
            inflater.inflate(R.layout.book_reward_top_fans, container, false)
        )
    }

    /**
     * After a successful vote the ranking is requested again so the new gift can appear, and the
     * host activity's result is set to RESULT_OK.
     */
    override fun showVoteCount(voteCount: Int) {
        animateImageResource(
            mBinding.giftSuccessFrame, mBinding.giftSuccessImage, voteCount,this
        )
        viewModel.requestBookRewardList()
        requireActivity().setResult(Activity.RESULT_OK)
    }

    /**
     * messageText is not used here; a fixed ticket drawable is animated instead.
     */
    override fun showErrorMessage(messageText: String) {
        animateImageResource(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            R.drawable.ic_gift_vote_ticket_num,this
        )
    }

    /**
     * messageText is passed to the animation as an image URL, not shown as text.
     */
    override fun showToast(messageText: String) {
        animateImageUrl(
            mBinding.giftSuccessFrame,
            mBinding.giftSuccessImage,
            messageText,this
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing book_id argument leaves bookId as an empty string rather than null.
            bookId = it.getString("book_id").orEmpty()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.giftListRefresh.scrollUpChild = mBinding.giftListRv
        mBinding.giftListRv.setAdapter(controller.adapter)
        mBinding.giftListRv.setLayoutManager(LinearLayoutManager(context))

        stateHelper = DefaultStateHelper(mBinding.giftListState).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state,getString(R.string.there_is_nothing))
            // The retry action in the error state issues the same request as pull-to-refresh.
            setErrorContent(getString(R.string.something_went_wrong)) { viewModel.requestBookRewardList() }
        }

        mBinding.toolbar.setNavigationOnClickListener { ActivityCompat.finishAfterTransition(requireActivity()) }
        mBinding.toolbar.title = getString(R.string.top_fans)

        //下拉刷新
        disposables.add(
            SwipeRefreshObservable(mBinding.giftListRefresh)
                .doOnNext {
                    // Only the reload is triggered here; the spinner is cleared later by the
                    // rewardSubject handler.
                    viewModel.requestBookRewardList()
                }.subscribe()
        )

        // 打赏按钮
        disposables.add(
            mBinding.sendGift.clicks().subscribe {
                // The dialog block goes through requireLoginOrRun with top_funs as the source
                // page.
                requireLoginOrRun(sourcePage = "top_funs") {
                    val fragment=
                        GiftsPackVoteFragmentDialog.newInstanceWithDefaults(bookId.toInt(), "top_funs")
                    // Registering this fragment lets the dialog call back into the RewardView
                    // methods above.
                    fragment.setOnSendGiftSuccessListener(this@TopFansFragment)
                    // Using childFragmentManager ties the dialog to this fragment rather than to
                    // the activity.
                    fragment.show(childFragmentManager, null)
                    // One click logs two events: one through the Facebook logger and one through
                    // the app analytics.
                    AnalyticsRegistry.mFbLogger.logEvent(
                        "send_gift_click",
                        bundleOf("position" to "top_funs")
                    )
                    AnalyticsRegistry.mAnalytics.sendGiftClick("top_funs")
                }
            }
        )

        // hide() exposes the subject only as an Observable, and observeOn moves handling to the
        // main thread because every branch touches views.
        disposables.add(
            viewModel.rewardSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it.state) {
                        // Idle with null data changes nothing, not even the refresh spinner.
                        ResourceState.Idle -> {
                            val data = it.data
                            if (data != null) {
                                stateHelper.showContent()
                                controller.setData(data)
                                mBinding.giftListRefresh.isRefreshing = false
                            }
                        }
                        is ResourceState.Error -> {
                            // it.state is cast again because it does not smart-cast inside the
                            // branch.
                            val errorMsg =
                                ErrorMessages.of(requireContext(), (it.state as ResourceState.Error).code, (it.state as ResourceState.Error).message)

                            stateHelper.showError()
                            stateHelper.setErrorDesc(errorMsg)
                            mBinding.giftListRefresh.isRefreshing = false
                        }
                        // Loading leaves the refresh spinner as it is.
                        ResourceState.Loading -> {
                            stateHelper.showLoading()
                        }
                        // Success is shown as the empty state, and its data is not read.
                        ResourceState.Success -> {
                            stateHelper.showEmpty()
                            mBinding.giftListRefresh.isRefreshing = false
                        }
                        else -> {}
                    }
                }
        )

    }

    companion object
}
