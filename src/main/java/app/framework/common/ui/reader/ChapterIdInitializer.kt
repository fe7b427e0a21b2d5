/*
 * Reads the chapter id from the fragment arguments, or 0 when it is missing.
 */
package app.framework.common.ui.reader

internal class ChapterIdInitializer(
    private val fragment: ReaderFragment,
) : () -> Int {
    override fun invoke(): Int {
        return fragment.arguments?.getInt("chapter_id") ?: 0
    }
}
