package app.framework.common.ui.web

/**
 * What the web page's menu asked for: go back or forward in the page's history, reload the page, or
 * report it.
 */
enum class Action {
    BACK,
    REFRESH,
    FORWARD,
    REPORT
}
