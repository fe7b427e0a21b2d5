package app.framework.common.ui.web

/**
 * What the web page's menu asked for: reload the page, share (forward) it, or report it.
 */
enum class Action {
    REFRESH,
    FORWARD,
    REPORT
}
