/*
 * Shows a dialog that cannot be cancelled. It holds the tip text passed in arguments under
 * KEY_TITLE and a button that dismisses it. The dialog is sized from the screen width in onStart.
 */
package app.framework.common.ui.main

import androidx.fragment.app.DialogFragment

import com.ficcaopop.com.R

import app.ui.binding.TipsBinding

private const val KEY_TITLE = "dialog_title"
internal class VipDailyRewardSuccessfulDialog : DialogFragment() {
    companion object

    var binding: TipsBinding? = null
        private set
    /**
     * If the arguments or the key are missing, the text is empty.
     */
    private val tips by lazy {
        arguments?.getString(KEY_TITLE) ?: ""
    }


    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        binding = TipsBinding.bind(layoutInflater.inflate(R.layout.dialog_vip_daily_rewards_successful, null, false))
        return binding!!.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared with the view, so the binding!! calls are valid only between
        // onCreateView and onDestroyView.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels * 0.7f
        // For example, a screen 1080 px wide gives 756 px of width, and 756 × 0.89 = 672.84
        // truncates to a height of 672 px.
        val height = width * 0.89f
        dialog?.window?.setLayout(width.toInt(), height.toInt())
    }
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.tipsText.text = tips
        // dismissAllowingStateLoss lets the button close the dialog even after the fragment's
        // state has been saved.
        binding!!.button.setOnClickListener { dismissAllowingStateLoss() }
    }
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val dialog = android.app.Dialog(
            requireContext(),
            R.style.Theme_AppCompat_Dialog_Loading_Fullscreen
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The fragment flag is set as well, because DialogFragment applies its own cancelable
        // setting to the dialog.
        isCancelable = false
        return dialog
    }
}
