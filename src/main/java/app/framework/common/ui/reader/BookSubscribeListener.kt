/*
 * Fills the reader UI once the book and its extension arrive: titles, cover item, auto-unlock
 * state and the chapter to open. The vertical cover is loaded twice through Glide. One load is a
 * rounded, centre-cropped bitmap delivered to a CoverBitmapTarget. The other is a cross-faded
 * drawable in the index image. Progress is then reset to 0, the read time is stamped and a
 * read-start event is tracked.
 */
package app.framework.common.ui.reader

import android.content.res.Resources
import app.model.BookAndExtension
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ficcaopop.com.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import util.DensityUtils
import group.deny.app.analytics.SensorsAnalytics

internal class BookSubscribeListener(private val readerFragment: ReaderFragment) : (BookAndExtension) -> Unit {
    override fun invoke(model: BookAndExtension) {
        readerFragment.mBinding.toolbar.title = (model.book.name)
        readerFragment.mBinding.readerBookName.text = model.book.name

        readerFragment.mBinding.readerPageView.setCoverItem(model.book)
        // The More dialog's Auto-unlock switch shows the book's kept choice.
        readerFragment.autoUnlock = model.extension.autoSubscribe
        // A chapterId of 0 or below means no chapter was passed in, so the extension's saved
        // chapterId is opened instead.
        readerFragment.currentChapterId = if (readerFragment.chapterId <= 0) {
            model.extension.chapterId
        } else {
            readerFragment.chapterId
        }

        val cover = model.book.cover?.vert.orEmpty()

        val coverSize = Resources.getSystem().displayMetrics.widthPixels

        // The bitmap target is 40% of the screen width wide and 4/3 of that tall. On a 1080 px
        // wide screen that gives 432 by 576.
        val mNotificationImageSize = coverSize.times(0.4f)

        Glide.with(readerFragment)
            .asBitmap()
            .load(cover)
            .centerCrop()
            .transform(RoundedCorners(DensityUtils.dp(4.0f).toInt()))
            .error(R.drawable.default_cover)
            .into(
                CoverBitmapTarget(
                    readerFragment,
                    mNotificationImageSize.toInt(),
                    (mNotificationImageSize * 4 / 3).toInt()
                )
            )

        // This second load is bound to the image view's lifecycle, and it shows a placeholder
        // while loading.
        Glide.with(readerFragment.mBinding.indexBookImage)
            .load(cover)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(readerFragment.mBinding.indexBookImage)

        // 当前进度 0
        readerFragment.updateProgress(0)

        readerFragment.lastReadTime = System.currentTimeMillis()

        // The third argument is true when the extension has no saved chapter, that is, when its
        // chapterId is 0 or below.
        SensorsAnalytics.trackReadStart(
            readerFragment.bookId.toString(),
            readerFragment.sourcePage.value,
            model.extension.chapterId <= 0,
            readerFragment.sourcePosition.value,
        )
    }
}
