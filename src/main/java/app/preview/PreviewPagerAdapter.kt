package app.preview

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.a0_2

class PreviewPagerAdapter(
    fragmentManager: FragmentManager,
    private val urls: Array<String>
) :
    a0_2(fragmentManager) {


    /**
     * One page per URL; an empty array gives zero pages.
     */
    override fun getCount(): Int {
        return urls.size
    }

}
