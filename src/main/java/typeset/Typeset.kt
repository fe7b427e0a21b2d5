package typeset

import android.graphics.Paint
import app.reader.layout.Page
import app.reader.layout.TextLine
import app.reader.layout.TextWord
import group.deny.reader.Unibreak

/*
 * The reader's typesetting: text -> words -> lines -> pages. A word is a run of text after which
 * a line may break; its advance is kept in TextWord.extraSpace, which is what the line drawing
 * moves by.
 */

/** Words at the line-break opportunities of [lang] (an empty tag uses the root locale's rules). */
fun String.splitWords(lang: String): List<TextWord> {
    val breaks = ByteArray(length)
    Unibreak.setLineBreakString(this, lang, breaks)
    val words = ArrayList<TextWord>()
    var start = 0
    var startOfParagraph = true
    for (i in indices) {
        when (breaks[i]) {
            Unibreak.LINEBREAK_ALLOWBREAK -> {
                words.add(TextWord(start, i + 1 - start, startOfParagraph, false))
                start = i + 1
                startOfParagraph = false
            }
            Unibreak.LINEBREAK_MUSTBREAK -> {
                words.add(TextWord(start, i + 1 - start, startOfParagraph, true))
                start = i + 1
                startOfParagraph = true
            }
        }
    }
    return words
}

/** One word a character (scripts without spaces); a line feed ends the paragraph. */
fun String.splitChars(): List<TextWord> {
    val words = ArrayList<TextWord>(length)
    var startOfParagraph = true
    for (i in indices) {
        val end = this[i] == '\n' || i == length - 1
        words.add(TextWord(i, 1, startOfParagraph, end))
        startOfParagraph = end
    }
    return words
}

/** Sets each word's advance in [paint]; line feeds take no room. */
fun String.measureWords(words: List<TextWord>, paint: Paint) {
    words.forEach { word ->
        var end = word.offsetInText + word.length
        while (end > word.offsetInText && (this[end - 1] == '\n' || this[end - 1] == '\r')) end--
        word.extraSpace = if (end > word.offsetInText) paint.measureText(this, word.offsetInText, end) else 0f
    }
}

/**
 * Fills lines of at most [width] greedily; a paragraph's first line starts after [indent], which
 * counts in its width. A word wider than a whole line gets a line of its own.
 */
fun List<TextWord>.splitLines(indent: Float, width: Float): List<TextLine> {
    val lines = ArrayList<TextLine>()
    var current = ArrayList<TextWord>()
    var lineWidth = 0f
    var paragraph = 0
    fun close(endOfParagraph: Boolean) {
        if (current.isEmpty()) return
        val first = current.first()
        lines.add(TextLine(current, first.startOfParagraph, endOfParagraph, first.offsetInText, paragraph, lineWidth))
        current = ArrayList()
        lineWidth = 0f
    }
    for (word in this) {
        if (current.isEmpty() && word.startOfParagraph) lineWidth = indent
        if (current.isNotEmpty() && lineWidth + word.extraSpace > width) close(false)
        current.add(word)
        lineWidth += word.extraSpace
        if (word.endOfParagraph) {
            close(true)
            paragraph++
        }
    }
    close(false)
    return lines
}

/**
 * Stacks [lines] into pages of [contentHeight]: each line takes [lineHeight] plus
 * [lineSpacingExtra], a paragraph's end adds [paragraphSpacing], and the first page starts below
 * the chapter title ([titleHeight]). Sets each line's height to its top on its page.
 */
fun paginate(
    titleHeight: Float,
    contentHeight: Float,
    lines: List<TextLine>,
    lineHeight: Float,
    lineSpacingExtra: Int,
    paragraphSpacing: Int,
): List<Page.TextPage> {
    val pages = ArrayList<Page.TextPage>()
    var pageLines = ArrayList<TextLine>()
    var y = titleHeight
    fun close() {
        val offset = pageLines.firstOrNull()?.offsetInText
            ?: (pages.lastOrNull()?.lines?.lastOrNull()?.let { it.offsetInText + it.words.sumOf { w -> w.length } } ?: 0)
        pages.add(Page.TextPage(pages.size, pageLines, offset, (contentHeight - y).coerceAtLeast(0f), y))
        pageLines = ArrayList()
        y = 0f
    }
    for (line in lines) {
        if (pageLines.isNotEmpty() && y + lineHeight > contentHeight) close()
        line.height = y
        pageLines.add(line)
        y += lineHeight + lineSpacingExtra
        if (line.endOfParagraph) y += paragraphSpacing
    }
    if (pageLines.isNotEmpty() || pages.isEmpty()) close()
    return pages
}
