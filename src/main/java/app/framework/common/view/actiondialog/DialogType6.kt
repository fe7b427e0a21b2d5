/*
 * Shows the pop-up detail's books as a horizontally snapping card list in a full-width,
 * non-cancellable dialog fragment. The caller must call bindData before the fragment's view is
 * created. onViewCreated then passes the detail to a DialogSixController, logs the pop-up show and
 * subscribes to the view model: selected-id updates re-mark added books, and a full-library signal
 * shows a toast. Opening a book from a card navigates to its detail and closes the dialog, while
 * adding a book goes through the view model. Both actions log a pop-up click.
 */
package app.framework.common.view.actiondialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.view.actiondialog.viewmodel.ActionTypeSixViewModel
import com.ficcaopop.com.R
import app.ui.binding.RecommendBookListBinding
import group.deny.app.analytics.AnalyticsRegistry
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.disposables.CompositeDisposable
import app.model.Book
import android.widget.Toast
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.GravitySnapHelper
import app.useraction.UserActionPopActionDetail

class DialogType6 : DialogFragment(), ActionDialogView {
    lateinit var mBinding: RecommendBookListBinding
    lateinit var mActionDetail: UserActionPopActionDetail
    /**
     * Set through setActionClickListener and called by the close button just before the dialog
     * dismisses.
     */
    @JvmField var confirmListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    /**
     * Sent as the position of the click event logged when a book is opened. It stays empty unless
     * setPage is called.
     */
    private var page: String = ""
    /**
     * Holds the view model subscriptions made in onViewCreated and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    var bookIds = arrayListOf<Int>()

    /**
     * Lazy, so the listener is attached once, when onViewCreated first uses the controller. It
     * reads page and mActionDetail at click time, so a later setPage call still takes effect.
     */
    val controller by lazy {
        DialogSixController().apply {
            setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
                override fun onClick(
                    type: Int,
                    data: Any?,
                    additionals: String?,
                    itemSensorData: ItemSensorData?
                ) {
                    // 1: open the book detail, 12: add to library
                    when (type) {
                        1 -> {
                            // Payloads that are not a Book are ignored for both types, but the
                            // pop-up click below is still tracked.
                            if (data != null && data is Book) {
                                val position = page
                                val eventId = mActionDetail.id.toString()
                                AnalyticsRegistry.mFbLogger.logEvent(
                                    "event_dialog_click",
                                    androidx.core.os.bundleOf("position" to position, "event_id" to eventId)
                                )
                                BookDetailActivity.navigator.start(
                                    requireContext(),
                                    data.id.toString(),
                                    "popup"
                                )
                                dismiss()
                            }
                        }

                        // Adding leaves the dialog open. The card's added mark changes only when
                        // selectedBookIds emits.
                        12 -> {
                            if (data != null && data is Book) {
                                viewModel.addToLibrary(data.id)
                                AnalyticsRegistry.registerBookId(data.id.toString())
                                SensorsAnalytics.trackAddToLibrary(
                                    data.id.toString(),
                                    data.status.toString(),
                                    true,
                                    "0"
                                )
                            }
                        }
                    }
                    // Logged after the branch above for every click that reaches this listener,
                    // whatever its type.
                    SensorsAnalytics.trackPopupClick(
                        mActionDetail.id.toString(),
                        "1",
                        mActionDetail.popPosition,
                        mActionDetail.eventId,
                        mActionDetail.groupId
                    )
                }
            })
        }
    }

    /**
     * Built from mActionDetail, so it must not be touched before bindData. The provider scopes it
     * to this fragment, so the factory's detail is used only when the view model is first created.
     */
    val viewModel: ActionTypeSixViewModel by lazy {
        ViewModelProvider(this, ActionTypeSixViewModel.Factory(mActionDetail))
            .get(ActionTypeSixViewModel::class.java)
    }

    override fun bindData(actionDetail: UserActionPopActionDetail) {
        // Appends the detail's book ids without clearing, so a second call also keeps the first
        // call's ids.
        this.mActionDetail = actionDetail
        run {
            actionDetail.books.forEach {
                this.bookIds.add(it.id)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RecommendBookListBinding.bind(
            inflater.inflate(
                R.layout.dialog_user_action_type6,
                container,
                false
            )
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        // clear disposes the subscriptions but leaves the container usable, so a recreated view
        // can add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window spans the full width and wraps its content's height.
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        dialog?.window?.run { setBackgroundDrawable(ColorDrawable(0)) }

        dialog?.window?.run { setGravity(Gravity.CENTER) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindData runs only before a fresh show: a dialog the system recreates has no detail, and
        // closes.
        if (!::mActionDetail.isInitialized) return dismiss()
        mBinding.rvRecommendBookList.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = controller.adapter
            addItemDecoration(SpacingItemDecoration())
        }
        GravitySnapHelper(Gravity.CENTER, true).run {
            attachToRecyclerView(mBinding.rvRecommendBookList)
        }
        // Starts the first model build. Added marks appear only once selectedBookIds emits.
        controller.setData(mActionDetail)
        SensorsAnalytics.trackPopupShow(
            mActionDetail.id.toString(),
            "1",
            mActionDetail.popPosition,
            mActionDetail.eventId,
            mActionDetail.groupId
        )
        // Close notifies the action listener (the page's exit handling) and then always dismisses.
        mBinding.btnClose.setOnClickListener {
            confirmListener?.onClick(it)
            dismiss()
        }
        // hide() exposes the source only as an Observable, and observeOn moves the toast onto the
        // main thread.
        val libraryFull = viewModel.alreadyInLibrary.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                Toast.makeText(requireContext(), getString(R.string.library_book_full), Toast.LENGTH_SHORT).show()
            }
            .subscribe()
        disposables.add(libraryFull)
        val subscribe = viewModel.selectedBookIds.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                controller.setBookIds(it)
            }
            .subscribe()
        disposables.add(subscribe)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment and its dialog are non-cancellable, so back presses and outside
        // touches do not close it. Inside the dialog, only the close button and opening a book
        // call dismiss.
        isCancelable = false
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun setActionClickListener(listener: View.OnClickListener) {
        this.confirmListener = listener
    }

    override fun show() {

    }

    override fun setDismissClickListener(listener: View.OnClickListener) {
        this.cancelListener = listener
    }

    override fun setPage(page: String) {
        this.page = page
    }
}
