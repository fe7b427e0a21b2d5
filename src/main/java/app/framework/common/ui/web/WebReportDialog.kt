/*
 * Shows a report dialog for a web page where the user types a description of up to 500 characters,
 * can attach a screenshot, and submits it. The page URL and screenshot path come from the fragment
 * arguments. setupViews wires Rx streams for text edits, the checkbox, the close button and the
 * submit button, and adds each subscription to disposables. The view model's reportResultSubject
 * returns the outcome on the main thread. The dialog closes on Idle and otherwise shows a toast.
 * onResume widens the window to 83% of the screen width.
 */
package app.framework.common.ui.web

import com.jakewharton.rxbinding3.view.clicks

import com.bumptech.glide.Glide

import android.widget.Toast

import io.reactivex.android.schedulers.AndroidSchedulers

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ViewBindingFragment
import com.ficcaopop.com.R
import app.ui.binding.ReportBinding
import io.reactivex.internal.functions.Functions
import java.io.File
import resource.ResourceState
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent as TextChangeEvent
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.bumptech.glide.load.engine.DiskCacheStrategy

class WebReportDialog : ViewBindingFragment<ReportBinding>() {


    /**
     * Missing arguments become an empty string rather than null; submit treats a blank photo path
     * as having no attachment.
     */
    private val webUrl: String by lazy { arguments?.getString(WEB_URL) ?: "" }
    private val photoFilePath: String by lazy { arguments?.getString(PHOTO_FILE) ?: "" }

    /**
     * The view model is created on first use and is scoped to this fragment through the factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            ReportWebViewViewModel.Factory()
        ).get(ReportWebViewViewModel::class.java)
    }

    override fun setupViews() {
        // Show the character count and cut the input back to 500 characters.
        val inputChanges = mBinding.reportErrorEditInput.afterTextChangeEvents()
        val countUpdates = inputChanges.doOnNext(
            { event: TextChangeEvent ->
                val text = event.editable?.length ?: 0
                // The span covers hint.length - 4 characters, which are the count digits before
                // "/500". For example, "12/500" has length 6, so "12" is coloured.
                val hint = "%s/500".format(text)
                mBinding.reportErrorEditCount.text = SpannableStringBuilder(hint).apply {
                    if (text > 0) {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorAccent
                                )
                            ), 0, hint.length - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        )
        // The count update runs before this filter, so pasting 510 characters briefly shows
        // "510/500". Deleting the extra characters then fires another event at length 500, which
        // this filter does not pass.
        val overLimit = countUpdates.filter(
            { event: TextChangeEvent -> (event.editable?.length ?: 0) > 500 }
        )
        disposables.add(overLimit.subscribe(
            { event: TextChangeEvent ->
                event.editable?.let { it.delete(500, it.length) }
            }
        ))

        // Memory and disk caching are skipped so that a screenshot rewritten at the same path is
        // loaded again.
        Glide.with(mBinding.webReportScreenshot)
            .load(photoFilePath)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(mBinding.webReportScreenshot)

        val cbClick = mBinding.webReportErrorCb.clicks().subscribe({
            mBinding.webReportScreenshot.visibility =
                if (mBinding.webReportErrorCb.isChecked) View.VISIBLE else View.GONE
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.add(cbClick)

        val closeClick = mBinding.reportClose.clicks().subscribe({
            dismiss()
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.add(closeClick)

        val submitClick = mBinding.submit.clicks().subscribe({
            val errorMsg = mBinding.reportErrorEditInput.text.toString().trim()
            // A file is attached only when the checkbox is ticked and the path is non-blank;
            // otherwise the report is sent with null.
            if (mBinding.webReportErrorCb.isChecked) {
                viewModel.reportChapterIssues(
                    errorMsg,
                    webUrl,
                    if (photoFilePath.isBlank()) null else File(photoFilePath)
                )
            } else {
                viewModel.reportChapterIssues(errorMsg, webUrl, null)
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.add(submitClick)

        val resultSubject = viewModel.reportResultSubject
        // hide() exposes the subject only as an observable, and observeOn moves results to the
        // main thread because dismiss and Toast touch the UI.
        val resultUpdates = resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
        val reportResult = resultUpdates.subscribe(
            { (state, data) ->
                if (state == ResourceState.Idle) {
                    dismiss()
                } else {
                    val errorMsg = data?.desc
                    // A null or empty desc falls back to the generic error string.
                    if (errorMsg?.isNotEmpty() == true) {
                        Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.error_hint_text_common)
                        , Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
        disposables.add(reportResult)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ReportBinding {
        return ReportBinding.bind(inflater.inflate(R.layout.dialog_web_report_error, container, false))
    }

    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        // On a screen 1080 px wide, the dialog is 896 px wide because 896.4 is truncated by toInt;
        // the height wraps the content.
        dialog?.window?.setLayout((dm.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val WEB_URL = "web_url"
        const val PHOTO_FILE = "photo_file"
    }
}
