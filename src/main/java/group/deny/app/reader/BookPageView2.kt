package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.model.Book
import app.reader.layout.Page
import drawable.CommentCountDrawable
import group.deny.reader.config.OptionConfig
import reader.text.TextPainter

/**
 * The reader's page: shows one page of [chapterItem] at a time and turns pages on taps (left
 * third back, right third forward, middle the menu; a paragraph's comment count opens its
 * comments; a finger held on a paragraph picks it). The neighbouring chapters wait in
 * [prevChapter] and [nextChapter]; turning past a chapter's edge moves into them, or asks for
 * them through [pageListener] (onReachStart / onReachEnd) while they are not loaded.
 */
class BookPageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    interface PageListener {
        fun onTextSelected(text: String, x: Float, y: Float, position: Int)

        fun onPageChanged(pageIndex: Int, pageCount: Int, chapterId: Int)

        fun onChapterChanged(chapterId: Int, forward: Boolean)

        fun onSelectionCleared()

        fun onClickParagraphComment(chapterId: Int, paragraphId: Int)

        fun onReachStart()

        fun onReachEnd()
    }

    interface PageEventListener {
        fun onClickUnlock(i: Int, y: Boolean)

        fun onClickRetry(i: Int)

        fun onClickGetCoins()

        fun onClickDownload(i: Int)

        fun onClickAction()
    }

    /** Told where the reader is in the chapter: page index, page count, chapter id. */
    interface ProgressListener {
        fun onProgressUpdated(pageIndex: Int, pageCount: Int, chapterId: Int)
    }

    var pageListener: PageListener? = null

    var pageEventListener: PageEventListener? = null

    var progressListener: ProgressListener = object : ProgressListener {
        override fun onProgressUpdated(pageIndex: Int, pageCount: Int, chapterId: Int) {
            pageListener?.onPageChanged(pageIndex, pageCount, chapterId)
        }
    }

    /**
     * Lays out and draws the text; set by the reader before the first chapter arrives. The page
     * follows its config: a new theme repaints it, a new font or spacing lays the chapters out again.
     */
    var painter: TextPainter? = null
        set(value) {
            field = value
            value?.config?.let { config ->
                backgroundDrawable = config.theme.background(context, false)
                config.addChangeListener(object : OptionConfig.ChangeListener {
                    override fun onOptionChanged(relayout: Boolean, repaint: Boolean, reload: Boolean) {
                        backgroundDrawable = config.theme.background(context, false)
                        backgroundDrawable.setBounds(0, 0, width, height)
                        refreshTime(relayout, repaint, reload)
                    }
                })
            }
        }

    var chapterItem: ChapterItem? = null
        private set

    /** The chapter on the page; throws before the first one is shown. */
    val currentChapter: ChapterItem
        get() = chapterItem!!

    /** The chapter a paragraph was picked in (the selection pop-up highlights it): the one on the page. */
    val selectedChapter: ChapterItem?
        get() = chapterItem

    var prevChapter: ChapterItem? = null

    var nextChapter: ChapterItem? = null

    /** The price panel of the chapter on the page, when it is locked. */
    var unlockItem: UnlockItem? = null
        private set

    var pageWidth = 0f
        private set

    var pageHeight = 0
        private set

    var pageBitmap: Bitmap? = null
        private set

    @JvmField var backgroundDrawable: Drawable = ColorDrawable(0xFFFFFFFF.toInt())

    /** The ribbon in the top corner of a page with a bookmark. */
    val bookmarkDrawable: Drawable = ColorDrawable(0xFFF5A623.toInt())

    /** The battery level (0 to 100) shown beside the clock. */
    var batteryLevel = 100
        private set

    /** The paragraph comment badge. */
    val commentDrawable: Drawable = CommentCountDrawable()

    var footerDrawable: Drawable? = null

    /** 0 slides the page, any other value replaces it at once. */
    var animatorRender = 0
        private set

    @JvmField var coverItem: CoverItem? = null
    @JvmField var coverBitmap: Bitmap? = null

    fun setCoverItem(book: Book) {
        coverItem = CoverItem(book, context)
        invalidate()
    }

    fun setCoverBitmap(bitmap: Bitmap) {
        coverBitmap = bitmap
        invalidate()
    }

    fun setBattery(level: Int) {
        batteryLevel = level
        invalidate()
    }

    /** Redraws the page so the clock in its header shows the current time. */
    fun refreshTime(relayout: Boolean, repaint: Boolean, reload: Boolean) {
        if (relayout) relayoutAll()
        invalidate()
    }

    fun setAnimatorRender(mode: Int) {
        animatorRender = mode
    }

    fun refresh() {
        invalidate()
    }

    /** The character offset of the page on screen, where reading resumes. */
    fun getCurrentPosition(): Long = chapterItem?.charIndex?.toLong() ?: 0L

    /**
     * Shows [item] at the character [position] (-1: its first page, the cover of a chapter with a
     * title page), with [unlock] as its price panel when it is locked.
     */
    fun showChapter(item: ChapterItem, unlock: UnlockItem?, position: Long) {
        chapterItem = item
        unlockItem = unlock
        item.unlockItem = unlock
        layoutIfNeeded(item)
        if (position == -1L) item.setPageIndex(0) else item.seekToCharIndex(position)
        invalidate()
        notifyProgress()
    }

    /** Lays the previous chapter out, ready to open at its last page. */
    fun preparePrevPage() {
        prevChapter?.let {
            layoutIfNeeded(it)
            it.seekToCharIndex(-1L)
        }
    }

    /** Lays the next chapter out, ready to open at its first page. */
    fun prepareNextPage() {
        nextChapter?.let {
            layoutIfNeeded(it)
            it.setPageIndex(0)
        }
    }

    fun turnToNextPage() {
        val current = chapterItem ?: return
        when {
            current.hasNextPage() -> current.setPageIndex(current.pageIndex + 1)
            nextChapter != null -> {
                prevChapter = current
                chapterItem = nextChapter
                nextChapter = null
                unlockItem = currentChapter.unlockItem
                prepareCurrentFromStart()
                pageListener?.onChapterChanged(currentChapter.index, true)
            }
            else -> {
                pageListener?.onReachEnd()
                return
            }
        }
        invalidate()
        notifyProgress()
    }

    fun turnToPrevPage() {
        val current = chapterItem ?: return
        when {
            current.hasPrevPage() -> current.setPageIndex(current.pageIndex - 1)
            prevChapter != null -> {
                nextChapter = current
                chapterItem = prevChapter
                prevChapter = null
                unlockItem = currentChapter.unlockItem
                layoutIfNeeded(currentChapter)
                currentChapter.seekToCharIndex(-1L)
                pageListener?.onChapterChanged(currentChapter.index, false)
            }
            else -> {
                pageListener?.onReachStart()
                return
            }
        }
        invalidate()
        notifyProgress()
    }

    private fun prepareCurrentFromStart() {
        layoutIfNeeded(currentChapter)
        currentChapter.setPageIndex(0)
    }

    private fun notifyProgress() {
        val item = chapterItem ?: return
        progressListener.onProgressUpdated(item.pageIndex, item.pageCount, item.index)
    }

    private fun layoutIfNeeded(item: ChapterItem) {
        val painter = painter ?: return
        if (!item.isLaidOut && pageWidth > 0f) {
            item.setPageSize(pageWidth.toInt(), pageHeight)
            item.layoutPages(painter)
        }
    }

    private fun relayoutAll() {
        val painter = painter ?: return
        listOfNotNull(prevChapter, chapterItem, nextChapter).forEach {
            it.setPageSize(pageWidth.toInt(), pageHeight)
            it.layoutPages(painter)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        pageWidth = w.toFloat()
        pageHeight = h
        backgroundDrawable.setBounds(0, 0, w, h)
        val ribbon = (16 * resources.displayMetrics.density).toInt()
        bookmarkDrawable.setBounds(w - ribbon * 2, 0, w - ribbon, ribbon * 2)
        pageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        painter?.let {
            // The painter lays text out for this page size: its line height is the page height.
            it.viewWidth = w.toFloat()
            it.lineHeight = h.toFloat()
        }
        relayoutAll()
        notifyProgress()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = chapterItem
        val bitmap = pageBitmap
        val painter = painter
        if (item == null || bitmap == null || painter == null || !item.isLaidOut) {
            backgroundDrawable.draw(canvas)
            return
        }
        // The cover page of a chapter with a title page comes back through the bitmap callback.
        item.bitmapCallback = object : ChapterItem.PageBitmapCallback {
            override fun onBitmapReady(bitmap: Bitmap) {
                val cover = coverItem
                if (cover != null) cover.draw2(backgroundDrawable, bitmap, coverBitmap, painter)
                else Canvas(bitmap).also { backgroundDrawable.draw(it) }
            }
        }
        item.footerDrawable = footerDrawable
        item.setBatteryLevel(batteryLevel)
        item.drawPage(bookmarkDrawable, commentDrawable, backgroundDrawable, bitmap, painter)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A finger held still on the text picks the paragraph under it; its lifting is no tap.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            val y = event.y
            downX = x
            downY = y
            pick = Runnable { pickParagraph(x, y) }.also { postDelayed(it, ViewConfiguration.getLongPressTimeout().toLong()) }
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            val slop = ViewConfiguration.get(context).scaledTouchSlop
            if (Math.abs(event.x - downX) > slop || Math.abs(event.y - downY) > slop) pick?.let { removeCallbacks(it) }
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            pick?.let { removeCallbacks(it) }
            if (picked) {
                picked = false
                return true
            }
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // A locked chapter's price panel takes taps on its buttons (rects set as it draws).
            val panel = chapterItem?.takeIf { it.isRecommendPage }?.unlockItem?.unlockDrawable
            val paragraph = commentedParagraphAt(event.x, event.y)
            when {
                panel != null && panel.autoUnlockHitRect.contains(event.x, event.y) -> {
                    panel.autoUnlockChecked = !panel.autoUnlockChecked
                    invalidate()
                }
                panel != null && panel.chapterButtonRect.contains(event.x, event.y) ->
                    pageEventListener?.onClickUnlock(currentChapter.index, panel.autoUnlockChecked)
                panel != null && panel.getCoinsButtonRect.contains(event.x, event.y) ->
                    pageEventListener?.onClickGetCoins()
                // The bulk button: the chapter download screen, where chapters are bought in batches.
                panel != null && panel.bulkButtonRect.contains(event.x, event.y) ->
                    pageEventListener?.onClickDownload(currentChapter.index)
                // A paragraph's comment count opens that paragraph's comments.
                paragraph != null -> pageListener?.onClickParagraphComment(currentChapter.index, paragraph)
                event.x < width / 3f -> turnToPrevPage()
                event.x > width * 2 / 3f -> turnToNextPage()
                else -> pageEventListener?.onClickAction()
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private var pick: Runnable? = null
    private var downX = 0f
    private var downY = 0f
    private var picked = false

    /**
     * The paragraph under ([x], [y]) is picked: the page highlights it (ChapterItem.highlightIndex,
     * cleared when the reader's pop-up closes) and [pageListener] gets its text and its number
     * (counted from 1, as its comments are) to offer its actions.
     */
    private fun pickParagraph(x: Float, y: Float) {
        val item = chapterItem?.takeIf { !it.isRecommendPage } ?: return
        val painter = painter ?: return
        val page = item.pages.getOrNull(item.pageIndex) as? Page.TextPage ?: return
        val config = painter.config
        val top = y - (painter.paints.textHeight() + config.topPadding() * 2 + config.headerSpacing())
        val line = page.lines.getOrNull(item.getClickLineIndex(page, top)) ?: return
        picked = true
        item.highlightIndex = line.indexOfParagraph
        refresh()
        pageListener?.onTextSelected(item.getHighlightedText(), x, y, line.indexOfParagraph + 1)
    }

    /**
     * The paragraph (counted from 1, as its comments are) whose comment count is drawn under
     * ([x], [y]) on this page, or null. The counts' rects are in the text area's coordinates,
     * which start below the time row (ChapterItem.drawTextPage).
     */
    private fun commentedParagraphAt(x: Float, y: Float): Int? {
        val item = chapterItem ?: return null
        val painter = painter ?: return null
        val config = painter.config
        val page = item.pages.getOrNull(item.pageIndex) as? Page.TextPage ?: return null
        if (!item.showBookmarks || item.isRecommendPage) return null
        val left = x - config.leftPadding()
        val top = y - (painter.paints.textHeight() + config.topPadding() * 2 + config.headerSpacing())
        return page.lines.firstOrNull { line ->
            line.endOfParagraph && (line.indexOfParagraph + 1) in item.lineCommentCounts &&
                item.bookmarkRects[line.indexOfParagraph]?.contains(left.toInt(), top.toInt()) == true
        }?.let { it.indexOfParagraph + 1 }
    }
}
