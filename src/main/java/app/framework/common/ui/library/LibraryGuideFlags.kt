package app.framework.common.ui.library

import repository.SessionStore

// The shelf screen's names for the one-time flags that SessionStore keeps under other names
// (the keys show_library_drag_guide, show_library_long_click_guide and show_recommend_dialog).

fun SessionStore.setDragGuideShown() = clearCache()

fun SessionStore.isDragGuideShown() = isPushEnabled()

fun SessionStore.setLongClickGuideShown() = clearSession()

fun SessionStore.isLongClickGuideShown() = isDarkMode()

/** The recommend dialog has been shown: it is not offered again. */
fun SessionStore.refresh() = markFirstLaunch()

/** Whether the recommend dialog is still to be offered. */
fun SessionStore.shouldShowRecommendDialog() = isFirstLaunch()
