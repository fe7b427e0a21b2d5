/*
 * Builds an update prompt from bundled arguments and wires its two buttons to callbacks set by the
 * caller. create stores the texts and the dismiss flag in arguments, so they survive recreation.
 * onPositive and onNegative are plain fields that reset to no-ops if the fragment is rebuilt, so
 * they must be set again. The lazy fields read the arguments once on first use, and onViewCreated
 * applies only the non-null texts, leaving the layout's own text otherwise.
 */
package app.framework.common.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ficcaopop.com.R
import app.ui.binding.MessageDialogBinding

/**
 * Update prompt whose texts come from arguments; its buttons run the callbacks, and close the
 * dialog too unless it was created with the dismiss flag off (the forced prompt).
 */
@SuppressLint("SetTextI18n")
class AppUpdateDialog : DialogFragment() {

    companion object {

        fun create(
            title: String?, desc: String?, negative: String?, positive: String?,
            dismiss: Boolean
        ) = AppUpdateDialog().apply {
            arguments = Bundle().apply {
                putString("dia_title", title)
                putString("dia_desc", desc)
                putString("dia_negative", negative)
                putString("dia_positive", positive)
                putBoolean("dia_dismiss", dismiss)
            }
        }

        /**
         * Passes true for the dismiss flag, so the negative button closes the dialog after its
         * callback.
         */
        fun createDefault(title: String?, desc: String?, negative: String?, positive: String?) =
            create(title, desc, negative, positive, true)
    }

    // Cleared in onDestroyView; only valid while the view exists.
    private var _binding: MessageDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val mBinding get() = _binding!!
    private val _title by lazy { arguments?.getString("dia_title") }
    private val _desc by lazy { arguments?.getString("dia_desc") }
    private val _negative by lazy { arguments?.getString("dia_negative") }
    private val _positive by lazy { arguments?.getString("dia_positive") }
    /**
     * Only null arguments give true here. If arguments exist without the key, getBoolean returns
     * false, so the dialog behaves as a forced prompt.
     */
    val _shouldDismiss by lazy { arguments?.getBoolean("dia_dismiss") ?: true }

    var onPositive = {}

    var onNegative = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MessageDialogBinding.bind(inflater.inflate(R.layout.dia_update_version, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics: DisplayMetrics = requireContext().resources.displayMetrics
        // Sizing happens in onResume, so the 83% width is reapplied each time the dialog resumes.
        // For example, 1080 px gives 896 px.
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _title?.let { mBinding.title.text = it }
        _desc?.let { mBinding.content.text = it }
        _negative?.let { mBinding.negative.text = it }
        _positive?.let { mBinding.positive.text = it }
        // A forced prompt (dismiss flag off) leaves closing to the callback.
        mBinding.negative.setOnClickListener { onNegative.invoke(); if (_shouldDismiss) dismiss() }
        mBinding.positive.setOnClickListener(DialogClickListener(this, 0))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading_Fullscreen
        ).apply {
            // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so an outside tap
            // closes even a prompt created with the dismiss flag off.
            setCanceledOnTouchOutside(true)
        }
    }

}
