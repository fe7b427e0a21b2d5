package app.framework.common.view.actiondialog

object FragmentPageNames {
    /**
     * Keyed by simple class name (written out, so the base classes need none of these screens to
     * compile): renaming a fragment class needs its key renamed here. "genre-%s" is a format
     * template that needs one argument.
     */
    val PAGE_NAMES_BY_FRAGMENT = mapOf(
        "ReaderFragment" to "reader",
        "PaymentFragment" to "pay",
        "GenreMoreFragment" to "genre-%s",
        "RankingFragment" to "ranking",
        "RewardsFragment" to "lottery",
        "LibraryFragment" to "bookshelf",
        "HomeFragment" to "store",
        "MineFragment" to "mine"
    )
    /**
     * "APP" is the only tab name that is not also a page name in the map above.
     */
    val TAB_NAMES = arrayOf("APP", "mine", "store", "ranking", "bookshelf")
}
