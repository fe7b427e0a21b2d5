/*
 * Connects NotificationViewModel to the list screen: the view model's subjects for the first page,
 * further pages, delete messages and deleted ids are observed on the main thread and drive
 * NotificationController and the page-state helper. The toolbar, refresh and scroll listener
 * classes are each given this fragment. Edit mode is shared state: inEditMode, the toolbar icon
 * and menu, the refresh switch and the inbox header change together. Lists opened from the header
 * report back through the activity-result launcher.
 */
package app.framework.common.ui.message

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import app.model.MessageData
import app.ui.binding.MessageListBinding
import app.util.ErrorMessages
import com.ficcaopop.com.R
import group.deny.app.util.RichTextParser
import io.reactivex.android.schedulers.AndroidSchedulers
import navigation.UrlRouter
import resource.ResourceState

/**
 * The message centre: one list of notifications of [type] (2, the default, is the inbox, whose
 * header leads to the system (1), comment (3), follow (4) and writer (5) lists with their unread
 * counts). Messages can be selected and deleted in edit mode; the list pages in on scroll.
 */
class NotificationFragment : BaseFragment<MessageListBinding>() {

    /**
     * Read once from the arguments; a missing bundle or key falls back to 2, the inbox.
     */
    val type: Int by lazy { arguments?.getInt("type", 2) ?: 2 }

    val viewModel: NotificationViewModel by lazy {
        // The factory passes type, so the view model is created for this list; lazy means the
        // first access creates it.
        ViewModelProvider(this, NotificationViewModel.Factory(type))[NotificationViewModel::class.java]
    }

    /**
     * Checked when deleted ids arrive, so a finished delete also ends edit mode.
     */
    @JvmField
    var inEditMode = false

    /** True once a page of messages has been shown (NotificationActivity then reports the type). */
    var hasLoadedData = false

    /**
     * All three are created in onViewCreated; the subscriptions and deleteSelected use them, so
     * none may run before the view exists.
     */
    lateinit var controller: NotificationController
    lateinit var mStateHelper: DefaultStateHelper
    internal lateinit var loadMoreListener: NotificationScrollListener

    /** Opens another message list; coming back from it reloads this one (its unread counts). */
    lateinit var registerForActivityResult: ActivityResultLauncher<Intent>

