/*
 * Holds one chapter of a reader and turns its text into drawable pages. prepareText splits the
 * content, or a notice when it is blank, into words by language code. layoutPages then measures
 * the words, breaks them into lines and pages, optionally puts an empty cover page first, and
 * restores the reading position from charIndex. drawPage renders the current page into a
 * caller-supplied bitmap: a header with clock and battery, the title, the text lines with
 * comment-count bubbles, bookmark marks and a highlighted paragraph, then the footer title and
 * page number. setPageIndex and seekToCharIndex keep pageIndex and charIndex in step, so a
 * relayout after a size change returns to the same text.
 */
package group.deny.app.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.framework.common.ui.reader.RestrictedChapterDrawable
import drawable.CommentCountDrawable
import drawable.DottedLineDrawable
import drawable.SelectedParagraphDrawable
import drawable.SolidDrawable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.absoluteValue
import app.reader.layout.Page
import app.reader.layout.TextLine
import app.reader.layout.TextWord
import reader.text.TextPainter
import render.drawTextLine
import typeset.measureWords
import typeset.paginate
import typeset.splitChars
import typeset.splitLines
import typeset.splitWords
import util.DensityUtils

class ChapterItem(

    /**
     * The item index of the content.
     */
    val index: Int,

    val title: String,

    val content: String,
    /**
     * Adds a cover page before the text pages.
     */
    val showsTitle: Boolean = false,
    /**
     * Whether the paragraph comment counts are drawn.
     */
    var showBookmarks: Boolean = true,
    /**
     * The text offsets of the bookmarks.
     */
    val bookmarkPositions: MutableList<Int> = mutableListOf(),
    /**
     * Draws a placeholder instead of the text.
     */
    val isPlaceholderPage: Boolean,
    /**
     * The language code of the content.
     */
    private val language: Int,

    /**
     * Draws the unlock page instead of the text.
     */

    val isRecommendPage: Boolean = false,

) {
    /**
     * The text being laid out.
     */
    private var contentText: String = ""
        set(value) {
            field = value
            // Kept in step with the text so that seekToCharIndex(-1) can resolve to the end of the
            // text.
            textLength = value.length.toLong()
        }

    /**
     * The drawable of the footer.
     */
    var footerDrawable: Drawable? = null

    /**
     * The length of the content text.
     */
    var textLength = 0L
        private set

    /**
     * The current index of page.
     */
    @JvmField var pageIndex = 0

    /**
     * The current index of the content.
     */
    var charIndex = 0
        private set

    /**
     * One canvas serves every text page; drawTextPage points it at whichever bitmap it is drawing.
     */
    private val pageCanvas = Canvas()

    /**
     * The content bitmap callback.
     */
    var bitmapCallback: PageBitmapCallback? = null

    /**
     * The holder used to draw the recommend page.
     */
    var bookDetailHolder: BookDetailHolder? = null

    /** The price panel the unlock page draws; set by the page view showing this chapter. */
    var unlockItem: UnlockItem? = null

    /**
     * Set by layoutPages and cleared by setPageSize when the size changes, so callers can tell the
     * pages are stale.
     */
    var isLaidOut = false
        private set

    /**
     * Both are set by layoutPages: contentWidth is the view width minus the side padding and
     * bounds a highlighted line; lineHeight is one text line's height, used for hit tests,
     * highlights and comment bubbles.
     */
    var contentWidth = 0f
    var lineHeight = 0f
    /**
     * Refilled on each drawTextPage call with the bookmark offsets that fall on the drawn page.
     */
    val bookmarkedLines = mutableSetOf<Int>()
    private val headerDrawable = SolidDrawable()

    val words = mutableListOf<TextWord>()
    private val lines = mutableListOf<TextLine>()
    val pages = mutableListOf<Page>()

    /**
     * Comment bubble bounds cached per paragraph index, so each is computed once until
     * clearLineBounds.
     */
    val bookmarkRects = mutableMapOf<Int, Rect>()
    /**
     * Comment counts keyed by paragraph index plus one; drawTextPage looks them up that way.
     */
    val lineCommentCounts = mutableMapOf<Int, Int>()
    /**
     * -1 means no paragraph is highlighted, as hasHighlight checks.
     */
    var highlightIndex = -1
    var dragIndex = -1

    private val dottedLineDrawable by lazy {
        DottedLineDrawable()
    }

    private val selectedParagraphDrawable by lazy {
        SelectedParagraphDrawable()
    }

    private val textBounds = Rect()
    private val pageNumberBounds = Rect()
    private val placeholderDrawable = RestrictedChapterDrawable()

    /**
     * Lays out all the pages.
     */
    fun layoutPages(layout: TextPainter) {
        // Width a line may take; splitLines breaks the words at it.
        val w = layout.availableWidth()

        //Width of the content area.
        contentWidth = (layout.viewWidth
                - layout.config.leftPadding()
                - layout.config.rightPadding())

        //Height of line.
        val fontMetrics = layout.paints.textPaint.fontMetrics

        // In Paint font metrics the ascent is negative and the descent positive, so this is their
        // full span: ascent -30 and descent 8 give 38.
        lineHeight = (fontMetrics.ascent - fontMetrics.descent).absoluteValue

        // layoutPages never fills words itself, so prepareText must run first; the first-line
        // indent is passed to splitLines only when the config asks for one.
        val indent = if (layout.config.hasIndent()) layout.indentWidth else 0f

        // Measure words.
        getContentText().measureWords(words, layout.paints.textPaint)

        // Split to lines.
        val lineList = words.splitLines(indent, w)

        // Lay out the title.
        val titleLines = layout.layoutText(title, null)

        lines.clear()

        // lines holds only the title lines; drawTextPage draws them at the top of a chapter's
        // first text page.
        lines.addAll(titleLines)

        // Height of a text line.
        val cachingTitleHeight = layout.paints.textPaint.fontMetrics.let { metrics ->
            (metrics.ascent - metrics.descent).absoluteValue
        }
        //计算标题高度
        val titleHeight = run {
            val titleLineCount = titleLines.size
            // With no title lines there is no title block and the first page keeps its full
            // height; two lines at bold height 30 with spacings 20 and 10 give 90.
            if (titleLineCount == 0) return@run 0f
            val boldTextHeight = titleLineCount * layout.paints.boldTextHeight()
            boldTextHeight + layout.config.spacingBefore() + layout.config.spacingAfter()
        }
        // Space reserved above the text is the header row plus twice the top padding plus the
        // header spacing; below it is the footer row plus twice the bottom padding.
        val contentTopMargin = (layout.paints.textHeight()
                + (layout.config.topPadding() * 2 + layout.config.headerSpacing()))
        val contentBottomMargin = layout.paints.textHeight() + layout.config.bottomPadding() * 2

        // Lay out all pages.
        val contentHeight = layout.lineHeight - contentTopMargin - contentBottomMargin
        // layout.lineHeight serves here as the full page height, so contentHeight is what is left
        // for text lines after both margins.
        val pageList = paginate(
            titleHeight,
            contentHeight,
            lineList,
            cachingTitleHeight,
            layout.config.lineSpacingExtra(),
            layout.config.pageMargin())

        // The cover page has no text position: a relayout on it stays on it.
        val onCover = pages.getOrNull(pageIndex) is Page.EmptyPage
        // onCover is read before the pages are cleared, because seekToCharIndex below skips cover
        // pages and would land on the first text page.
        pages.clear()

        //加一页封面 如果是第一章
        if (index == 0 || showsTitle) {
            // Chapter 0 always gets a cover, the same as showsTitle; drawTextPage numbers the
            // pages to match.
            pages.add(Page.EmptyPage())
        }

        pages.addAll(pageList)

        // Re-finds the page that holds the saved charIndex, so a relayout keeps the reading
        // position: page starts 0, 800 and 1600 with charIndex 1000 select the page starting at
        // 800.
        seekToCharIndex(charIndex.toLong())
        if (onCover) pageIndex = 0

        isLaidOut = true
    }

    fun prepareText(layout: TextPainter) {
        this.contentText = getContentText()
        // Clearing first keeps a second call from appending duplicate words.
        words.clear()
        // Code 17 splits the text into single characters; the other listed codes pick a language
        // tag for splitWords, and unlisted codes take the fallback branch.
        if (language == 17) {
            words.addAll(contentText.splitChars())
        } else {
            words.addAll(contentText.splitWords(when (language) {
                1, 2 -> "zh"
                21 -> "ru"
                9 -> "es"
                7 -> "en"
                else -> ""
            }))
        }
    }


    /**
     * Draws an article.
     */
    fun drawPage(
        mBookmarkDrawable: Drawable,
        commentBg: Drawable,
        background: Drawable,
        bitmap: Bitmap,
        layout: TextPainter,
    ) {
        // pageIndex is clamped to the last page. A cover page is not drawn on; its bitmap goes
        // straight to bitmapCallback.
        when (val page = pages[Math.min(pageIndex, pages.size - 1)]) {
            is Page.TextPage -> {
                // Recommend chapters draw the unlock layout on their text pages, and draw nothing
                // while unlockItem is null.
                if (isRecommendPage) {
                    unlockItem?.let { item ->
                        drawRecommend(item, bitmap,background, page, layout)
                    }

                } else {
                    drawTextPage(mBookmarkDrawable, commentBg, background, bitmap, pageIndex, layout)
                }
            }
            is Page.EmptyPage -> {
                bitmapCallback?.onBitmapReady(bitmap)
            }
        }
    }

    private fun drawRecommend(
        item: UnlockItem,
        bitmap: Bitmap,
        background: Drawable,
        page: Page.TextPage,
        layout: TextPainter
    ) {
        // Draws through the unlock item's own canvas, pointed at this bitmap, instead of
        // pageCanvas.
        item.measureCanvas.setBitmap(bitmap)
        background.draw(item.measureCanvas)

        val pL = layout.config.leftPadding().toFloat()
        val pT = layout.config.topPadding() + layout.config.headerSpacing().toFloat()

        //画时间
        val time = System.currentTimeMillis()
        // Header clock shows hours and minutes in the default locale.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val c = Calendar.getInstance()
        c.timeInMillis = time
        val stamp = sdf.format(c.time)
        layout.drawText(item.measureCanvas, stamp, pL, pT)

        // Draw battery.
        val tH = layout.paints.textHeight()
        val batteryWidth = DensityUtils.dp(20f)
        val timeTop = layout.config.topPadding() + layout.config.headerSpacing()
        val verticalPadding = (tH - DensityUtils.dp(8f)) / 2

        layout.paints.paint.getTextBounds(stamp, 0, stamp.length, item.measureBounds)
        // The battery box copies drawTextPage's header layout: 4dp to the right of the clock text
        // and 20dp wide.
        val batteryLeft = item.measureBounds.width() + pL.toInt() + DensityUtils.dp(4f).toInt()
        item.colorDrawable.setBounds(
            batteryLeft,
            (timeTop + verticalPadding).toInt(),
            (batteryLeft + batteryWidth).toInt(),
            (timeTop + tH - verticalPadding).toInt())
        item.colorDrawable.draw(item.measureCanvas)

        //画书名
        val titleTop = pT + layout.config.spacingBefore()
        // The logged-in variant starts just under the header; otherwise the title starts above the
        // vertical middle of the page.
        var textY = if (item.loggedIn) titleTop else layout.lineHeight / 2f - DensityUtils.dpToPx(60)

        // Each translate sits between save and restore, so later drawing uses page coordinates
        // again.
        item.measureCanvas.save()
        item.measureCanvas.translate(pL, textY)
        item.measurePaint.textSize = DensityUtils.sp(22f)
        item.measurePaint.color = if (layout.config.isNightMode()) {
            layout.config.nightTextColor
        } else {
            Color.parseColor("#FF22162E")
        }
        item.measurePaint.isFakeBoldText = true
        val bookNameLayout = item.createLayout(layout, title, true)
        if (item.loggedIn) {
            // textY becomes the body text top: 20dp below the title layout in the logged-in variant,
            // otherwise the page middle.
            textY = DensityUtils.dp(20f) + bookNameLayout.height + titleTop
        } else {
            textY = layout.lineHeight / 2f
        }
        bookNameLayout.draw(item.measureCanvas)
        item.measureCanvas.restore()

        item.measurePaint.textSize = DensityUtils.sp(15f)
        item.measurePaint.isFakeBoldText = false;
        // Only the signed-out variant changes colour; the logged-in body text keeps the title colour.
        if (!item.loggedIn)
        item.measurePaint.color = if (layout.config.isNightMode()) {
            layout.config.nightTextColor
        } else {
            Color.parseColor("#FF999999")
        }
        item.measureCanvas.save()
        item.measureCanvas.translate(pL, textY)

        val textLayout = item.createLayout(layout, content, !item.loggedIn)
        textY += textLayout.height

        textLayout.draw(item.measureCanvas)
        item.measureCanvas.restore()
        //画解锁box
        item.unlockDrawable?.let {
            // The unlock panel starts 30dp below the bottom of the body text and stretches to the
            // page bottom across the full view width.
            val unLockTop = DensityUtils.dpToPx(30)
            val dividerTop = textY.toInt() + unLockTop
            it.setBounds(0, dividerTop,
                layout.viewWidth.toInt(), layout.lineHeight.toInt())
            it.draw(item.measureCanvas)
        }
    }

    private fun drawTextPage(
        mBookmarkDrawable: Drawable,
        commentBg: Drawable,
        background: Drawable,
        bitmap: Bitmap,
        pageIndex: Int,
        layout: TextPainter,
    ) {
        // Make sure that the content has been formatted.
        if (pageIndex >= pages.size) {
            // The pageIndex argument only triggers a reseek when it is out of range; drawing then
            // uses the field, which the seek may have changed.
            seekToCharIndex(charIndex.toLong())
        }
        val pageIndex = this.pageIndex

        pageCanvas.setBitmap(bitmap)

        background.draw(pageCanvas)

        val pL = layout.config.leftPadding().toFloat()
        val pT = layout.config.topPadding() + layout.config.headerSpacing().toFloat()

        // The current page must be a text page; drawPage only sends text pages here.
        val page = pages[pageIndex] as Page.TextPage

        if (!isPlaceholderPage) {
            bookmarkedLines.clear()
            bookmarkPositions.map {
                // On the last page, next is the page itself, so any bookmark at or after its start
                // counts.
                val next = pages[Math.min(pageIndex + 1, pages.size - 1)] as Page.TextPage
                val nextOffset = next.offsetInText
                val currentOffset = page.offsetInText
                // A bookmark shows when it sits exactly at the page start, or after it and before
                // the next page's start; starts of 800 and 1600 accept 800 to 1599.
                if (it != currentOffset && (it <= currentOffset || it >= nextOffset && pageIndex != pages.size - 1)) {
                    return@map
                }
                if (page.lines.isNotEmpty()) {
                    // The drawable keeps whatever bounds the caller gave it; it is drawn once for
                    // each matching bookmark on a page that has lines.
                    mBookmarkDrawable.draw(pageCanvas)
                    bookmarkedLines += it
                }
            }
        }
        // Draw time.
        val time = System.currentTimeMillis()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val c = Calendar.getInstance()
        c.timeInMillis = time

        val stamp = sdf.format(c.time)
        layout.drawText(pageCanvas, stamp, pL, pT)

        // Draw battery.
        val tH = layout.paints.textHeight()
        val batteryWidth = DensityUtils.dp(20f)
        val timeTop = layout.config.topPadding() + layout.config.headerSpacing()
        // Centres an 8dp-high battery box in the header text row: a 30px row with 8dp as 24px
        // leaves 3px above and below.
        val verticalPadding = (tH - DensityUtils.dp(8f)) / 2

        layout.paints.paint.getTextBounds(stamp, 0, stamp.length, textBounds)
        val batteryLeft = textBounds.width() + pL.toInt() + DensityUtils.dp(4f).toInt()
        // headerDrawable draws the battery box; its level comes from setBatteryLevel and its
        // height and colour from updateHeader.
        headerDrawable.setBounds(
            batteryLeft,
            (timeTop + verticalPadding).toInt(),
            (batteryLeft + batteryWidth).toInt(),
            (timeTop + tH - verticalPadding).toInt())
        headerDrawable.draw(pageCanvas)

        pageCanvas.save()
        // Moves the origin to the left padding just below the header row, so each line's height is
        // an offset within the text area.
        pageCanvas.translate(pL, layout.paints.textHeight() + layout.config.topPadding() + pT)

        // Title for every chapter.
        if (page.indexOfPage == 0) {
            // Only a page whose indexOfPage is 0 gets the title lines, each advancing by the bold
            // text height.
            var y = layout.config.spacingBefore().toFloat()

            lines.forEach {
                layout.drawLine(pageCanvas, title, it, 0f, y)
                y += layout.paints.boldTextHeight()
            }
        }

        // Placeholder chapters stop after the title: the restricted-chapter drawable is centred
        // vertically across the text width, and no text, page number or footer is drawn.
        if (isPlaceholderPage) {
            val width = layout.viewWidth - layout.config.rightPadding() - layout.config.leftPadding()
            val height = placeholderDrawable.intrinsicHeight
            val left = layout.config.leftPadding()
            val top = (layout.lineHeight / 2f - height / 2).toInt()
            placeholderDrawable.setBounds(left, top, left + width.toInt(), height + top)
            placeholderDrawable.draw(pageCanvas)
            return
        }

        page.lines.forEach { textLine ->
            if (showBookmarks) {
                if (textLine.endOfParagraph) {
                    // Counts are keyed one past the paragraph index and bounds by the index
                    // itself; the bubble hangs after the paragraph's last line.
                    lineCommentCounts[textLine.indexOfParagraph + 1]?.let { count ->
                        val rect = bookmarkRects[textLine.indexOfParagraph]
                        if (rect == null) {
                            val horizontalMargin = DensityUtils.dpToPx(4)
                            val chunkSize = DensityUtils.dp(17.0f)
                            val height = DensityUtils.dp(15.0f)
                            // The bubble box is a 17dp by 15dp chunk with a 4dp margin all round;
                            // its left edge is the line's end plus 1dp minus the margin, and it is
                            // centred vertically on the line.
                            val containWidth = chunkSize + (horizontalMargin * 2)
                            val containHeight = height + (horizontalMargin * 2)
                            val containLeft = (textLine.width + DensityUtils.dp(1f) - horizontalMargin).toInt()
                            val containTop = (textLine.height + (lineHeight - containHeight) / 2).toInt()
                            Rect(containLeft, containTop,
                                (containLeft + containWidth).toInt(), (containTop + containHeight).toInt())
                                .also {
                                    bookmarkRects[textLine.indexOfParagraph] = it
                                    // commentBg must be a CommentCountDrawable, or the cast
                                    // throws.
                                    commentBg.bounds = it
                                    (commentBg as CommentCountDrawable).count = count
                                    commentBg.invalidateSelf()
                                    commentBg.draw(pageCanvas)
                                }
                        } else {
                            // Cached bounds are reused until clearLineBounds, so they must be
                            // cleared whenever the layout changes.
                            commentBg.bounds = rect
                            (commentBg as CommentCountDrawable).count = count
                            commentBg.invalidateSelf()
                            commentBg.draw(pageCanvas)
                        }
                    }
                }
            }
            if (textLine.indexOfParagraph == highlightIndex) {
                // Lines inside the highlighted paragraph fill the content width; only its last
                // line stops at its own width.
                val right = if (textLine.endOfParagraph) {
                    0f + textLine.width
                } else {
                    contentWidth
                }
                val top = textLine.height
                val bot = textLine.height + lineHeight
                selectedParagraphDrawable
                    .setBounds(0f.toInt(), top.toInt(), (0f + right).toInt(), bot.toInt())
                selectedParagraphDrawable.draw(pageCanvas)
            }

            // Each line is drawn from the full content text, using the same width and indent that
            // splitLines used.
            pageCanvas.drawTextLine(getContentText(), textLine, layout.availableWidth(),
                if (layout.config.hasIndent()) layout.indentWidth else 0f,
                layout.paints.textPaint, layout.config.isCentered)


        }

        pageCanvas.restore()

        // Draw title.
        var y = layout.lineHeight - layout.config.bottomPadding() - layout.paints.textHeight()

        // The chapter title sits at the left of the footer row and the page number at the right.
        layout.drawText(pageCanvas, title, pL, y)

        // A chapter at index 0 gets the cover page too (layoutPages), so its pages are numbered alike.
        val showsTitle = this.showsTitle || index == 0
        // With a cover page, the cover is page 0 and is not counted: 5 pages with pageIndex 2 read
        // 2/4; without a cover they read 3/5.
        val curPage = if (showsTitle) "$pageIndex/${pages.size - 1}" else "${pageIndex + 1}/${pages.size}"
        val pW = layout.paints.paint.run {
            getTextBounds(curPage, 0, curPage.length, pageNumberBounds)
            pageNumberBounds.width()
        }

        layout.drawText(pageCanvas, curPage, layout.viewWidth - layout.config.rightPadding() - pW, y)

        // Draw bottom placeholder.
        val footer = footerDrawable
        // The footer appears only on the last page, and only when its height fits in the space
        // left under the text.
        if (footer != null && pageIndex == pages.size - 1
            && page.remainingSpace >= footer.intrinsicHeight) {
            val width = layout.viewWidth - layout.config.rightPadding() - layout.config.leftPadding()
            val height = footer.intrinsicHeight
            val left = layout.config.leftPadding()
            // Top is the page height minus the footer row, the bottom padding and the remaining
            // space, so the footer sits just under the last line.
            val top = layout.lineHeight -
                    (layout.paints.textHeight() + layout.config.bottomPadding() + (pages.last() as Page.TextPage).remainingSpace)
            footer.setBounds(left, top.toInt(), left + width.toInt(), top.toInt() + height)
            footer.draw(pageCanvas)
        }
    }

    /**
     * 根据 y 找到命中的line
     */
    fun getClickLineIndex(textPage: Page.TextPage, y: Float): Int {
        val height = lineHeight
        // Binary search on line tops, which must be ascending. A line matches when y lies within
        // lineHeight below its top, and lines below y count as greater. With tops 0, 50 and 100
        // and a height of 40, y = 60 gives 1, while y = 95 falls in a gap and gives -3, the
        // negative insertion point.
        return textPage.lines.binarySearch { line ->
            when {
                line.height > y -> 1
                line.height <= y && line.height + height >= y -> 0
                else -> -1
            }
        }
    }

    /**
     * Get the selected text of highlighted line.
     */
    fun getHighlightedText(): String {
        val text = StringBuilder()
        if (hasHighlight()) {
            // Only the highlighted paragraph's lines on the current page are copied, and that page
            // must be a text page.
            val page = pages[pageIndex] as Page.TextPage
            page.lines.forEach {
                if (it.indexOfParagraph == highlightIndex) {
                    // A line's length is the sum of its word lengths, copied from the content
                    // starting at offsetInText.
                    val length = it.words.sumBy { w -> w.length }
                    text.append(getContentText(), it.offsetInText, it.offsetInText + length)
                }
            }
        }
        return text.toString()
    }

    /**
     * Returns the content, or a notice when the content is blank.
     */
    private fun getContentText(): String {
        // Blank content falls back to a notice, so prepareText, layoutPages and drawing always
        // share the same non-blank string.
        return content.takeIf {
            it.isNotBlank()
        } ?: "Content is empty, please report the error to us."
    }

    private fun updateCharIndex() {
        val page = pages[pageIndex]
        // The cover page has no text offset, so charIndex keeps its last value.
        when (page) {
            is Page.EmptyPage -> return
            is Page.TextPage -> {
                charIndex = page.offsetInText
            }
        }
    }

    /**
     * Set page index.
     */
    fun setPageIndex(pageIndex: Int) {
        // Indices outside the pages are ignored.
        if (pageIndex >= 0 && pageIndex < pages.size) {
            this.pageIndex = pageIndex
            updateCharIndex()
        }
    }

    /**
     * Seek text position.
     */
    fun seekToCharIndex(charIndex: Long) {
        // -1 seeks to the end of the text.
        val index = charIndex.takeIf {
            it != -1L
        } ?: textLength
        this.charIndex = charIndex.toInt()
        // Calculate page index for current character position.
        pages.forEachIndexed { i, page ->
            when (page) {
                is Page.TextPage -> {
                    // Scans the text pages in order: an exact start match wins, a start past the
                    // index picks the page before it, and reaching the last page picks that page.
                    // With pages [cover, 0, 800, 1600] and index 1000, the scan stops at 1600 and
                    // picks page 2.
                    when {
                        page.offsetInText == index.toInt() -> {
                            pageIndex = i
                            return
                        }
                        page.offsetInText > index.toInt() -> {
                            pageIndex = i - 1
                            return
                        }
                        i == pages.size - 1 -> {
                            pageIndex = i
                            return
                        }
                    }
                }
                is Page.EmptyPage -> {}
            }
        }
    }

    /**
     * Set the height of the header in reader.
     */
    fun updateHeader(topPadding: Int, layout: TextPainter) {
        // The header block's height follows the reader's top padding, and its colour comes from
        // the config.
        headerDrawable.height = topPadding
        headerDrawable.paint.color = layout.config.headerColor()
        headerDrawable.invalidateSelf()
    }

    /**
     * Clear the mapping of line positions.
     */
    fun clearLineBounds() {
        // Forces the comment bubble bounds to be recomputed on the next draw.
        bookmarkRects.clear()
    }

    fun hasHighlight() = highlightIndex >= 0

    private var pageWidth = 0
    private var pageHeight = 0

    /** A new page size makes the pages stale until the next layoutPages. */
    fun setPageSize(width: Int, height: Int) {
        // An unchanged size keeps the current layout valid.
        if (width != pageWidth || height != pageHeight) {
            pageWidth = width
            pageHeight = height
            isLaidOut = false
        }
    }

    /** The battery level the page header shows. */
    fun setBatteryLevel(level: Int) {
        headerDrawable.batteryLevel = level
    }

    val pageCount: Int
        get() = pages.size

    /**
     * 1 while the cover page is showing, 0 on a text page.
     */
    val titlePageOffset: Int
        get() = when (pages[pageIndex]) {
            is Page.TextPage -> 0
            else -> 1
        }

    /**
     * pageIndex counts the cover page, so both checks run over all pages.
     */
    fun hasNextPage() = pages.size - 1 > pageIndex

    fun hasPrevPage() = pageIndex > 0

    interface PageBitmapCallback {
        fun onBitmapReady(bitmap: Bitmap)
    }

    interface BookDetailHolder

}
