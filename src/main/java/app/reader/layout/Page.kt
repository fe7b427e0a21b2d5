/*
 * A laid-out reader page is either empty or a TextPage holding its lines, starting text offset and
 * heights.
 */
package app.reader.layout

sealed class Page {

    class EmptyPage : Page()

    data class TextPage(
        val indexOfPage: Int = -1,
        val lines: List<TextLine> = listOf(),
        val offsetInText: Int = 0,
        val remainingSpace: Float = 0.0f,
        val totalHeight: Float = 0.0f
    ) : Page()
}
