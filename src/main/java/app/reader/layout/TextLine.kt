/*
 * One laid-out line of words. width stays mutable and height is assigned after construction.
 */
package app.reader.layout

data class TextLine(
    val words: List<TextWord>,
    val startOfParagraph: Boolean,
    val endOfParagraph: Boolean,
    val offsetInText: Int,
    val indexOfParagraph: Int,
    var width: Float

) {

    var height = 0f
}
