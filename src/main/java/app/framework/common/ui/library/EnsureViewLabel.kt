package app.framework.common.ui.library

internal fun LibraryFragment.setMainLabelOne() {
    // Selects tab index 1 in the shared main view model.
    mainViewModel.selectedTab.value = 1
}
