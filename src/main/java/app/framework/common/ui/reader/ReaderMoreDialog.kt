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

class ReaderMoreDialog : ViewBindingFragment() {
    var onReportClick: (() -> Unit)? = null
    var onDetailClick: (() -> Unit)? = null
    var onAutoUnlockChanged: ((Boolean) -> Unit)? = null
    var onShowCommentsChanged: ((Boolean) -> Unit)? = null

    /**
     * Each argument is read once, on first use. A missing bundle or key falls back to the default.
     */
    private val autoUnlock by lazy {
        arguments?.getBoolean("autoUnlock", false) ?: false
    }

    private val showParagraphComments by lazy {
        arguments?.getBoolean("showParagraphComments", false) ?: false
    }

    private val themeId by lazy {
        arguments?.getString("themeId", "theme.4") ?: "theme.4"
    }

    private val isNightMode by lazy {
        arguments?.getBoolean("isNightMode", false) ?: false
    }

    override fun setupViews() {
        val binding = binding as ReaderMoreBinding

        // There is no else branch, so any other id keeps the layout's default image.
        when (themeId) {
            "theme.1" -> {
                binding.circleImageView7.setImageDrawable(ColorDrawable(Color.parseColor("#F1E8D7")))
            }

            "theme.2" -> {
                binding.circleImageView7.setImageDrawable(ColorDrawable(Color.parseColor("#F3D89C")))
            }

            "theme.3" -> {
                binding.circleImageView7.setImageDrawable(ColorDrawable(Color.parseColor("#F0D0DE")))
            }

            "theme.4" -> {
                binding.circleImageView7.setImageDrawable(ColorDrawable(Color.parseColor("#FFFFFF")))
            }

            "theme.5" -> {
                binding.circleImageView7.setImageDrawable(ColorDrawable(Color.parseColor("#B3D4B4")))
            }

            "night_theme" -> {
                binding.circleImageView7.setImageResource(R.color.color_282828)
            }
        }

        // In these views the selected state stands for night mode.
        binding.readerMoreReport.isSelected = isNightMode
        binding.readerMoreDetail.isSelected = isNightMode
        binding.tv3.isSelected = isNightMode
        binding.tvTheme.isSelected = isNightMode
        binding.tv4.isSelected = isNightMode
        binding.tvTextColorNight.isSelected = isNightMode

        binding.circleImageView7.setStrokeColorResource(if (isNightMode) R.color.color_3A3A3A else R.color.color_DFDDD9)

        if (isNightMode) {
            binding.readerMoreReport.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_menu_report_night,
                0,
                0,
                0
            )
            binding.readerMoreDetail.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_details_night,
                0,
                0,
                0
            )

        } else {
            binding.readerMoreReport.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_menu_report_day,
                0,
                0,
                0
            )
            binding.readerMoreDetail.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_details_day,
                0,
                0,
                0
            )
        }

        // The boxes are set before listeners are attached.
        binding.cbAuto.isChecked = autoUnlock
        binding.cbPara.isChecked = showParagraphComments

        binding.readerMoreReport.setOnClickListener { onReportClick?.invoke() }
        binding.readerMoreDetail.setOnClickListener { onDetailClick?.invoke() }
        // A click listener rather than a checked-change listener, so the value set at 106 is never
        // reported back. Only user taps are, and the box has already toggled when this runs, so
        // isChecked is the new value.
        binding.cbAuto.setOnClickListener {
            onAutoUnlockChanged?.invoke(binding.cbAuto.isChecked)
        }
        binding.cbPara.setOnClickListener {
            onShowCommentsChanged?.invoke(binding.cbPara.isChecked)
        }
        binding.bgTextSize.setOnClickListener {
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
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
        // This call also turns cancelable back on, so after both calls the dialog is dismissed by
        // back as well as by an outside tap.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here because the dialog exists by onStart. The result is a
        // full-width panel that hugs its content at the bottom.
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
