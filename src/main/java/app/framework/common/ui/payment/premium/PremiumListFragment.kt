/*
 * Shows the premium list in a pull-to-refresh RecyclerView and switches between loading, empty,
 * error and content views based on the view model's state stream. The view model makes every data
 * request. The fragment subscribes to stateSubject in onViewCreated, feeds each emitted list into
 * the adapter, and asks for data through refresh or requestPremiumList. The adapter is a fragment
 * field, so its rows outlive the view, while the binding and the subscription last only from
 * onViewCreated to onDestroyView. It also reports a fixed screen name and title to the analytics
 * tracker.
 */
package app.framework.common.ui.payment.premium

import android.widget.Toast

import app.util.ErrorMessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.payment.premium.adapter.PremiumListAdapter
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.PremiumListBinding
import com.ficcaopop.com.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import resource.ResourceState

class PremiumListFragment : Fragment(), ScreenAutoTracker {

    private var _binding: PremiumListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    @JvmField val adapter = PremiumListAdapter()

    /**
     * Scoped to this fragment and built by PremiumViewModel.Factory, whose constructor run already
     * starts the first request.
     */
    val mViewModel by viewModels<PremiumViewModel> { PremiumViewModel.Factory() }

    private val disposables = CompositeDisposable()

    lateinit var mStateHelper: DefaultStateHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = PremiumListBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.premium_list_frag, container, false)
    ).also { _binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the state subscription before the binding is dropped, so a late emission cannot
        // reach a null binding.
        disposables.clear()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Empties the rows before each refresh so a returning user sees a fresh first page rather
        // than old rows with new ones appended.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        mViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A BehaviorSubject hands its latest state to a new subscriber, so a recreated view
        // redraws from the last result straight away.
        val subject = mViewModel.stateSubject
        disposables.add(subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (state, data) ->
                when (state) {
                    ResourceState.Loading -> mStateHelper.showLoading()
                    ResourceState.Empty -> {
                        // An empty result after rows were loaded marks the end of the list, so the
                        // content stays visible; only an empty adapter shows the empty view.
                        if (adapter.data.isEmpty()) mStateHelper.showEmpty() else mStateHelper.showContent()

                        binding.premiumListRefresh.setRefreshing(false)
                        adapter.loadMoreComplete()
                        // when there is no more data, disable load more method
                        adapter.setEnableLoadMore(false)
                    }
                    ResourceState.Idle -> {

                        // A load-more in progress appends the page, e.g. 20 rows shown plus 10
                        // fetched gives 30; otherwise the list replaces all rows, as after a
                        // refresh.
                        data?.let { list ->
                            if (adapter.isLoading()) adapter.addData(list)
                            else adapter.setNewData(list)
                        }
                        binding.premiumListRefresh.setRefreshing(false)
                        adapter.loadMoreComplete()
                        mStateHelper.showContent()
                    }
                    is ResourceState.Error -> {
                        val message =
                            ErrorMessages.of(requireContext(), state.code, state.message)

                        // With no rows the error fills the screen with a retry that calls refresh;
                        // with rows already shown only a toast appears, so they stay visible.
                        if (adapter.data.size == 0) {
                            mStateHelper.setErrorDesc(message)
                            mStateHelper.showError()
                        } else Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

                        // Marks the load-more footer as failed so the user can trigger it again.
                        adapter.loadMoreFail()
                        binding.premiumListRefresh.setRefreshing(false)
                    }
                    // Success without data is not emitted for this list.
                    ResourceState.Success -> {}
                }
            })

        binding.apply {
            //setup toolbar
            toolbar.title = getString(R.string.premium_list_title)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener {
                requireActivity().finishAfterTransition()
            }

            //setup adapter and state helper
            adapter.setNewData(ArrayList())
            premiumListRefresh.scrollUpChild = premiumListView
            premiumListRefresh.setOnRefreshListener { mViewModel.refresh() }

            premiumListView.adapter = adapter

            premiumListView.layoutManager = LinearLayoutManager(requireContext())
            premiumListView.addItemDecoration(PremiumItemDecoration())

            //setup load more
            adapter.bindToRecyclerView(premiumListView)
            adapter.disableLoadMoreIfNotFullPage()
            // Pull-to-refresh and retry call refresh; load-more asks from the rows shown (an offset).
            adapter.setOnLoadMoreListener({ mViewModel.requestPremiumList(adapter.data.size) }, premiumListView)

            adapter.setOnItemChildClickListener { _, _, _ -> }

            //OOps widget
            mStateHelper = DefaultStateHelper(premiumListStatus).apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setErrorContent(
                    getString(R.string.something_went_wrong),
                    View.OnClickListener { mViewModel.refresh() }
                )
            }
        }

    }

    /**
     * Reports this screen to the analytics tracker under a fixed name, which getTrackProperties
     * also sends as the title.
     */
    override fun getScreenUrl(): String {
        return "voucher_history"
    }

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().put("\$title", "voucher_history")
    }

    companion object {
        const val INITIAL_PAGE = 0

    }

}
