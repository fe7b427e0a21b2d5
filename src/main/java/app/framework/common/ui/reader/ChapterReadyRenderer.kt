package app.framework.common.ui.reader

import app.framework.common.ui.reader.drawable.ChapterUnlockDrawable
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.reader.ContentItem
import org.json.JSONObject

class ChapterReadyRenderer(private val readerFragment: ReaderFragment) : (ContentItem) -> Unit {

    override fun invoke(contentItem: ContentItem) = with(readerFragment) {

        // Pages are laid out before any step below reads this chapter's page state.
        contentItem.chapterItem.layoutPages(textPainter)

        val unlock = contentItem.unlockItem
        if (unlock != null) {
            unlock.unlockDrawable = ChapterUnlockDrawable(
                requireContext(),
                textPainter,
                unlock.discount,
                unlock.discountText,
                unlock.originalPrice,
                unlock.gems,
                unlock.price,
                unlock.unlockMode,
                unlock.coins,
                unlock.vouchers,
                unlock.loggedIn
            )
            // A locked-chapter view is tracked only for recommend pages of a logged-in reader.
            if (contentItem.chapterItem.isRecommendPage && unlock.loggedIn) {
                val book_id = bookId.toString()
                val chapter_id = contentItem.chapterId.toString()
                // Falls back to 0 when no chapter is pending.
                val chapter_code = viewModel.pendingChapter?.chapterCode ?: 0
                val curChapterId = contentItem.chapterId
                val chapters = viewModel.chapterListSubject.value?.data
                val chapterIdx =
                    chapters?.indexOfFirst { it.id == curChapterId } ?: -1
                // True for a vip chapter that starts the list or follows a non-vip one. A missing
                // list or an id that is not found (index -1) gives false.
                val is_first_locked =
                    chapters != null && chapterIdx >= 0 && chapters[chapterIdx].vip == 1 && (chapterIdx == 0 || chapters[chapterIdx - 1].vip == 0)
                val price = unlock.price
                // The price is compared with the original price; for example, price 30 against
                // originalPrice 50 reports a discount.
                val isDiscount = price != unlock.originalPrice
                val properties = JSONObject()
                properties.put("book_id", book_id)
                properties.put("chapter_id", chapter_id)
                properties.put("chapter_code", chapter_code)
                properties.put("is_first_locked", is_first_locked)
                properties.put("price", price)
                properties.put("is_discount", isDiscount)
                SensorsAnalytics.sensorsDataApi?.track("view_chapter_locked", properties)
            }
        }

        val chapterItem = contentItem.chapterItem
        // Neighbours keep their own price panel for when they are turned to.
        chapterItem.unlockItem = unlock

        mStateHelper.showContent()
        // Set for every direction, including values other than -1, 0 and 1.
        chapterLoaded = true
        // -1: previous chapter, 0: current chapter, 1: next chapter
        when (contentItem.direction) {
            // A preload asked for before the reader moved on (a turn, or a chapter loaded as the current one)
            // is no longer the chapter before the current one, and is dropped.
            -1 -> if (contentItem.chapterId == viewModel.mCurrentChapter.prevChapter?.id) {
                val pageView = mBinding.readerPageView
                pageView.prevChapter = chapterItem
                // Neighbour chapters get their page size here, because they do not go through
                // showChapter.
                chapterItem.setPageSize(pageView.pageWidth.toInt(), pageView.pageHeight)
                if (contentItem.autoFlip) {
                    pageView.preparePrevPage()
                    pageView.turnToPrevPage()
                }
            }
            0 -> {
                // A chapter loaded as the current one right after the one on the page (paged past its end
                // before the next one came, or the menu's Next) keeps that one to turn back to.
                val pageView = mBinding.readerPageView
                if (pageView.chapterItem?.index == viewModel.mCurrentChapter.prevChapter?.id) pageView.prevChapter = pageView.chapterItem
                pageIndexOnLoad = 0
                mBinding.readerPageView.showChapter(chapterItem, unlock, contentItem.position.toLong())
                // Jumping to position -1 happens once, and only on a load at position 0 of a
                // titled chapter. The flag is cleared so later loads keep their own position.
                if (chapterItem.showsTitle && contentItem.position == 0 && initialLocatePending) {
                    initialLocatePending = false
                    mBinding.readerPageView.showChapter(chapterItem, unlock, -1L)
                } else {
                    mBinding.readerPageView.showChapter(chapterItem, unlock, contentItem.position.toLong())
                }
                awaitingChapter = false
            }
            1 -> {
                val pageView = mBinding.readerPageView
                pageView.nextChapter = chapterItem
                chapterItem.setPageSize(pageView.pageWidth.toInt(), pageView.pageHeight)
                if (contentItem.autoFlip) {
                    pageView.prepareNextPage()
                    pageView.turnToNextPage()
                }
            }
        }
        // Loading is cleared whatever the direction was.
        setLoading(false)
    }
}
