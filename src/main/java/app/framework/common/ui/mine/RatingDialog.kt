/*
 * Shows a suggestion popup as a centered dialog fragment using a full-screen dialog theme,
 * narrowed to 80% of the screen width. Its layout is inflated from dialog_rating into a
 * SuggestionPopupBinding. onViewCreated wires the suggestion text to the login-gated feedback
 * screen and the close button to dismissal.
 */
package app.framework.common.ui.mine

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.feedback.user.UserFeedBackActivity
import app.ui.binding.SuggestionPopupBinding
import com.ficcaopop.com.R

class RatingDialog : ViewBindingFragment<SuggestionPopupBinding>() {

    override fun setupViews() {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER or Gravity.CENTER)
            // Example: on a 1080-pixel-wide screen the window is 864 pixels wide, and its height
            // wraps the content. This is set in onStart, when the dialog created in onCreateDialog
            // already has its window.
            setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), FrameLayout.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ratingText.setOnClickListener {
        }
        mBinding.suggestingText.setOnClickListener {
            onFeedbackClick(it)
        }
        mBinding.closeButton.setOnClickListener {
            dismiss()
        }
    }


    /**
     * The SuggestionPopupBinding whose views onViewCreated wires up.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SuggestionPopupBinding {
        return SuggestionPopupBinding.bind(inflater.inflate(R.layout.dialog_rating, container, false))
    }

    fun onFeedbackClick(view: View) {
        requireLogin {
            UserFeedBackActivity.start(requireContext())
            dismiss()
        }
        // Runs once requireLogin returns, whether or not its block ran, so the dialog closes even
        // when the feedback screen does not open.
        dismiss()
    }

    companion object
}
