/*
 * Base for view-bound fragments. It creates the binding in onCreateView and drops it in
 * onDestroyView, holds Rx subscriptions tied to the view, gates actions behind login, and reports
 * lifecycle events to Sensors tracking. On resume, fragments listed in FragmentPageNames load page
 * dialogs through a single tagged ActionDialogDelegateFragment on the activity. Login results
 * reach a subclass through a launcher registered in onCreate: deliverLoginResult stores a request
 * code, and the callback passes it to onLoginResult and then resets it.
 */
package app.framework.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.framework.common.injection.RepositoryProvider
import app.framework.common.ui.bookdetail.BookDetailFragment
import app.framework.common.ui.login.LoginActivity
import app.framework.common.view.actiondialog.FragmentPageNames
import androidx.activity.result.contract.ActivityResultContracts
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment<VB: ViewBinding>: Fragment()  {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: VB? = null

    /** binding, for code that runs only while the view exists. */
    val mBinding: VB get() = binding!!

    /**
     * Cleared, not disposed, in onDestroyView, so it can take new subscriptions when the view is
     * recreated.
     */
    val disposables = CompositeDisposable()

    /**
     * Starts at -1 but is reset to NO_REQUEST_CODE (0) after each launcher result.
     */
    @JvmField
    var requestCode: Int = -1
    private var loginLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    /**
     * Used as the format argument for the page string in createDelegateFragment.
     */
    open fun getPageName(): String? {
        return null
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    val isBindingDestroyed: Boolean get() = binding == null

    /**
     * Runs starter only when store status is above zero; otherwise it opens LoginActivity, for a
     * result when requestCode is given, and starter is not run.
     */
    protected fun requireLoginOrRun(
        requestCode: Int? = null,
        sourcePage: String? = null,
        starter: () -> Unit
    ) {
        when {
            RepositoryProvider.getStoreStatus() > 0 -> {
                starter.invoke()
            }
            else -> {
                if (requestCode == null) {
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    if (sourcePage != null) {
                        intent.putExtra("source_page", sourcePage)
                    }
                    startActivity(intent)
                } else {
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    if (sourcePage != null) {
                        intent.putExtra("source_page", sourcePage)
                    }
                    startActivityForResult(intent, requestCode)
                }
            }
        }
    }

    /**
     * Must be decided by onCreate, because that is the only place the launcher is registered; by
     * default only BookDetailFragment registers.
     */
    open fun shouldRegisterLoginResult(): Boolean {
        return this is BookDetailFragment
    }

    open fun onLoginResult(data: Intent?, requestCode: Int, resultCode: Int) {

    }

    /**
     * Does nothing when no launcher was registered; the given Intent is launched as the activity
     * to start.
     */
    fun deliverLoginResult(requestCode: Int, data: Intent?) {
        this.requestCode = requestCode
        loginLauncher?.launch(data)
    }

    /**
     * Same flow as requireLoginOrRun, but the gate is hasStatusTwo instead of store status.
     */
    fun requireLogin(requestCode: Int? = null, sourcePage: String? = null, starter: () -> Unit) {
        if (RepositoryProvider.hasStatusTwo()) {
            starter.invoke()
        } else {
            if (requestCode == null) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                if (sourcePage != null) {
                    intent.putExtra("source_page", sourcePage)
                }
                startActivity(intent)
            } else {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                if (sourcePage != null) {
                    intent.putExtra("source_page", sourcePage)
                }
                startActivityForResult(intent, requestCode)
            }

        }
    }

    /**
     * Final, so subclasses supply their view only through createBinding.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldRegisterLoginResult()) {
            // Registered in onCreate because activity result launchers must be registered before
            // the fragment is started.
            loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onLoginResult(it.data, requestCode, it.resultCode)
                requestCode = NO_REQUEST_CODE
            }
        }
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // Looked up by simple class name; fragments without an entry skip dialog loading.
        val currentPage = FragmentPageNames.PAGE_NAMES_BY_FRAGMENT[this::class.java.simpleName]
        if (currentPage != null) {
            val fragment = requireActivity().supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment")
            // An existing delegate is pointed at this page and reloads; a new one gets the page
            // through its arguments instead.
            if (fragment is ActionDialogDelegateFragment) {
                fragment.currentPage = currentPage
                fragment.loadDialogs(currentPage)
            } else {
                createDelegateFragment(currentPage)
            }
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onDestroyView() {
        // Subscriptions are dropped before binding is nulled so their callbacks stop touching the
        // view.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    private fun createDelegateFragment(currentPage: String) {
        val fragment = ActionDialogDelegateFragment()
        fragment.arguments = Bundle().apply {
            // 用于传递页面信息
            putString("page", currentPage.format(getPageName()))
        }
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(fragment, "ActionDialogDelegateFragment")
            .commit()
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
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    fun addDisposable(create: () -> Disposable) {
        // The lambda runs at once; only the returned Disposable is kept.
        disposables.add(create.invoke())
    }

    fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }
}
