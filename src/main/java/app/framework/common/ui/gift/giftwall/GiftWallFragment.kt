/*
 * Shows a book's paged list of gift rewards, with pull-to-refresh, load-more and a send-gift
 * button. Requests go to GiftWallViewModel by offset. Pages come back on rewardListSubject and
 * load status on pageStateSubject, and both are observed on the main thread. Every path that
 * requests offset 0 sets isNewLoad, so the next page replaces the list and scrolls to the top,
 * while later pages are appended. After a gift is sent, the RewardView callbacks play an animation
 * and reload the list from the start.
 */
package app.framework.common.ui.gift.giftwall

import com.jakewharton.rxbinding3.view.clicks
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.animateImageResource
import app.ui.animateImageUrl

import app.framework.common.BaseFragment
import app.framework.common.ui.gift.GiftsPackVoteFragmentDialog
import app.framework.common.ui.gift.RewardView
import app.framework.common.ui.payment.log.PageState
import app.framework.common.widgets.DefaultStateHelper

import com.ficcaopop.com.R

import app.ui.binding.GiftListBinding2

import io.reactivex.internal.functions.Functions

import app.model.BookReward

import app.ui.refresh.SwipeRefreshObservable

import io.reactivex.android.schedulers.AndroidSchedulers

class GiftWallFragment : BaseFragment<GiftListBinding2>(), RewardView {
    companion object {
        private const val BOOK_ID = "book_id"
    }

    private lateinit var mStateHelper: DefaultStateHelper
    val adapter by lazy {
        GiftWallAdapter()
    }
    /**
     * Starts true so that the first page replaces the cleared adapter data; it is reset to false
     * once a page has been shown.
     */
    private var isNewLoad = true
    private var bookId = ""

    /**
     * The factory runs on the first access to viewModel, which happens in onViewCreated, after
     * onAttach has copied bookId from the arguments.
     */
    val viewModel by viewModels<GiftWallViewModel> {
        GiftWallViewModel.GiftWallViewModelFactory(bookId.toInt())
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GiftListBinding2 =
        GiftListBinding2.bind(inflater.inflate(R.layout.bookreward_frag, container, false))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // The key must match the one GiftWallActivity uses when it builds the arguments.
            bookId = it.getString(BOOK_ID) ?: ""
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazily created adapter belongs to the fragment and outlives its view, so rows left
        // from an earlier view are dropped here.
        adapter.data.clear()
        mBinding.run {
            giftListRefresh.scrollUpChild = giftListRecycler
            giftListRecycler.adapter = adapter
            giftListRecycler.layoutManager = LinearLayoutManager(context)
            adapter.setOnLoadMoreListener({
                // The offset is the number of rows already shown, so after one full page of 15 the
                // next request starts at 15.
                viewModel.requestBookRewardList(adapter.data.size)
            }, giftListRecycler)
            mStateHelper = DefaultStateHelper(giftListState).apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setErrorContent(getString(R.string.something_went_wrong)) {
                    // Retrying reloads from offset 0, and the flag makes that result replace any
                    // partial list.
                    viewModel.requestBookRewardList(0)
                    isNewLoad = true
                }
            }

            toolbar.setNavigationOnClickListener { activity?.finish() }
            toolbar.title = getString(R.string.gift_wall)

            disposables.add(
                sendGift.clicks()
                    .subscribe({
                        // Opening the gift dialog requires a signed-in user
                        requireLoginOrRun(sourcePage = "gift_wall") {
                            val fragment = GiftsPackVoteFragmentDialog.newInstanceWithDefaults(
                                bookId.toInt(),
                                position = "gift_wall",
                            ).apply {
                                // Registers this fragment, as a RewardView, to receive the
                                // dialog's results.
                                setOnSendGiftSuccessListener(this@GiftWallFragment)
                            }
                            fragment.show(childFragmentManager, null)
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            )

            addDisposables(
                SwipeRefreshObservable(giftListRefresh).subscribe {
                        // Pull-to-refresh restarts at offset 0; the spinner is stopped when the
                        // next page arrives.
                        viewModel.requestBookRewardList(0)
                        isNewLoad = true
                    }
            )

            val rewardList = viewModel.rewardListSubject
            addDisposables(
                rewardList.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ list: List<BookReward> ->
                        if (isNewLoad) {
                            adapter.setNewData(list)
                        } else {
                            adapter.addData(list)
                        }
                        if (isNewLoad) {
                            mBinding.giftListRecycler.scrollToPosition(0)
                            isNewLoad = false
                        }
                        // A page shorter than 15 is taken as the last one: 10 rows end load-more,
                        // while exactly 15 allow another request.
                        if (list.size < 15) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                        mBinding.giftListRefresh.setRefreshing(false)
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            )

            val pageState = viewModel.pageStateSubject
            addDisposables(
                pageState.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ state: PageState? ->
                        state?.run {
                            // Any state stops the pending load-more spinner; the branches below
                            // may then mark the end of the list instead.
                            adapter.loadMoreComplete()
                            when (this) {
                                PageState.COMPLETE -> mStateHelper.showContent()
                                // An empty result with rows already shown means a later page ran
                                // out, so only the load-more footer ends; with no rows, the
                                // empty-state view is shown.
                                PageState.EMPTY -> if (adapter.itemCount == 0) mStateHelper.showEmpty() else adapter.loadMoreEnd()
                                PageState.ERROR -> mStateHelper.showError()
                                PageState.LOADING -> {
                                    if (adapter.data.isEmpty())
                                        mStateHelper.showContent()
                                }
                                else -> Unit
                            }
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            )
        }
    }

    override fun showVoteCount(voteCount: Int) {
        // voteCount drives the animation, and the list then reloads from offset 0 so the new
        // reward can be listed.
        animateImageResource(mBinding.giftSuccessFrame, mBinding.giftSuccessImage, voteCount, this)
        viewModel.requestBookRewardList(0)
        isNewLoad = true
    }

    override fun showToast(toast: String) {
        // The toast string is used as the image URL for the success animation and is not shown as
        // text.
        animateImageUrl(mBinding.giftSuccessFrame, mBinding.giftSuccessImage, toast, this)
    }

    override fun showErrorMessage(message: String) {
        // The message text is not displayed; the fixed ticket drawable is animated instead.
        animateImageResource(mBinding.giftSuccessFrame, mBinding.giftSuccessImage, R.drawable.ic_gift_vote_ticket_num, this)
    }
}
