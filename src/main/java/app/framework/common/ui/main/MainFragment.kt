/*
 * Hosts the four main tabs and shows the child fragment in main_home_container that matches the
 * index in MainViewModel's stateFlow. Bottom-navigation taps write an index into stateFlow. A
 * coroutine collecting stateFlow then replaces the child fragment and syncs the nav bar. The
 * selected menu id survives recreation through the saved state, and the view model's loading
 * observable shows or hides the nav bar.
 */
package app.framework.common.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.framework.common.BaseFragment
import app.framework.common.ui.discover.DiscoverFragment
import app.framework.common.ui.genre.GenreFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.mine.MineFragment
import com.ficcaopop.com.R
import app.ui.binding.MainHomeBinding
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers

class MainFragment : BaseFragment<MainHomeBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
        fun MainFragment.getBinding() = binding!! as MainHomeBinding
        fun MainFragment.onNavItemSelected(item: MenuItem) {
            // Maps the menu id to its position, e.g. R.id.main_bottom_nav_genres gives 2, which
            // the collector turns into the "genres" tag.
            lifecycleScope.launch { mViewModel.stateFlow.value = tabMenuIds.indexOf(item.itemId) }
        }
    }

    /**
     * tags and tabMenuIds are parallel: one index names both a tab's fragment tag and its menu id,
     * so their order must match.
     */
    val tags = arrayOf("bookshelf", "discover", "genres", "user")
    val tabMenuIds = arrayOf(R.id.main_bottom_nav_library, R.id.main_bottom_nav_featured, R.id.main_bottom_nav_genres, R.id.main_bottom_nav_mine)
    /**
     * Scoped to the activity, so stateFlow keeps the selected index while this fragment is
     * recreated.
     */
    val mViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModel.ViewModelFactory()).get(MainViewModel::class.java)
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = MainHomeBinding.bind(inflater.inflate(R.layout.main_frag, container, false))

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the menu id, not the index; onViewCreated maps it back with tabMenuIds.indexOf.
        outState.putInt("navigation_selected_id", getBinding().mainHomeNavigation.selectedItemId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.userManager.refreshSession()
        // A null tint list lets menu icons keep their own colors.
        getBinding().mainHomeNavigation.itemIconTintList = null
        lifecycleScope.launch {
            // Restore the tab that was selected before the state was saved.
            savedInstanceState?.let { savedInstanceStates ->
                val navigationSelectedId = savedInstanceStates.getInt("navigation_selected_id")
                // getInt returns 0 for a missing key, so only a real saved id is restored.
                if (navigationSelectedId > 0) {
                    mViewModel.stateFlow.value = tabMenuIds.indexOf(navigationSelectedId)
                }
            }
            mViewModel.stateFlow.collect { selectedTabIndex ->
                val tag = tags[selectedTabIndex]
                val transaction = childFragmentManager.beginTransaction()
                // Reuses a child already registered under this tag instead of building a new
                // instance.
                val frag = when (val fragment = childFragmentManager.findFragmentByTag(tag)) {
                    null -> {
                        when (tag) {
                            "bookshelf" -> LibraryFragment()
                            "discover" -> DiscoverFragment()
                            "genres" -> GenreFragment()
                            "user" -> MineFragment()
                            else -> throw IllegalArgumentException("there is no fragment for tag:$tag")
                        }
                    }
                    else -> fragment
                }

                transaction.replace(R.id.main_home_container, frag, tag)
                transaction.commit()
                // Needed when the index came from a restore rather than a tap; the check avoids
                // re-selecting the current item.
                if (getBinding().mainHomeNavigation.selectedItemId != tabMenuIds[selectedTabIndex]) {
                    getBinding().mainHomeNavigation.selectedItemId = tabMenuIds[selectedTabIndex]
                }
            }
        }
        getBinding().mainHomeNavigation.setOnItemSelectedListener { this.onNavItemSelected(it);return@setOnItemSelectedListener true }
        // An empty reselect listener makes tapping the current tab do nothing.
        getBinding().mainHomeNavigation.setOnItemReselectedListener { }
        val navigationState = mViewModel.loadingObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(
            { state: Boolean -> getBinding().mainHomeNavigation.visibility = if (state) View.VISIBLE else View.GONE },
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
        addDisposables(navigationState)
    }

}
