/*
 * Reads the book id from the fragment arguments, or 0 when the arguments or the key are missing.
 */
package app.framework.common.ui.reader

internal class BookIdInitializer(
    private val fragment: ReaderFragment,
) : () -> Int {
    override fun invoke(): Int {
        return fragment.arguments?.getInt("book_id") ?: 0
    }
}