    /** The toolbar's own navigation icon, put back when edit mode ends. */
    private var backIcon: Drawable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MessageListBinding =
        MessageListBinding.bind(inflater.inflate(R.layout.message_list, container, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because AndroidX requires activity-result launchers to be
        // registered before the fragment is started.
        registerForActivityResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 2020 || result.resultCode == Activity.RESULT_OK) {
                    viewModel.refresh()
                }
            }
    }

    /** Deletes the messages selected in edit mode (the delete dialog's confirm). */
    fun deleteSelected() {
        // All checked ids go out as one array in a single delMessage call.
        viewModel.delMessage(controller.selectedItems.toIntArray())
    }

    /** The view binding, for this screen's listener classes (Java). */
    fun getListBinding(): MessageListBinding = mBinding

    /** The intent that opens the message list of [type]. */
    fun createActivityIntent(type: Int): Intent =
        Intent(requireContext(), NotificationActivity::class.java).putExtra("type", type)

    /**
     * Restores the state onViewCreated set up: the saved back icon, the first menu item in place
     * of the second, working pull-to-refresh, and on the inbox only the header; the controller
     * leaves edit mode last.
     */
    fun exitEditMode() {
        inEditMode = false
        mBinding.toolbar.navigationIcon = backIcon
        mBinding.toolbar.menu.getItem(0).isVisible = true
        mBinding.toolbar.menu.getItem(1).isVisible = false
        mBinding.messageListRefresh.isEnabled = true
        if (type == 2) {
            mBinding.header.clHead.visibility = View.VISIBLE
        }
        controller.exitEditMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved before anything can change the icon, so exitEditMode can put it back.
        backIcon = mBinding.toolbar.navigationIcon
        mBinding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        mBinding.toolbar.inflateMenu(R.menu.notification_menu)
        // Only the first menu item shows at start; exitEditMode returns to this same state.
        mBinding.toolbar.menu.getItem(1).isVisible = false
        mBinding.toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
        mBinding.messageListRefresh.setOnRefreshListener(RefreshListener(this))

        // Only the inbox shows the header; each tile opens its list through the launcher so that
        // coming back refreshes the counts.
        mBinding.header.clHead.visibility = if (type == 2) View.VISIBLE else View.GONE
        mBinding.header.clSystem.setOnClickListener { registerForActivityResult.launch(createActivityIntent(1)) }
        mBinding.header.clComment.setOnClickListener { registerForActivityResult.launch(createActivityIntent(3)) }
        mBinding.header.clFollow.setOnClickListener { registerForActivityResult.launch(createActivityIntent(4)) }
        mBinding.header.clWriter.setOnClickListener { registerForActivityResult.launch(createActivityIntent(5)) }

        controller = NotificationController(object : RichTextParser.LinkClickListener {
            override fun onLinkClick(url: String) {
                // Links inside message text open through UrlRouter with the source name
                // "notification".
                UrlRouter.openUrl(UrlRouter(), requireContext(), url, "notification")
            }
        })
        // A single-item delete uses the same delMessage call as a batch, with a one-element array.
        controller.setOnSingleItemDeleteListener { id -> viewModel.delMessage(intArrayOf(id)) }
        val layoutManager = LinearLayoutManager(requireContext())
        mBinding.messageList.layoutManager = layoutManager
        mBinding.messageList.addItemDecoration(SpacingItemDecoration())
        mBinding.messageList.setController(controller)
        loadMoreListener = NotificationScrollListener(this, layoutManager)
        mBinding.messageList.addOnScrollListener(loadMoreListener)

        mStateHelper = DefaultStateHelper(mBinding.messagePageState).bindLifecycle(viewLifecycleOwner)
        mStateHelper.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        // Retry shows loading at once, then reloads the first page.
        mStateHelper.setErrorContent(getString(R.string.page_retry)) {
            mStateHelper.showLoading()
            viewModel.refresh()
        }

        disposables.add(
            viewModel.messageListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    mBinding.messageListRefresh.isRefreshing = false
                    // Every first-page result ends the refresh spinner; states other than Loading
                    // and Error, Empty among them, go to showPage, which shows the empty view for
                    // an empty list.
                    when (val state = resource.state) {
                        ResourceState.Loading -> mStateHelper.showLoading()
                        is ResourceState.Error -> {
                            mStateHelper.setErrorDesc(ErrorMessages.of(requireContext(), state.code, state.message))
                            mStateHelper.showError()
                        }
                        else -> showPage(resource.data)
                    }
                }
        )
        disposables.add(
            viewModel.moreMessageSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { resource ->
                    loadMoreListener.setIsLoadMore(false)
                    // The load-more flag was cleared above on every result, even a failure, so a
                    // later scroll can ask again; Empty marks the end of the list and a loaded
                    // page is appended, not replaced.
                    when (resource.state) {
                        ResourceState.Loading -> Unit
                        ResourceState.Empty -> controller.showLoadMoreEnded()
                        is ResourceState.Error -> controller.showLoadMoreFailed()
                        else -> resource.data?.let { controller.addData(it.list) }
                    }
                }
        )
        disposables.add(
            viewModel.deleteResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message ->
                    if (message.desc.isNotEmpty()) {
                        // Only a non-empty description is toasted; the rows themselves are removed
                        // by the deleted-ids subscription.
                        Toast.makeText(requireContext(), message.desc, Toast.LENGTH_SHORT).show()
                    }
                }
        )
        disposables.add(
            viewModel.deletedIdsSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { ids ->
                    controller.deleteData(ids)
                    if (inEditMode) exitEditMode()
                    // The empty view shows only when nothing remains, e.g. deleting the last 3
                    // selected messages leaves a total of 0.
                    if (controller.getTotalItemCount() == 0) mStateHelper.showEmpty()
                }
        )
    }

    private fun showPage(data: MessageData?) {
        // Set even when the page is null or empty.
        hasLoadedData = true
        // Only types 1, 3, 4 and 5 have a badge in the header, other types are skipped; a count of
        // 0 hides the badge and any positive count shows it as a number.
        data?.typeList?.forEach { item ->
            val unread: TextView? = when (item.type) {
                1 -> mBinding.header.tvSystemUnread
                3 -> mBinding.header.tvCommentUnread
                4 -> mBinding.header.tvFollowUnread
                5 -> mBinding.header.tvWriterUnread
                else -> null
            }
            unread?.visibility = if (item.unreadNum > 0) View.VISIBLE else View.GONE
            unread?.text = item.unreadNum.toString()
        }
        val list = data?.list.orEmpty()
        // Load-more state is reset before the new first page replaces the list, so paging starts
        // over after a refresh.
        controller.resetLoadMoreState()
        controller.setData(list)
        if (list.isEmpty()) mStateHelper.showEmpty() else mStateHelper.showContent()
    }

    companion object {
        /** Read by the listener classes of this screen; it carries no state. */
        @JvmField
        val companion: Companion = this
    }
}
