/*
 * Forwards each result, an Int paired with a string-to-Int map, unchanged to
 * handleParagraphComments.
 */
package app.framework.common.ui.reader

import kotlin.Pair

internal class ParagraphCommentsReadyHandler(private val fragment: ReaderFragment) : (Pair<Int, Map<String, Int>>) -> Unit {
  override fun invoke(it: Pair<Int, Map<String, Int>>) {
    fragment.handleParagraphComments(it)
  }
}
