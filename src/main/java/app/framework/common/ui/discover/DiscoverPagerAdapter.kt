/*
 * Builds the discover screen's ViewPager2 pages from the channels list. Position 0 is a ranking
 * page and position 1 a home page. Every later position is an exclusive page that receives that
 * channel's id and name as arguments. The page count is channels.size, so entries 0 and 1 add
 * pages but their data goes unused.
 */
package app.framework.common.ui.discover

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.framework.common.ui.exclusive.ExclusiveFragment
import app.framework.common.ui.home.HomeFragment
import app.framework.common.ui.ranking.RankingFragment
import app.model.DiscoverChannel

class DiscoverPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {

    var channels = emptyList<DiscoverChannel>()

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> RankingFragment()
            1 -> HomeFragment()
            else -> ExclusiveFragment().apply {
                arguments = bundleOf(
                    Pair("channel_id", channels[position].channelId),
                    Pair("channel_name", channels[position].name)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return channels.size
    }
}
