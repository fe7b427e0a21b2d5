package app.framework.common.ui.reader

import android.content.res.Resources
import app.model.BookAndExtension
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ficcaopop.com.R
import dimension.dp
import group.deny.app.analytics.SensorsAnalytics

internal class BookSubscribeListener(private val readerFragment: ReaderFragment) : (BookAndExtension) -> Unit {
    override fun invoke(model: BookAndExtension) {
        readerFragment.sourceId = model.extension.sourceId
        readerFragment.bookSourceType = readerFragment.bookViewModel().repository.sourceType
        readerFragment.mBinding.toolbar.title = (model.book.name)
        readerFragment.mBinding.readerBookName.text = model.book.name

        readerFragment.mBinding.readerPageView.setCoverItem(model.book)
        // A non-positive initial chapter id means none was given, so the book's stored chapter is
        // used.
        readerFragment.currentChapterId = if (readerFragment.initialChapterId() <= 0) {
            model.extension.initialChapterId
        } else {
            readerFragment.initialChapterId()
        }

        val cover = model.book.cover?.vert.orEmpty()

        // The size comes from the whole screen's width, not from the fragment's view.
        val coverSize = Resources.getSystem().displayMetrics.widthPixels

        // 40% of screen width at a 3:4 ratio: on a 1080px screen that is 432 by 576.
        val mNotificationImageSize = coverSize.times(0.4f)

        Glide.with(readerFragment)
            .j()
            .load(cover)
            .m()
            .transform(RoundedCorners(4.0f.dp.toInt()))
            .l(R.drawable.default_cover)
            .into(
                CoverBitmapTarget(
                    readerFragment,
                    mNotificationImageSize.toInt(),
                    (mNotificationImageSize * 4 / 3).toInt()
                )
            )

        com.facebook.appevents.j_2.M(readerFragment.mBinding.indexBookImage)
            .r(cover)
            .l(R.drawable.default_cover)
            .v(R.drawable.place_holder_cover)
            .Z(p2.c_2.f())
            .into(readerFragment.mBinding.indexBookImage)

        // 当前进度 0
        readerFragment.updateProgress(0)

        // The reading session clock starts only once the book has arrived.
        readerFragment.lastReadTime = System.currentTimeMillis()

        SensorsAnalytics.trackReadStart(
            readerFragment.bookId.toString(),
            readerFragment.sourcePage.value,
            readerFragment.viewModel.isFromShelf,
            readerFragment.channel.value,
        )
    }
}
