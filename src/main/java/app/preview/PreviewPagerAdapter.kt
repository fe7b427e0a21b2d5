/*
 * Gives a ViewPager one preview page per entry in urls. FragmentStatePagerAdapter may destroy and
 * recreate off-screen pages, so each fragment is rebuilt from its position alone.
 */
package app.preview

import androidx.fragment.app.FragmentManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

class PreviewPagerAdapter(
    fragmentManager: FragmentManager,
    private val urls: Array<String>
) :
    FragmentStatePagerAdapter(fragmentManager) {


    override fun getCount(): Int {
        // An empty array gives a pager with no pages, so getItem is not called.
        return urls.size
    }

    /**
     * One PreviewFragment a page, told its image by the "url" argument.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = PreviewFragment()
        fragment.arguments = bundleOf("url" to urls[position])
        return fragment
    }

}
