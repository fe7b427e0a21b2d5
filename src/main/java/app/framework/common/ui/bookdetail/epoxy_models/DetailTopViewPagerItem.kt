/*
 * Renders a horizontal carousel of top books in which the current page is full size and its
 * neighbours peek in, shrunk and pulled toward the centre. The caller sets bookDetailViewPagerInfo
 * and then calls setupViewPager, which inflates the layout and loads topBooks. It then jumps to
 * the page whose id matches bookId and reports each newly selected book id through listenerSelect.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.framework.common.ui.bookdetail.topfans.BookDetailTopAdapter
import com.ficcaopop.com.R
import app.ui.binding.BookDetailTopBinding
import app.model.BookDetailViewPagerInfo

/**
 * book_detail_item_top_viewpager
 *
 **/
class DetailTopViewPagerItem(
    context: Context
) : FrameLayout(context, null, 0) {
    lateinit var bookDetailViewPagerInfo: BookDetailViewPagerInfo
    var listener: ((Boolean) -> Unit)? = null
    var listenerSelect: ((Int) -> Unit)? = null
    /**
     * Side padding is 14.9% of screen width; on a 1080 px screen that is 160.92, applied as 160
     * px.
     */
    private val padding by lazy {
        val width = resources.displayMetrics.widthPixels
        width * 0.149f
    }
    private val offset by lazy { resources.displayMetrics.widthPixels * 0.128f }
    /**
     * Scale is 1 at position 0 and drops 0.2 per page, giving 0.9 at ±0.5 and 0.8 at ±1, and it
     * stays 0.8 past +1. The translation moves each page offset × position toward the centre.
     */
    private val pageTransformer = ViewPager2.PageTransformer { page, position ->
        val scale = if (position > 1) {
            0.8f
        } else if (position < 0) {
            1 + 0.2f * position
        } else {
            1 - 0.2f * position
        }
        page.scaleX = scale
        page.scaleY = scale
        page.translationX = -offset * position
    }
    private val binding by lazy {
        BookDetailTopBinding.bind(LayoutInflater.from(context).inflate(R.layout.book_detail_item_top_viewpager, this, false).also {
            addView(it)
        })
    }
    private val bookDetailRecommendAdapter by lazy {
        BookDetailTopAdapter()
    }

    fun setupViewPager() {
        binding.pager.setPageTransformer(pageTransformer)
        binding.pager.offscreenPageLimit = 1
        // ViewPager2's first child is its internal RecyclerView; padding it with clipToPadding off
        // keeps neighbouring pages drawn inside the padding.
        val recyclerView = binding.pager.getChildAt(0) as RecyclerView
        recyclerView.setPadding(padding.toInt(), 0, padding.toInt(), 0)
        recyclerView.clipToPadding = false
        binding.pager.adapter = bookDetailRecommendAdapter
        bookDetailRecommendAdapter.setNewData(bookDetailViewPagerInfo.topBooks)
        bookDetailViewPagerInfo.topBooks?.let {list->
            val current = list.indexOfFirst { it.id == bookDetailViewPagerInfo.bookId?.toIntOrNull() ?: false}
            binding.pager.setCurrentItem(current, false)
        }
        bookDetailRecommendAdapter.setOnItemClickListener { _, _, position ->
            if (binding.pager.currentItem != position) {
                binding.pager.setCurrentItem(position, true)
            }
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A missing list or a null id reports 0.
                listenerSelect?.invoke(bookDetailViewPagerInfo.topBooks?.get(position)?.id ?: 0)
            }
        })
    }
}
