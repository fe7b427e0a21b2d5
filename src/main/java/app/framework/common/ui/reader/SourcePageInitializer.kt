/*
 * Reads the source page argument, or "other" when it is missing.
 */
package app.framework.common.ui.reader

internal class SourcePageInitializer(
    private val fragment: ReaderFragment,
) : () -> String {
    override fun invoke(): String =
        fragment.arguments?.getString("source_page") ?: "other"
}
