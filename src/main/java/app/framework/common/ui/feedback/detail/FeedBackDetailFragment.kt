/*
 * Shows one feedback thread in a pull-to-refresh list and lets the user reply or open attached
 * images. onCreate reads the feed id from the arguments, and the view model factory receives it
 * when viewModel is first used in onViewCreated. Batches from feedListSubject arrive on the main
 * thread. buildItems turns each batch into rows, which replace the list after a pull-to-refresh
 * and are appended otherwise. Pull-to-refresh and the error retry both call requestFeedListList.
 */
package app.framework.common.ui.feedback.detail

import app.framework.common.ui.feedback.preview.PreviewActivity

import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity

import android.content.Intent

import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.FeedDetailBinding
import feedback.FeedbackItem
import io.reactivex.internal.functions.Functions
import app.model.ReaderPair
import org.json.JSONObject
import app.ui.refresh.SwipeRefreshObservable
import resource.ResourceState

class FeedBackDetailFragment : BaseFragment<FeedDetailBinding>() , ScreenAutoTracker{

    /**
     * Assigned late in onViewCreated; the subscription's state branches use it, so it must be set
     * before any emission is handled.
     */
    lateinit var mStateHelper: DefaultStateHelper

    var feedId: Int = 0

    /**
     * Lazy, so the factory sees feedId as set in onCreate; touching viewModel earlier would build
     * it with 0.
     */
    val viewModel: FeedBackDetailViewModel by lazy {
        ViewModelProvider(this, FeedBackDetailViewModel.Factory(feedId))
                .get(FeedBackDetailViewModel::class.java)
    }

