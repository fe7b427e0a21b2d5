/*
 * Shows a book-rating dialog sized to most of the screen width. It connects a score view to a
 * ScoreViewModel for the book id passed in its arguments. The binding is created in onCreateView
 * and used from onViewCreated on, so the views exist before any listener is attached. Cancel and
 * submit clicks go to dispatching listeners with fixed codes. Lifecycle and visibility changes are
 * forwarded to the analytics tracking helper.
 */
package app.framework.common.ui.reader.dialog.end

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.bookdetail.ClickListener
import app.framework.common.ui.bookdetail.ScoreViewModel
import app.framework.common.ui.bookdetail.epoxy_models.DispatchingClickListener
import app.ui.binding.BookScoreBinding
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RateDialog : DialogFragment() {
    /**
     * Falls back to 0 when the dialog was created without an arguments bundle.
     */
    private val bookId: Int by lazy {
        arguments?.getInt("book_id") ?: 0
    }

    /**
     * Scoped to this dialog, so the view model is kept for as long as this fragment's store lives
     * and is shared by every read of this property.
     */
    private val scoreViewModel by lazy {
        ViewModelProvider(this, ScoreViewModel.ViewModelFactory()).get(ScoreViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: BookScoreBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, so the window size is set separately in
        // onStart.
        binding = BookScoreBinding.bind(inflater.inflate(com.ficcaopop.com.R.layout.end_rate_frag, null, false))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val metrics = requireContext().resources.displayMetrics
        // Width is 83% of the screen, truncated: a 1080 px wide display gives 1080 * 0.83 = 896.4,
        // so 896 px; height follows the content. This runs after super.onStart, once the dialog
        // window exists.
        dialog?.window?.setLayout((metrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.score.setBookId(bookId)
        binding.score.setViewModel(scoreViewModel)
        // Submitting is only possible while the score view is shown and a score has been picked
        binding.score.setOnScoreChangeListener { _, _ ->
            binding.submit.isEnabled = binding.score.takeIf { it.isVisible }?.rating?.takeIf { it > 0 } != null
        }
        // Codes 12 and 19 are passed to the listeners unchanged.
        binding.cancel.setOnClickListener(DispatchingClickListener(this, 12))
        binding.submit.setOnClickListener(ClickListener(this, 19))
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a plain Dialog with the app's fullscreen dialog theme instead of the default
        // dialog.
        return Dialog(requireContext(), com.ficcaopop.com.R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }
    companion object RateDialogCompanion
}
