/*
 * Hands the fragment's text painter to the content item's chapter so that it prepares its text.
 */
package app.framework.common.ui.reader

import group.deny.app.reader.ContentItem

class ChapterReadyBinder(private val readerFragment: ReaderFragment) :
    (ContentItem) -> Unit {

    override fun invoke(contentItem: ContentItem) {
        contentItem.chapterItem.prepareText(readerFragment.textPainter)
    }
}
