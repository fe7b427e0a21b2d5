/*
 * Shows a rules dialog whose title and description come from the fragment arguments "rule_title"
 * and "rule_desc". onCreateView inflates the binding, onViewCreated fills it in and wires the
 * close button, and onStart sizes the window. onDestroyView clears the binding again. The
 * lifecycle overrides forward each event to FragmentTrackHelper after calling super.
 */
package app.framework.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment


import app.ui.binding.RuleDialogBinding

import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class NormalRulesDialog : DialogFragment() {

    private var _binding: RuleDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException through `!!`.
     */
    private val mBinding get() = _binding!!

    /**
     * Read once, on first access. It is null when the arguments or the key are missing, and the
     * layout's own text then stays.
     */
    private val titleLazy by lazy { arguments?.getString("rule_title") }
    private val descLazy by lazy { arguments?.getString("rule_desc") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RuleDialogBinding.bind(inflater.inflate(R.layout.normal_rules_dialog, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        // Width is 77% of the screen, truncated; for example 1080 px gives 831 px (831.6
        // truncated). Height follows the content.
        dialog?.window?.setLayout((dm.widthPixels * 0.77).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ruleDesc.movementMethod = ScrollingMovementMethod.getInstance()
        titleLazy?.let { mBinding.ruleTitle.text = it }
        descLazy?.let { mBinding.ruleDesc.text = it }
        mBinding.rulesClose.setOnClickListener(DispatchingClickListener(this, 1))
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
        // A plain Dialog with this style is used, and onStart narrows its window afterwards.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    companion object
}
