package app.framework.common.ui.home.epoxy_models

/**
 * Where a store item was clicked from; value is the recommend style that the click analytics read.
 */
enum class RecommendEntryFrom(val value: String) {
    BOOK_LIST("book_list")
}
