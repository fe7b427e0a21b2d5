/*
 * Displays the paged purchase history. The fragment subscribes on the main thread to
 * PaymentLogViewModel's subject and turns each Loading, Idle or Error state into adapter and
 * state-helper calls. Pull-to-refresh and the error retry ask for INITIAL_PAGE, while load-more
 * passes the count of rows already shown. Whether a result replaces or extends the list depends on
 * whether the refresh indicator is still on when it arrives, so that flag carries state from the
 * request to its result.
 */
package app.framework.common.ui.payment.log

import app.util.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.PaymentListBinding
import org.json.JSONObject
import resource.ResourceState
import statusbar.StatusBarUtils

class PaymentLogFragment : BaseFragment<PaymentListBinding>() , ScreenAutoTracker{

    /**
     * Scoped to this fragment through the Factory, so it outlives configuration changes and keeps
     * its subject's latest value.
     */
    val viewModel by lazy {
        ViewModelProvider(this, PaymentLogViewModel.Factory())
            .get(PaymentLogViewModel::class.java)
    }
    val adapter by lazy { PaymentOrderAdapter() }
    /**
     * Assigned in onViewCreated. The retry action and the state branches use it, so it must not be
     * read before then.
     */
    internal lateinit var mStateHelper: DefaultStateHelper

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentListBinding =
        PaymentListBinding.inflate(inflater, container, false)

    /**
     * For the tracking SDK, the title property and getScreenUrl report the same key for this
     * screen.
     */
    override fun getTrackProperties(): JSONObject {
        return JSONObject().put("\$title", "recharge_history")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setupStatusBar(requireActivity().window)
        mBinding.run {
            toolbar.title = getString(R.string.account_center_recharge_log_group)
            paymentList.setHasFixedSize(true)
            paymentList.layoutManager = LinearLayoutManager(requireContext())
            paymentList.adapter = adapter
            // Starts off, so the first load's Loading state shows no full-page loading view and
            // its result is appended rather than replacing.
            paymentRefresh.isRefreshing = false

            mStateHelper = DefaultStateHelper(paymentPageState).apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(
                    R.drawable.img_list_empty_state,
                    getString(R.string.there_is_nothing)
                )
                setErrorContent(
                    getString(R.string.something_went_wrong)
                ) { viewModel.requestPaymentList(INITIAL_PAGE) }
            }

            toolbar.setNavigationOnClickListener { activity?.finish() }
            adapter.run {
                bindToRecyclerView(paymentList)
                disableLoadMoreIfNotFullPage()
                setEnableLoadMore(true)
                // The argument is the number of rows already shown. For example, 20 loaded rows
                // give requestPaymentList(20).
                setOnLoadMoreListener(
                    { viewModel.requestPaymentList(adapter.data.size) },
                    paymentList
                )
            }
            paymentRefresh.run {
                scrollUpChild = paymentList
                setOnRefreshListener {
                    // Load-more is turned off so a scroll to the bottom cannot start a second
                    // request while the refresh is running.
                    adapter.setEnableLoadMore(false)
                    viewModel.requestPaymentList(INITIAL_PAGE)
                }
            }

            // The subject replays its latest value, so this subscriber at once receives the state
            // of the request started in the ViewModel's init, whether still Loading or already
            // finished.
            val payLog = viewModel
                .paymentListSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { (state, data) ->
                    when (state) {
                        ResourceState.Loading -> {
                            // The full-page loading view appears only during a pull-to-refresh.
                            // Other loads do not show it.
                            if (mBinding.paymentRefresh.isRefreshing) {
                                mStateHelper.showLoading()
                            }
                        }

                        ResourceState.Idle -> {
                            val dataList = data
                            // hasNewData is false only when data is null, and in that case
                            // load-more is ended as if no pages remain.
                            val hasNewData = dataList?.run {
                                adapter.loadMoreComplete()
                                // An empty page with no rows means there are no orders at all. An
                                // empty page after existing rows marks the end of the list.
                                if (isEmpty()) {
                                    if (adapter.data.size == 0) {
                                        mStateHelper.showEmpty()
                                    } else {
                                        mStateHelper.showContent()
                                        adapter.loadMoreEnd()
                                    }
                                } else {
                                    mStateHelper.showContent()
                                    // A still-active refresh indicator marks this as a refresh
                                    // result, which replaces the list. Anything else is appended
                                    // as the next page.
                                    if (mBinding.paymentRefresh.isRefreshing) {
                                        adapter.setNewData(dataList)
                                    } else {
                                        adapter.addData(dataList)
                                    }
                                }
                                true
                            } ?: false
                            if (!hasNewData) {
                                adapter.loadMoreEnd()
                            }
                            // Cleared only after the branch above has used it to choose between
                            // replacing and appending.
                            mBinding.paymentRefresh.isRefreshing = false
                        }

                        is ResourceState.Error -> {
                            mBinding.paymentRefresh.isRefreshing = false
                            adapter.loadMoreFail()
                            // With rows already shown, the error appears only as the failed
                            // load-more state and the list stays. The full error view is used only
                            // when nothing has been loaded.
                            if (adapter.data.size == 0) {
                                mStateHelper.setErrorDesc(
                                    ErrorMessages.of(requireContext(),
                                        state.code, state.message)
                                )
                                mStateHelper.showError()
                            }
                        }

                        else -> {
                        }
                    }
                }
                .subscribe()
            disposables.add(payLog)
        }
      }

      override fun getScreenUrl(): String {
          return "recharge_history"
      }
    companion object {
        /**
         * Used as the page argument for the first request, both here and in the ViewModel's init.
         */
        const val INITIAL_PAGE = 0
    }
}
