package group.deny.ad.admob

/**
 * Load state of an ad slot: NONE before any request, then LOADING and LOADED or FAILED.
 */
enum class LoadingState {
    NONE,
    LOADING,
    LOADED,
    FAILED
}
