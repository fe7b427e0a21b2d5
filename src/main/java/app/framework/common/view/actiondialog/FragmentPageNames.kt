/*
 * Holds lookup tables of page names as plain constants with no logic. PAGE_NAMES_BY_FRAGMENT is
 * keyed on each fragment class's simple name, so a caller can go from a fragment to its page label
 * by class name alone.
 */
package app.framework.common.view.actiondialog

import app.framework.common.ui.genre.more.GenreMoreFragment
import app.framework.common.ui.home.HomeFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.mine.MineFragment
import app.framework.common.ui.payment.PaymentFragment
import app.framework.common.ui.ranking.RankingFragment
import app.framework.common.ui.reader.ReaderFragment
import app.framework.common.ui.rewards.RewardsFragment

object FragmentPageNames {
    /**
     * The genre entry holds a %s slot and has to be formatted with a value before use. The other
     * entries are used as they are.
     */
    val PAGE_NAMES_BY_FRAGMENT = mapOf(
        ReaderFragment::class.java.simpleName to "reader",
        PaymentFragment::class.java.simpleName to "pay",
        GenreMoreFragment::class.java.simpleName to "genre-%s",
        RankingFragment::class.java.simpleName to "ranking",
        RewardsFragment::class.java.simpleName to "lottery",
        LibraryFragment::class.java.simpleName to "bookshelf",
        HomeFragment::class.java.simpleName to "store",
        MineFragment::class.java.simpleName to "mine"
    )
    /**
     * A separate list of tab names. It repeats some of the map's values and adds "APP", which no
     * fragment maps to.
     */
    val TAB_NAMES = arrayOf("APP", "mine", "store", "ranking", "bookshelf")
}
