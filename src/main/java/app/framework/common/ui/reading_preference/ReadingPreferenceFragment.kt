/*
 * Shows the reading preference list and lets the user pick one. The view model begins fetching
 * when it is first accessed. This fragment subscribes to its preferencesSubject and maps each
 * state onto the status layout. Taps on a row's icon change the selected flags on the adapter's
 * own items. onPause reads those same items and saves the ids of the selected entries.
 */
package app.framework.common.ui.reading_preference

import app.util.ErrorMessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.PreferListBinding
import com.ficcaopop.com.R
import entity.ReadingPreference
import resource.ResourceState
import app.framework.common.injection.RepositoryProvider
import io.reactivex.android.schedulers.AndroidSchedulers

class ReadingPreferenceFragment : BaseFragment<PreferListBinding>() {
    companion object {}

    /**
     * Created lazily through the Factory and scoped to this fragment. Its construction starts the
     * first fetch.
     */
    val viewModel: ReadingPreferenceViewModel by lazy {
        ViewModelProvider(this, ReadingPreferenceViewModel.Factory()).get(ReadingPreferenceViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated. Touching it earlier throws.
     */
    lateinit var mStateHelper: DefaultStateHelper

    /**
     * Belongs to the fragment, not the view, so its items and selections outlive view recreation
     * until onPause saves them.
     */
    val adapter: ReadingPrefersAdapter by lazy { ReadingPrefersAdapter() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PreferListBinding.bind(inflater.inflate(R.layout.fragment_reading_preference, container, false))

    override fun onPause() {
        super.onPause()
        // Persist the ids of the selected preferences when leaving the screen
        adapter.data.takeIf { it.isNotEmpty() }?.let {
            // Only selected == 1 counts. For ids 3, 5 and 8 with 5 selected, the saved array is
            // [5].
            val data = adapter.data.filter { it.selected == 1 }
            // The application context is captured now because requireContext would throw inside
            // the error callback if the fragment has been detached by then.
            val appContext = requireContext().applicationContext
            RepositoryProvider.createPreferenceRepository()
                .saveUserReadingPrefers(data.map { it.id }.toIntArray())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    Toast.makeText(appContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        mStateHelper = DefaultStateHelper(binding!!.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setEmptyContent(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            // Retry calls fetchReadingPreferences again, which pushes Loading before the new
            // result arrives.
            setErrorContent(
                getString(R.string.something_went_wrong)
            ) { viewModel.fetchReadingPreferences() }
        }

        binding!!.prefersList.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ReadingPreferenceFragment.adapter
        }

        // Single choice: every item is cleared and then only the tapped one is marked. A null
        // item, such as one from a stale position, changes nothing.
        adapter.setOnItemChildClickListener { adapter, _, position ->
            with(adapter as ReadingPrefersAdapter) {
                val item = getItem(position)
                if (item != null) {
                    data.filterIsInstance<ReadingPreference>().forEach { it.selected = 0 }
                    item.selected = 1
                    // Rebinds every row so the old selection's icon is reset as well.
                    adapter.notifyDataSetChanged()
                }
            }
        }
        addDisposable {
            // Because the subject is a BehaviorSubject, this replays the latest state, even one
            // pushed before the view existed.
            viewModel.preferencesSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Idle shows the loaded list and Empty shows the empty view.
                    when (val state = it.state) {
                        ResourceState.Loading -> mStateHelper.showLoading()
                        ResourceState.Idle -> {
                            mStateHelper.showContent()
                            // The list is replaced with the loaded items, keeping the selected
                            // flags they arrived with.
                            adapter.setNewData(it.data)
                        }
                        ResourceState.Empty -> mStateHelper.showEmpty()
                        is ResourceState.Error ->
                            requireContext()
                                .run {
                                    // Turns the error code and message into display text, which
                                    // becomes the error view's description.
                                    ErrorMessages.of(this, state.code, state.message)
                                }
                                .also {
                                    mStateHelper.showError()
                                    mStateHelper.setErrorDesc(it)
                                }
                        else -> {}
                    }
                }
                .subscribe()
        }
    }
}
