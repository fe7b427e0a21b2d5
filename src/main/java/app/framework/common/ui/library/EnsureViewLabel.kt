package app.framework.common.ui.library

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun LibraryFragment.setMainLabelOne() {
    // Selects tab index 1 in the shared main view model.
    mainViewModel.stateFlow.value = 1
}

/** The empty shelf's action: the store tab opens, from the fragment's lifecycle scope. */
fun LibraryFragment.openStoreTab() {
    lifecycleScope.launch { setMainLabelOne() }
}
