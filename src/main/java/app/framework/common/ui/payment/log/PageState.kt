package app.framework.common.ui.payment.log

/**
 * State of a paged list: a page is loading, it came (COMPLETE), nothing more came (EMPTY), or the
 * request failed.
 */
enum class PageState {
    LOADING,
    COMPLETE,
    EMPTY,
    ERROR
}
