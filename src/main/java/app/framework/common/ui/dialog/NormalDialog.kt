/*
 * Shows a confirm dialog whose title, message and button texts come from arguments set by create.
 * Its buttons only run the caller-set onNegative and onPositive callbacks. Neither button
 * dismisses the dialog, so closing is left to the callbacks or an outside tap. The texts survive
 * recreation through the arguments bundle, but the callbacks are plain fields and reset to no-ops
 * if the fragment is rebuilt.
 */
package app.framework.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ficcaopop.com.R
import app.ui.binding.ConfirmDialogBinding2

class NormalDialog : DialogFragment() {

    companion object {

        fun create(
            title: String?, desc: String?, negative: String?, positive: String?,
        ) = NormalDialog().apply {
            arguments = Bundle().apply {
                putString("dia_title", title)
                putString("dia_desc", desc)

                putString("dia_negative", negative)
                putString("dia_positive", positive)
            }
        }
    }


    // Cleared in onDestroyView; only valid while the view exists.
    private var _binding: ConfirmDialogBinding2? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!
    /**
     * Each lazy field reads its argument once; a null value keeps the layout's own text in
     * onViewCreated.
     */
    private val _title by lazy { arguments?.getString("dia_title") }
    private val _desc by lazy { arguments?.getString("dia_desc") }
    private val _negative by lazy { arguments?.getString("dia_negative") }
    private val _positive by lazy { arguments?.getString("dia_positive") }

    var onPositive = {}

    var onNegative = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ConfirmDialogBinding2.bind(inflater.inflate(R.layout.dialog_nomal, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _title?.let { mBinding.title.text = it }
        _desc?.let { mBinding.content.text = it }
        _negative?.let { mBinding.negative.text = it }
        _positive?.let { mBinding.positive.text = it }
        // Neither listener calls dismiss(), so a callback must close the dialog itself if that is
        // wanted.
        mBinding.negative.setOnClickListener { onNegative.invoke() }
        mBinding.positive.setOnClickListener { onPositive.invoke() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading_Fullscreen
        ).apply {
            // An outside tap cancels the dialog, because setCanceledOnTouchOutside(true) also sets
            // it cancelable.
            setCanceledOnTouchOutside(true)
        }
    }
}
