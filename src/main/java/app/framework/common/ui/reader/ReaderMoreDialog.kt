/*
 * Shows the reader's bottom options sheet: report and detail entries plus auto-unlock and
 * paragraph-comment switches, coloured to match the reader's current theme. All starting state
 * (theme id, night mode, switch values) comes from the fragment arguments, each read lazily on
 * first use. setupViews paints the views from those values and routes taps to the nullable
 * callback properties, which the host must assign before the user taps. onCreateDialog and onStart
 * turn the window into a full-width strip along the bottom edge.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import app.framework.common.ViewBindingFragment
import app.ui.binding.ReaderMoreBinding
import com.ficcaopop.com.R

class ReaderMoreDialog : ViewBindingFragment<ReaderMoreBinding>() {
    /**
     * Each handler below is called with ?.invoke, so any that is left unset makes its tap do
     * nothing.
     */
    var onReportClick: (() -> Unit)? = null
    var onDetailClick: (() -> Unit)? = null
    var onAutoUnlockChanged: ((Boolean) -> Unit)? = null
    var onShowCommentsChanged: ((Boolean) -> Unit)? = null

    /** The same listener, as ReaderDialogClickListener2 reads it. */
    val showCommentsListener: ((Boolean) -> Unit)?
        get() = onShowCommentsChanged

    /**
     * If the arguments bundle is missing, the value falls back to false. The same holds for the
     * other lazy flags below.
     */
    private val autoUnlock by lazy {
        arguments?.getBoolean("autoUnlock", false) ?: false
    }

    private val showParagraphComments by lazy {
        arguments?.getBoolean("showParagraphComments", false) ?: false
    }

    /**
     * If no theme id is passed, this defaults to "theme.4", which the branch below maps to a white
     * background.
     */
    private val themeId by lazy {
        arguments?.getString("themeId", "theme.4") ?: "theme.4"
    }

    private val isNightMode by lazy {
        arguments?.getBoolean("isNightMode", false) ?: false
    }

    override fun setupViews() {
        val binding = mBinding

        // An id that is not listed leaves the image as the layout inflated it. The night branch
        // sets a colour resource instead of a parsed hex colour.
        when (themeId) {
            "theme.1" -> {
                binding.moreViewImage.setImageDrawable(ColorDrawable(Color.parseColor("#F1E8D7")))
            }

            "theme.2" -> {
                binding.moreViewImage.setImageDrawable(ColorDrawable(Color.parseColor("#F3D89C")))
            }

            "theme.3" -> {
                binding.moreViewImage.setImageDrawable(ColorDrawable(Color.parseColor("#F0D0DE")))
            }

            "theme.4" -> {
                binding.moreViewImage.setImageDrawable(ColorDrawable(Color.parseColor("#FFFFFF")))
            }

            "theme.5" -> {
                binding.moreViewImage.setImageDrawable(ColorDrawable(Color.parseColor("#B3D4B4")))
            }

            "night_theme" -> {
                binding.moreViewImage.setImageResource(R.color.color_282828)
            }
        }

        // These views follow isNightMode alone, not themeId. So "night_theme" paired with
        // isNightMode false still gets day-state views.
        binding.moreReportText.isSelected = isNightMode
        binding.moreDetailText.isSelected = isNightMode
        binding.autoUnlockText.isSelected = isNightMode
        binding.paragraphCommentsText.isSelected = isNightMode
        binding.autoUnlockIcon.isSelected = isNightMode
        binding.paragraphCommentsIcon.isSelected = isNightMode

        binding.moreViewImage.setStrokeColorResource(if (isNightMode) R.color.color_3A3A3A else R.color.color_DFDDD9)

        if (isNightMode) {
            // Only the start drawable is set. The zeros clear any top, end or bottom drawable.
            binding.moreReportText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_menu_report_night,
                0,
                0,
                0
            )
            binding.moreDetailText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_details_night,
                0,
                0,
                0
            )

        } else {
            binding.moreReportText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_menu_report_day,
                0,
                0,
                0
            )
            binding.moreDetailText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_details_day,
                0,
                0,
                0
            )
        }

        // The switches are set before any listener is attached, so restoring state fires no
        // callback.
        binding.autoUnlockSwitch.isChecked = autoUnlock
        binding.showParagraphCommentsSwitch.isChecked = showParagraphComments

        binding.moreReportText.setOnClickListener { onReportClick?.invoke() }
        binding.moreDetailText.setOnClickListener { onDetailClick?.invoke() }
        // A click listener, not a checked-change listener, is used here, so only user taps report.
        // By the time it runs, the switch has already toggled, so isChecked holds the new value.
        binding.autoUnlockSwitch.setOnClickListener {
            onAutoUnlockChanged?.invoke(binding.autoUnlockSwitch.isChecked)
        }
        binding.showParagraphCommentsSwitch.setOnClickListener {
            onShowCommentsChanged?.invoke(binding.showParagraphCommentsSwitch.isChecked)
        }
        binding.moreCloseButton.setOnClickListener(MultiClickListener(this, 1))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReaderMoreBinding {
        // attachToRoot is false, so the view is returned for the fragment to attach rather than
        // being added to the container.
        return ReaderMoreBinding.bind(
            inflater.inflate(
                R.layout.reader_more_view,
                container,
                false
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomTransparentStyle)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog's window exists. Here the window is widened to
        // full width, because the dialog style alone does not set the size.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    companion object {
        const val NO_FLAGS = 0x00000000
    }
}