    val adapter = DetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            feedId = it.getInt(FEED_ID, 0)
        }
    }

    override fun onDestroyView() {
        (binding as FeedDetailBinding).refresh.isRefreshing = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as FeedDetailBinding

        val feedListSubject = viewModel.feedListSubject
        // hide() exposes the subject only as an Observable; observeOn moves handling to the main
        // thread, where views may be changed.
        val subscription = feedListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
            when (list.state) {
                ResourceState.Idle -> {
                    mStateHelper.showContent()
                    val datums = list.data
                    if (datums != null) {
                        // A spinning refresh layout marks a pull-to-refresh result, and any other
                        // batch is appended. Only an empty adapter asks for a header, so the first
                        // batch yields a Header and later batches only follow-ups and replies.
                        if (!binding.refresh.isRefreshing) {
                            // from load more
                            adapter.addData(buildItems(datums, adapter.data.isEmpty()))
                            adapter.notifyDataSetChanged()
                        } else {
                            binding.refresh.isRefreshing = false
                            // Passing true makes the batch's first post the header again, and
                            // setNewData replaces every row.
                            adapter.setNewData(buildItems(datums, true))
                        }
                    }
                    // Ends the load-more state whether rows were appended, replaced or none came.
                    adapter.loadMoreComplete()
                }
                ResourceState.Loading -> {
                }
                ResourceState.Empty -> {
                    mStateHelper.showContent()
                    binding.refresh.isRefreshing = false
                }
                is ResourceState.Error -> {
                    binding.refresh.isRefreshing = false
                    // The error view only covers an empty list; when rows are already shown, a
                    // failed refresh keeps them.
                    if (adapter.data.isEmpty()) {
                        mStateHelper.showError()
                    }
                }
                else -> {}
            }
        })
        disposables.add(subscription)

        binding.toolbar.apply {
            title = getString(R.string.feed_back_detail_title)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener {
                activity?.finish()
            }
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@FeedBackDetailFragment.adapter
        }

        // each pull-to-refresh requests the feed list again
        SwipeRefreshObservable(binding.refresh).doOnNext {
            viewModel.requestFeedListList()
        }.subscribe()

        binding.refresh.scrollUpChild = binding.list

        binding.apply {
            // Labels of 9 or more characters get 10sp and shorter ones 12sp; e.g. an 8-character
            // label gets 12sp.
            if (replySubmit.text.length >= 9) {
                replySubmit.textSize = 10.0f
            } else {
                replySubmit.textSize = 12.0f
            }
            replySubmit.setOnClickListener {
                Intent(requireContext(), SubmitFeedBackActivity::class.java)
                    .putExtra(SubmitFeedBackActivity.KEY_REPLY, true)
                    .putExtra(SubmitFeedBackActivity.KEY_FEED_ID, feedId).run {
                    requireContext().startActivity(this)
                }
            }
        }

        mStateHelper = DefaultStateHelper(binding.status).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state,
                    getString(R.string.there_is_nothing))
            // The retry runs the same request as pull-to-refresh.
            setErrorContent(getString(R.string.error_hint_text_common), View.OnClickListener {
                viewModel.requestFeedListList()
            })
        }

        adapter.apply {

            setEnableLoadMore(false)
            // The tapped slot (image 1 to 4) is the gallery's start page. The adapter's row
            // at position decides which image list is opened.
            setOnItemChildClickListener { adapter, view, position ->
                when (val item = adapter.data[position] as FeedbackItem) {
                    is FeedbackItem.Header -> {
                        item.feedback.feedImages.toStringArray()
                    }
                    is FeedbackItem.Reply -> {
                        item.reply.replyImages.toStringArray()
                    }
                    is FeedbackItem.UserReply -> {
                        item.userReply.feedImages.toStringArray()
                    }
                    else -> throw IllegalArgumentException(
                            "No such Type of Item, Please check your data.")
                }.also { urls ->
                    val slot = when (view.id) {
                        // Slots are zero-based: tapping image_3 in any row type opens the gallery
                        // at index 2, and image_1 falls to the default 0.
                        R.id.feedback_detail_image_2, R.id.feedback_reply_image_2, R.id.feedback_reply_user_image_2 -> 1
                        R.id.feedback_detail_image_3, R.id.feedback_reply_image_3, R.id.feedback_reply_user_image_3 -> 2
                        R.id.feedback_detail_image_4, R.id.feedback_reply_image_4, R.id.feedback_reply_user_image_4 -> 3
                        else -> 0
                    }
                    // urls holds all of the row's images, not only the four shown.
                    PreviewActivity.launch(requireContext(), urls, slot)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?): FeedDetailBinding {
        return FeedDetailBinding.bind(inflater.inflate(R.layout.feed_back_detail_frag,
                container, false))
    }

    /**
     * first is an optional reply and second an optional post, and a pair's post goes in before its
     * reply. With isHead true, only a post added to a still-empty list becomes the Header: [(R1,
     * F1), (R2, F2)] gives Header(F1), Reply(R1), UserReply(F2), Reply(R2), while a first pair
     * holding only a reply leaves no Header.
     */
    fun buildItems(list: List<ReaderPair>, isHead: Boolean): List<FeedbackItem> {
        return ArrayList<FeedbackItem>().apply {
            list.forEach { pair ->
                val reply: app.model.CommentReply? = pair.first
                val feedback: app.model.FeedPost? = pair.second
                feedback?.let {
                    if (this.isEmpty() && isHead) {
                        add(FeedbackItem.Header(it))
                    } else {
                        add(FeedbackItem.UserReply(it))
                    }
                }
                reply?.let { add(FeedbackItem.Reply(it)) }
            }
        }
    }

    // copies the list into a String array
    fun List<String>.toStringArray(): Array<String> {
        return Array(size) { this[it] }
    }

    /**
     * This key must equal the one FeedBackDetailActivity uses, since each class keeps its own
     * private copy.
     */
    companion object {
        private const val FEED_ID = "feed_id"
    }

    /**
     * Screen name reported through ScreenAutoTracker; the same text is sent as the $title property
     * below.
     */
    override fun getScreenUrl(): String {
        return "feedback_details"
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().put("\$title", "feedback_details")
    }
}
