package app.framework.common.ui.web

/**
 * What the web page's menu asked for: reload the page, share (forward) it, or report it; BACK is
 * the menu's back button (the page's previous entry).
 */
enum class Action {
    BACK,
    REFRESH,
    FORWARD,
    REPORT
}
