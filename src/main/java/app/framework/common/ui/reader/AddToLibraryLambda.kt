/*
 * Returns the fragment's "add_library" argument, or false when the fragment has no arguments
 * bundle.
 */
package app.framework.common.ui.reader

internal class AddToLibraryLambda(private val readerFragment: ReaderFragment) :
    () -> Boolean {
    override operator fun invoke(): Boolean {
        val bundle = readerFragment.arguments
        return bundle?.getBoolean("add_library") ?: false
    }
}
