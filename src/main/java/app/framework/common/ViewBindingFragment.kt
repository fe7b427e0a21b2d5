/*
 * Base for full-screen dialog fragments with view binding. The binding lives from onCreateView to
 * onDestroyView, setupViews runs once it exists, and subscriptions are cleared with the view.
 * Lifecycle events go to Sensors tracking as in BaseFragment.
 */
package app.framework.common

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.login.LoginActivity
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable

abstract class ViewBindingFragment<VB: ViewBinding>: DialogFragment() {
    @JvmField
    var binding: VB? = null

    /** binding, for code that runs only while the view exists. */
    val mBinding: VB get() = binding!!

    /**
     * Cleared, not disposed, in onDestroyView, so it accepts new subscriptions if the view is
     * recreated.
     */
    protected val disposables = CompositeDisposable()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupViews()

    /**
     * Unlike BaseFragment.requireLogin, requestCode and sourcePage are ignored, and login always
     * opens without a result.
     */
    protected fun requireLogin(requestCode: Int? = null, sourcePage: String? = null, starter: () -> Unit) {
        if (RepositoryProvider.hasStatusTwo()) {
            starter.invoke()
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    /**
     * Final, so subclasses supply their view only through createBinding.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A touch outside the dialog cancels it, which dismisses this fragment.
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, which is the reverse of BaseFragment's order.
        binding = null
        disposables.clear()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already set here, since onCreateView ran first, so setupViews may use
        // mBinding.
        setupViews()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    final override fun onPause() {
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
}
