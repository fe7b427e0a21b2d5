/*
 * A word as a span of the text; extraSpace is set after construction.
 */
package app.reader.layout

data class TextWord(
    val offsetInText: Int,
    val length: Int,
    val startOfParagraph: Boolean,
    val endOfParagraph: Boolean
) {

    var extraSpace = 0f
}
