/*
 * Shows a full-screen dialog, pinned to the bottom, that pages through gift screens for the book
 * id and source read from its arguments. In onViewCreated it subscribes to three view-model
 * streams: reward messages, votes and reward results. An Idle state hands its data to the
 * registered RewardView listener and closes the dialog. An Error state shows a toast and leaves
 * the dialog open. Every subscription goes into one CompositeDisposable, which is cleared in
 * onDestroyView.
 */
package app.framework.common.ui.gift

import com.jakewharton.rxbinding3.view.clicks
import app.util.ErrorMessages
import android.widget.Toast
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.gift.giftwall.GiftWallActivity
import com.ficcaopop.com.R
import app.ui.binding.DialogRewardBinding
import io.reactivex.disposables.CompositeDisposable
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers

class GiftsPackVoteFragmentDialog : DialogFragment() {
    /**
     * May stay null. Results are then not forwarded, but the dialog still closes on the vote and
     * reward-result streams.
     */
    private var listener: RewardView? = null
    lateinit var giftAdapter: GiftPagerAdapter
    lateinit var binding: DialogRewardBinding
    private val disposables = CompositeDisposable()
    /**
     * Lazy values read from arguments under the keys written by newInstance. If arguments are
     * missing, they fall back to 0, false or "".
     */
    val bookId: Int by lazy { arguments?.getInt("book_id", 0) ?: 0 }
    val showGiftNum: Boolean by lazy { arguments?.getBoolean("book_gift", false) ?: false }
    val source: String by lazy { arguments?.getString("source_page") ?: "" }
    /**
     * Scoped to this fragment, and its factory receives bookId. It is lazy, so it is first built
     * in onViewCreated, after arguments exist.
     */
    private val viewModel: RewardViewModel by lazy { ViewModelProvider(this, RewardViewModel.RewardViewModelFactory(bookId)).get(RewardViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with no parent. onStart then sizes the dialog window itself.
        binding = DialogRewardBinding.bind(layoutInflater.inflate(R.layout.dialog_gift_pack_vote, null, false))
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes the current subscriptions but keeps the container usable. A later
        // onViewCreated can then add new ones.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // -1 is MATCH_PARENT for both width and height. The window is bottom-aligned and gets
            // a transparent background.
            it.setLayout(-1, -1)
            it.setGravity(Gravity.BOTTOM)
            it.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        giftAdapter = GiftPagerAdapter(childFragmentManager, lifecycle, bookId, source)
        // Keeps one page on each side of the current one alive.
        binding.mainTypePager.offscreenPageLimit = 1
        binding.mainTypePager.adapter = giftAdapter
        // The pager's own state is not saved or restored with the view hierarchy.
        binding.mainTypePager.isSaveEnabled = false
        disposables.add(binding.dialogRewardClose.clicks().doOnNext { dismiss() }.subscribe())
        disposables.add(binding.sendGiftInfo.clicks().subscribe {
            val context = requireContext()
            val intent = Intent(context, GiftWallActivity::class.java)
            // The book id goes to the gift wall as a String extra, while this dialog's argument
            // stores it as an Int.
            intent.putExtra("book_id", bookId.toString())
            context.startActivity(intent)
            dismiss()
        })
        // Any click that reaches the root view, rather than a child that handles it, closes the
        // dialog.
        disposables.add(binding.root.clicks().subscribe({
            dismiss()
        }))
        // Handled on the main thread because it touches the UI. An Idle state with non-null data
        // shows that text through the listener and closes the dialog. An Idle state with null data
        // leaves it open.
        disposables.add(viewModel.rewardMessageSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (it.state) {
                        is ResourceState.Idle -> {
                            it.data?.let { it ->
                                listener?.showToast(it)
                                dismiss()
                            }
                        }
                        is ResourceState.Error -> Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), it.state.code, it.state.message), Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }.subscribe())
        // On Idle, bookMonthTicket is passed to showErrorMessage when data is present. The dialog
        // closes either way.
        disposables.add(viewModel.voteSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (it.state) {
                        is ResourceState.Idle -> {
                            it.data?.let { it ->
                                listener?.showErrorMessage(it.bookMonthTicket)
                            }
                            dismiss()
                        }
                        is ResourceState.Error -> Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), it.state.code, it.state.message), Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }.subscribe())
        // On Idle, the pair's second value is passed to showVoteCount. The dialog closes even when
        // data is null.
        disposables.add(viewModel.rewardResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (it.state) {
                        is ResourceState.Idle -> {
                            it.data?.let { it ->
                                listener?.showVoteCount(it.second)
                            }
                            dismiss()
                        }
                        is ResourceState.Error -> Toast.makeText(requireContext(), ErrorMessages.of(requireContext(), it.state.code, it.state.message), Toast.LENGTH_SHORT).show()
                        else -> {}
                    }
                }.subscribe())
    }

    fun setOnSendGiftSuccessListener(onSendGiftSuccessListener: RewardView) {
        listener = onSendGiftSuccessListener
    }

    companion object {
        /**
         * Stores every value under the keys the lazy properties read. For example, newInstance(5,
         * "shelf") gives bookId 5, source "shelf" and showGiftNum false.
         */
        fun newInstance(bookId: Int, source: String,showGift: Boolean = false,position: Int = 0): GiftsPackVoteFragmentDialog {
            return GiftsPackVoteFragmentDialog().apply {
                arguments = Bundle().apply {
                    putInt("book_id", bookId)
                    putBoolean("book_gift", showGift)
                    putString("source_page", source)
                    putInt("page_position",position)
                }
            }
        }

        /**
         * The second parameter is passed as source and the third as showGift. page_position is
         * always set to 0.
         */
        fun newInstanceWithDefaults(bookId: Int, position: String = "", showRecommend: Boolean = false) =
            newInstance(bookId, position, showRecommend, 0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with BottomSheetEditStyle. onStart then sets its window's size,
        // gravity and background.
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }
}
