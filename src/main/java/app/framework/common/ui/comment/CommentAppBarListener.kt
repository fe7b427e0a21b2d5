package app.framework.common.ui.comment

import com.google.android.material.appbar.AppBarLayout

/**
 * Follows the comment screen's app bar: the book info fades out as the bar collapses, and the
 * collapsed bar shows the book's name as its title.
 */
class CommentAppBarListener(private val fragment: CommentFragment) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val binding = fragment.binding ?: return
        val range = appBarLayout.totalScrollRange
        binding.clBookInfo.alpha = if (range == 0) 1f else 1f + verticalOffset.toFloat() / range
        binding.collapsingToolbarLayout.title =
            if (range != 0 && -verticalOffset >= range) binding.bookTitle.text else ""
    }
}
